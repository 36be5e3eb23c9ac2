/*
 * Shows the user's exchange records as a paged list with pull-to-refresh and load-more. init
 * builds the presenter and the adapter, then getRecordData starts a refresh. Each refresh or
 * load-more asks MinePresenter for one page, and the reply arrives in getMyExchangeRecordSuccess,
 * which appends that page to mListBeans and hands the whole list to the adapter. The listeners and
 * that callback share page and totalPage: page tells which request is in flight, and totalPage,
 * taken from the last reply, caps load-more. Every other MineView callback is left empty.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordActivity extends BaseActivity implements MineView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_exchange_record)
    RecyclerView mRvExchangeRecord;
    private ExchangeAdapter mExchangeAdapter;
    private MinePresenter mMinePresenter;
    /**
     * One-based number of the page last requested; a refresh sets it back to 1, and each load-more
     * raises it by one before asking.
     */
    private int page = 1;
    /**
     * Page count from the most recent reply; starting at 1 means a load-more before any reply
     * stops at page 2 without a request.
     */
    private int totalPage = 1;
    /**
     * Rows gathered across all loaded pages; the adapter is handed this list after every reply.
     */
    private List<CodeExchangeRecordEntity.ListBean> mListBeans;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("兑换记录");
        mListBeans = new ArrayList<CodeExchangeRecordEntity.ListBean>();
        // The presenter is created, started and attached before getRecordData runs, since the
        // first refresh calls it straight away.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvExchangeRecord.setLayoutManager(layoutManager);
        mExchangeAdapter = new ExchangeAdapter(R.layout.item_exchange_record);
        mRvExchangeRecord.setAdapter(mExchangeAdapter);
        // Runs last, so that by the time a refresh fires the presenter and adapter both exist.
        getRecordData();
    }

    private void getRecordData() {
        // autoRefresh shows the refresh header and fires onRefresh, which loads page 1.
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and empties the gathered rows, so the first page
                // replaces old rows instead of being appended to them.
                page = 1;
                mListBeans.clear();
                mMinePresenter.getMyExchangeRecord(page);
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                // Example: with totalPage 3 and page 3 loaded, the next load-more makes page 4;
                // since 4 > 3, the footer is closed and a toast says there is no more data, and no
                // request is sent.
                if (page > totalPage) {
                    smartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mMinePresenter.getMyExchangeRecord(page);
                }
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> wrongQuestionEntityList) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity doExamRecordEntity) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity myRankEntity) {

    }

    @Override
    public void updateUserInfoSuccess(String mess) {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void getVerificationCodeSuccess(String code) {

    }

    @Override
    public void getMessageListSuccess(MessageEntity messageEntity) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity helpCenterEntity) {

    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity recordEntity) {
        // Setting the empty view here means the no-data placeholder can only appear once a reply
        // has arrived.
        mExchangeAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // The page number tells which gesture to close: page 1 came from a refresh, any higher
        // page from load-more.
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }
        totalPage=recordEntity.getTotalPage();
        // Appends, so earlier pages stay on screen; a refresh has already cleared the list.
        mListBeans.addAll(recordEntity.getList());
        mExchangeAdapter.setList(mListBeans);
    }

    @Override
    public void getDownloadPaperSuccess(String url) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void checkVerificationCode() {

    }


    /**
     * Binds each record to item_exchange_record: the title as is, and the date after a fixed
     * label.
     */
    private class ExchangeAdapter extends BaseQuickAdapter<CodeExchangeRecordEntity.ListBean, BaseViewHolder> {

        public ExchangeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CodeExchangeRecordEntity.ListBean item) {
            TextView title = (TextView) helper.getView(R.id.tv_exchange_title);
            TextView time = (TextView) helper.getView(R.id.tv_exchange_time);
            title.setText(item.getTitle());
            time.setText("兑换时间：" + item.getDate());
        }
    }

}
