/*
 * Fetches one mall order by the intent's "id" and renders it when getMyOrderDetailSuccess arrives.
 * It shows a status label, an address block only when an address exists, the goods lines through
 * GoodsAdapter, the price lines and the times. init() creates and attaches the presenter and sets
 * the adapter before the request, because the callback writes straight into them. The other
 * MallOrderView callbacks are empty here.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.base.BaseResultEntity;
import com.valtabex.qq.normalschooleducation.service.model.EvaluationOrderListEntity;
import com.valtabex.qq.normalschooleducation.service.model.LogisticsEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallOrderDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MallOrderEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyRealQuestionEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.ProvinceEntity;
import com.valtabex.qq.normalschooleducation.service.model.RealTiEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.MallOrderPresenter;
import com.valtabex.qq.normalschooleducation.service.view.MallOrderView;

import java.util.List;

/**
 * One mall order: state, delivery address, goods lines, amounts and times.
 */
public class OrderDetailActivity extends BaseActivity implements MallOrderView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_order_state)
    TextView mTvOrderState;
    @BindView(R.id.ll_address_content)
    LinearLayout mLlAddressContent;
    @BindView(R.id.tv_address_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView mTvAddressPhone;
    @BindView(R.id.tv_address_content)
    TextView mTvAddressContent;
    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    @BindView(R.id.tv_real_pay)
    TextView mTvRealPay;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    /**
     * Set up in init() as a vertical list; each detail response replaces its whole list.
     */
    private GoodsAdapter mGoodsAdapter;
    private MallOrderPresenter mMallOrderPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("订单详情");
        mMallOrderPresenter = new MallOrderPresenter(this);
        mMallOrderPresenter.onCreate();
        mMallOrderPresenter.attachView(this);
        mRvGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mGoodsAdapter = new GoodsAdapter(R.layout.item_order_goods);
        mRvGoods.setAdapter(mGoodsAdapter);
        // With no "id" extra, the request is made for order 0.
        mMallOrderPresenter.getMyOrderDetail(getIntent().getIntExtra("id", 0));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Status as in the order list: 1 unpaid, 2 to ship, 3 to receive, 8 to evaluate, 4 done,
     * 6 refunded, 7 after-sale (the fifth tab). Only orders with an address show the address block.
     */
    @Override
    public void getMyOrderDetailSuccess(MallOrderDetailEntity data) {
        // A status with no case here, such as 5, leaves the label's text unchanged.
        switch (data.getStatus()) {
            case 1:
                mTvOrderState.setText("未支付");
                break;
            case 2:
                mTvOrderState.setText("待发货");
                break;
            case 3:
                mTvOrderState.setText("待收货");
                break;
            case 4:
                mTvOrderState.setText("已完成");
                break;
            case 6:
                mTvOrderState.setText("已退款");
                break;
            case 7:
                mTvOrderState.setText("售后");
                break;
            case 8:
                mTvOrderState.setText("待评价");
                break;
        }
        // isEmpty also treats null as empty. With no address the whole block is hidden, so name
        // and phone are not shown even if present.
        if (TextUtils.isEmpty(data.getAddress())) {
            mLlAddressContent.setVisibility(View.GONE);
        } else {
            // Visibility is set on both branches, so the block's state depends only on this
            // response.
            mLlAddressContent.setVisibility(View.VISIBLE);
            mTvAddressName.setText(data.getName());
            mTvAddressPhone.setText(data.getPhoneNumber());
            mTvAddressContent.setText(data.getAddress());
        }
        // Replaces whatever goods rows the adapter held before.
        mGoodsAdapter.setList(data.getProducts());
        // Amounts are appended as returned, with no formatting. The discount line always carries
        // the minus sign, even for a zero discount.
        mTvTotalPrice.setText("商品总价：￥" + data.getTotalPrice());
        mTvDiscount.setText("优惠：-￥" + data.getDiscountAmount());
        // Status 1 gets the amount-due label and every other status the amount-paid label; both
        // show getTotalAmount().
        mTvRealPay.setText((data.getStatus() == 1 ? "应付款：￥" : "实付款：￥") + data.getTotalAmount());
        mTvOrderNumber.setText("订单号：" + data.getOrderNo());
        mTvCreateTime.setText("下单时间：" + data.getCreateTime());
        // This line depends on the value, not the status: an empty or null payment time hides it
        // whatever the status is.
        if (TextUtils.isEmpty(data.getPaymentTime())) {
            mTvPayTime.setVisibility(View.GONE);
        } else {
            mTvPayTime.setVisibility(View.VISIBLE);
            mTvPayTime.setText("支付时间：" + data.getPaymentTime());
        }
    }

    /**
     * Not requested by this screen; kept empty to satisfy MallOrderView.
     */
    @Override
    public void getMyMallOrderListSuccess(MallOrderEntity data) {

    }

    @Override
    public void getMyOrderExpressSuccess(LogisticsEntity data) {

    }

    @Override
    public void getUploadQuestionTipsSuccess(BaseResultEntity<String> data) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> data) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> data) {

    }

    @Override
    public void getExamPaperChildListSuccess(List<RealTiEntity.ListBean> data) {

    }

    @Override
    public void getPageUploadQuestionSuccess(MyRealQuestionEntity data) {

    }

    @Override
    public void getCommentDetailSuccess(List<EvaluationOrderListEntity> data) {

    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity data) {

    }

    @Override
    public void showProgress() {
        // Uses the progress dialog inherited from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Produces one row per product: the picture, the title, the price after the currency sign, and
     * the quantity after an "x".
     */
    private class GoodsAdapter extends BaseQuickAdapter<MallOrderDetailEntity.ProductsBean, BaseViewHolder> {
        public GoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MallOrderDetailEntity.ProductsBean item) {
            // loadImage belongs to the enclosing activity and is reachable because GoodsAdapter is
            // an inner, non-static class.
            loadImage(item.getPicture(), helper.getView(R.id.ifv_picture));
            helper.setText(R.id.tv_goods_name, item.getTitle());
            helper.setText(R.id.tv_price, "￥" + item.getPrice());
            helper.setText(R.id.tv_number, "x" + item.getNum());
        }
    }
}
