/*
 * Confirms a finished purchase and sets the tip and the first button from the typeClassify extra.
 * It offers three exits: back, the bought goods' detail page, or the mall order list. Both forward
 * exits finish this screen after starting the next one, so it is not left under the new page.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;

/**
 * Shown after a goods purchase is paid. typeClassify (WeChat path only) is the goods type: 2 physical
 * goods, other types courses; the Alipay path sends none, so the page stays neutral then.
 */
public class ShopBuySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.stv_look_goods)
    ShapeTextView mStvLookGoods;
    /**
     * Read once in init from the goodsId extra, or 0 if absent. It is passed on as the detail
     * page's id extra.
     */
    private int goodsId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_buy_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("购买成功");
        goodsId = getIntent().getIntExtra("goodsId", 0);
        int typeClassify = getIntent().getIntExtra("typeClassify", 0);
        // Example: 2 sets the shipping tip. 5 sets the study tip and relabels the button. 0, which
        // also covers a missing extra, leaves the layout's own texts.
        if (typeClassify == 2) {
            mTvTips.setText("我们会尽快为您发货");
        } else if (typeClassify != 0) {
            mTvTips.setText("课程已开通，快去学习吧");
            mStvLookGoods.setText("去学习");
        }
    }

    @OnClick({R.id.iv_back, R.id.stv_look_goods, R.id.stv_look_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_look_goods:
                // The detail page reads the id under the key "id", not "goodsId".
                startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("id", goodsId));
                finish();
                break;
            case R.id.stv_look_order:
                startActivity(new Intent(this, MallOrderListActivity.class));
                finish();
                break;
        }
    }
}
