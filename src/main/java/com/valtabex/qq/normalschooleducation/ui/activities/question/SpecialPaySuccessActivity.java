/*
 * Shows the payment-success screen with a fixed title. The back button just closes it, while the
 * look-special button opens MySpecialQuestionActivity.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;

public class SpecialPaySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_pay_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("付款");
    }

    @OnClick({R.id.iv_back, R.id.stv_look_special})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_look_special:
                // Finishing after starting the next screen takes this one off the back stack, so
                // pressing back from the question list does not return here.
                startActivity(new Intent(SpecialPaySuccessActivity.this,MySpecialQuestionActivity.class));
                finish();
                break;
        }
    }
}
