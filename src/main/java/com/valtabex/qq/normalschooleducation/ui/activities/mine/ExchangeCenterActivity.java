/*
 * Lets the user type an activation code and submit it through MinePresenter, or open the exchange
 * record screen from the title bar's right-hand text. init sets the titles and creates the
 * presenter, and the confirm click is the only path here that sends a request. Of the MineView
 * callbacks, only the progress pair does anything on this screen, so every other result delivered
 * here is ignored.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.service.model.CodeExchangeRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.DoExamRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.HelpCenterEntity;
import com.valtabex.qq.normalschooleducation.service.model.MessageEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyRankEntity;
import com.valtabex.qq.normalschooleducation.service.model.PersonalInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.WrongQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.MinePresenter;
import com.valtabex.qq.normalschooleducation.service.view.MineView;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;

import java.util.List;

/**
 * @Description: 兑换中心（激活码兑换，成功后由 presenter 提示并关闭本页）
 */
public class ExchangeCenterActivity extends BaseActivity implements MineView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    /**
     * Created in init, and onViewClicked assumes it is already set when a confirm click arrives.
     */
    private MinePresenter mMinePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("兑换中心");
        mTvRight.setText("兑换记录");
        // The presenter is created with this screen, started with onCreate, and only then given
        // this view through attachView.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
    }

    /**
     * One handler serves the back arrow, the record link and the confirm button, and it branches
     * on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.stv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, ExchangeRecordActivity.class));
                break;
            case R.id.stv_confirm:
                // The code is trimmed first, so input made only of spaces, such as "   ", becomes
                // empty and is rejected with a toast instead of reaching the presenter.
                String code = mEdtInputCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入激活码！");
                } else {
                    mMinePresenter.exchangeActivationCode(code);
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited from BaseActivity, and it is shown and dismissed only
        // through these two MineView callbacks.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * The remaining MineView callbacks do nothing on this screen, so any result of these kinds is
     * dropped.
     */
    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {
    }

    @Override
    public void getVerificationCodeSuccess(String data) {
    }

    @Override
    public void verifyOldPhoneSuccess() {
    }

    @Override
    public void checkVerificationCode() {
    }

    @Override
    public void updateUserInfoSuccess(String data) {
    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> data) {
    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity data) {
    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity data) {
    }

    @Override
    public void getMessageListSuccess(MessageEntity data) {
    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity data) {
    }

    @Override
    public void getDownloadPaperSuccess(String data) {
    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity data) {
    }
}
