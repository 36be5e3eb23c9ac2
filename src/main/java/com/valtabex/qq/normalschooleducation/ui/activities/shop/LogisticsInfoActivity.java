/*
 * Shows one order's shipping. init() sets up the list and the presenter, then asks the presenter
 * for the express data of the order id passed in the intent. The answer arrives through
 * getMyOrderExpressSuccess, which fills the carrier and tracking-number texts and hands the trace
 * entries to LogisticsAdapter. Of the MallOrderView callbacks, only that one and the progress pair
 * do anything here; the rest are empty.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import android.os.Bundle;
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
 * Shipping of one mall order: the carrier, the tracking number and the trace.
 */
public class LogisticsInfoActivity extends BaseActivity implements MallOrderView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_express_name)
    TextView mTvExpressName;
    @BindView(R.id.tv_express_no)
    TextView mTvExpressNo;
    @BindView(R.id.rv_logistics)
    RecyclerView mRvLogistics;
    /**
     * Created in init() before the request is sent, so the success callback finds it set.
     */
    private LogisticsAdapter mLogisticsAdapter;
    private MallOrderPresenter mMallOrderPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("物流信息");
        // The request goes out only after onCreate() and attachView(this), the same order
        // OrderDetailActivity follows.
        mMallOrderPresenter = new MallOrderPresenter(this);
        mMallOrderPresenter.onCreate();
        mMallOrderPresenter.attachView(this);
        mRvLogistics.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mLogisticsAdapter = new LogisticsAdapter(R.layout.item_logistics);
        mRvLogistics.setAdapter(mLogisticsAdapter);
        // If the "id" extra is missing, 0 is sent to the presenter.
        mMallOrderPresenter.getMyOrderExpress(getIntent().getIntExtra("id", 0));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getMyOrderExpressSuccess(LogisticsEntity data) {
        // The empty view is installed only once data arrives, so the list does not show as empty
        // while the request is running. An empty trace then shows the no-data layout.
        mLogisticsAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // Carrier and tracking number are appended exactly as returned; by Java string
        // concatenation, a null value appears as the text "null".
        mTvExpressName.setText("物流公司：" + data.getExpressName());
        mTvExpressNo.setText("物流单号：" + data.getExpressNo());
        mLogisticsAdapter.setList(data.getList());
    }

    /**
     * This screen requests only express data, so this and the other unrelated callbacks stay empty
     * to satisfy MallOrderView.
     */
    @Override
    public void getMyMallOrderListSuccess(MallOrderEntity data) {

    }

    @Override
    public void getMyOrderDetailSuccess(MallOrderDetailEntity data) {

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
        // mCustomDialogOne is inherited from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Produces one row per trace entry, showing its context text and its time, in the order the
     * list was returned.
     */
    private class LogisticsAdapter extends BaseQuickAdapter<LogisticsEntity.ListBean, BaseViewHolder> {
        public LogisticsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, LogisticsEntity.ListBean item) {
            helper.setText(R.id.tv_content, item.getContext());
            helper.setText(R.id.tv_time, item.getTime());
        }
    }
}
