/*
 * Lists the questions the user has provided, page by page, with each entry's review state and
 * pictures. SmartRefreshLayout drives loading: the initial autoRefresh or a pull resets to page 1,
 * and load-more asks MallOrderPresenter for the next page until totalPage is passed.
 * getPageUploadQuestionSuccess closes whichever gesture is running, stores the new totalPage, and
 * appends the page to mListBeans, which is handed whole to RealQuestionAdapter. Each row builds
 * its own horizontal PicAdapter for the item's images.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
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
import com.valtabex.qq.normalschooleducation.utils.StringToListUtil;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyRealQuestionActivity extends BaseActivity implements MallOrderView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_real_question)
    RecyclerView mRvRealQuestion;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    private MallOrderPresenter mMallOrderPresenter;
    private RealQuestionAdapter mRealQuestionAdapter;
    /**
     * Holds every page loaded so far; it is cleared only when a refresh starts.
     */
    private List<MyRealQuestionEntity.ListBean> mListBeans;
    /**
     * page is the last requested page and totalPage is the count from the latest response. Both
     * start at 1 and are shared by the listeners and the result callback.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("提供的真题");
        mListBeans = new ArrayList<>();
        // The presenter is created and attached before getQuestionData, which leads to the first
        // request.
        mMallOrderPresenter = new MallOrderPresenter(this);
        mMallOrderPresenter.onCreate();
        mMallOrderPresenter.attachView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvRealQuestion.setLayoutManager(layoutManager);
        mRealQuestionAdapter = new RealQuestionAdapter(R.layout.item_provide_real_question);
        mRvRealQuestion.setAdapter(mRealQuestionAdapter);
        getQuestionData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_real_question;
    }

    public void getQuestionData() {
        // autoRefresh starts the pull-to-refresh, which calls the refresh listener set just below.
        // That listener issues the page-1 request, so init makes no direct request.
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the request makes the callback close the refresh and append
                // into an empty list.
                page = 1;
                mListBeans.clear();
                mMallOrderPresenter.getPageUploadQuestion(page);
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the check. With totalPage 3 and page 3 already shown, a
                // pull makes page 4, which is greater than 3, so the footer is closed and a toast
                // shown without a request. Only a refresh sets page back to 1.
                page++;
                if (page > totalPage) {
                    smartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mMallOrderPresenter.getPageUploadQuestion(page);
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getMyMallOrderListSuccess(MallOrderEntity data) {

    }

    @Override
    public void getMyOrderDetailSuccess(MallOrderDetailEntity data) {

    }

    @Override
    public void getMyOrderExpressSuccess(LogisticsEntity data) {

    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity data) {

    }

    @Override
    public void getPageUploadQuestionSuccess(MyRealQuestionEntity data) {
        // The adapter shows layout_empty_no_data while the list it holds is empty.
        mRealQuestionAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // page tells which gesture to close: 1 means the refresh, anything higher means load-more.
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }
        totalPage = data.getTotalPage();
        // Appends the new page and then passes the full list. After two pages of 10, setList
        // receives all 20 entries.
        mListBeans.addAll(data.getList());
        mRealQuestionAdapter.setList(mListBeans);
    }

    @Override
    public void getProvinceData(List<ProvinceEntity> data) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> data) {

    }

    @Override
    public void getUploadQuestionTipsSuccess(BaseResultEntity<String> data) {

    }

    @Override
    public void getCommentDetailSuccess(List<EvaluationOrderListEntity> data) {

    }

    @Override
    public void getExamPaperChildListSuccess(List<RealTiEntity.ListBean> data) {

    }

    /**
     * No progress dialog is used here; the refresh header and footer show loading instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * 真题
     */
    private class RealQuestionAdapter extends BaseQuickAdapter<MyRealQuestionEntity.ListBean, BaseViewHolder> {

        public RealQuestionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyRealQuestionEntity.ListBean item) {
            // Each bind gives the row a new horizontal layout manager and PicAdapter. These are
            // filled from the item's images string, split into a list by
            // StringToListUtil.strToList.
            RecyclerView mRvQuestionPic = helper.getView(R.id.rv_question_pic);
            mRvQuestionPic.setLayoutManager(new LinearLayoutManager(MyRealQuestionActivity.this, RecyclerView.HORIZONTAL, false));
            PicAdapter mPicAdapter = new PicAdapter(R.layout.item_pic);
            mRvQuestionPic.setAdapter(mPicAdapter);
            ShapeLinearLayout mSllPass = helper.getView(R.id.sll_pass);
            TextView mTvCheckState = helper.getView(R.id.tv_check_state);
            TextView mTvCheckTime = helper.getView(R.id.tv_check_time);
            TextView mTvXkmc = helper.getView(R.id.tv_content);
            TextView mTVArea = helper.getView(R.id.tv_area);
            TextView mTvManagerComment = helper.getView(R.id.tv_manager_comment);
            // The area reads as 地区：province-city, built from the two item fields.
            mTVArea.setText("地区：" + item.getProvinces() + "-" + item.getCityName());
            mTvXkmc.setText(item.getDescription());
            mTvCheckTime.setText(item.getConfirmDate());
            mPicAdapter.setNewInstance(StringToListUtil.strToList(item.getImages()));
            mTvManagerComment.setText(item.getComment());
            // Status 0 is under review and hides the sll_pass block. Status 1 (passed, ti_right
            // colour) and status 2 (not passed, red) show it.
            if (item.getStatus() == 0) {
                mSllPass.setVisibility(View.GONE);
                mTvCheckState.setText("审核中");
                mTvCheckState.setTextColor(getResources().getColor(R.color.textColor));
            } else if (item.getStatus() == 1) {
                mSllPass.setVisibility(View.VISIBLE);
                mTvCheckState.setText("审核通过");
                mTvCheckState.setTextColor(getResources().getColor(R.color.ti_right));
            } else if (item.getStatus() == 2) {
                mSllPass.setVisibility(View.VISIBLE);
                mTvCheckState.setText("审核不通过");
                mTvCheckState.setTextColor(getResources().getColor(R.color.red));
            }
        }
    }

    /**
     * 试题图片
     */
    private class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public PicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each picture string is loaded into the row with BaseActivity's loadImage.
            ImageFilterView mIfvPic = helper.getView(R.id.ifv_pic);
            loadImage(item, mIfvPic);
        }
    }
}
