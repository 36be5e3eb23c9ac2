/*
 * Shows a paged, pull-to-refresh vertical list of messages. init binds the list to MessageAdapter,
 * creates and attaches a MinePresenter, then calls getData, which starts a refresh and installs
 * the refresh and load-more listeners that ask the presenter for a page. Each page comes back
 * through getMessageListSuccess, which ends the matching animation and either replaces or appends
 * rows depending on the shared page counter. All other MineView callbacks, including the progress
 * ones, have empty bodies here.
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

import java.util.List;

/**
 * @Description: 我的消息
 */
public class MyMessageActivity extends BaseActivity implements MineView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    private MessageAdapter mMessageAdapter;
    /**
     * 1-based number of the page last requested; 1 means a refresh, anything higher means a
     * load-more, and getMessageListSuccess reads it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Taken from each response to cap load-more; starting at 1 means a load-more pulled before any
     * response moves page to 2, finds it above 1 and shows the no-more toast without requesting.
     */
    private int totalPage = 1;
    private MinePresenter mMinePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的消息");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvMessage.setLayoutManager(linearLayoutManager);
        mMessageAdapter = new MessageAdapter(R.layout.item_message);
        mRvMessage.setAdapter(mMessageAdapter);

        // The presenter is started and given this activity as its MineView before getData runs,
        // because the listeners installed there call getMyMessageList and its results arrive
        // through the callbacks below.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        getData();
    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity entity) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> datas) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity entity) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity entity) {

    }

    @Override
    public void getDownloadPaperSuccess(String mResponse) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity helpCenterEntity) {

    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity entity) {

    }

    /**
     * The empty-data layout is attached on every response. When page is 1 the refresh is ended and
     * the list is replaced with setNewInstance even if it is null; on a later page load-more is
     * ended and a non-null list is appended with addData, while a null one leaves the rows
     * unchanged.
     */
    @Override
    public void getMessageListSuccess(MessageEntity messageEntity) {
        mMessageAdapter.setEmptyView(R.layout.layout_empty_no_data);
        if (page == 1) {
            mSmartLayout.finishRefresh();
        } else {
            mSmartLayout.finishLoadMore();
        }
        // Updated on each response so the load-more listener knows when to stop: with totalPage 3,
        // the pull that moves page to 4 shows the toast instead of requesting.
        totalPage = messageEntity.getTotalPage();
        List<MessageEntity.ListBean> list = messageEntity.getList();
        if (page == 1) {
            mMessageAdapter.setNewInstance(list);
        } else if (list != null) {
            //加载更多时追加到已有列表
            mMessageAdapter.addData(list);
        }
    }

    @Override
    public void getVerificationCodeSuccess(String verificationCode) {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void updateUserInfoSuccess(String mResponseInfo) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    /**
     * Binds each message row, putting the entity's title into the content text view and its
     * creation time into the time view.
     */
    private class MessageAdapter extends BaseQuickAdapter<MessageEntity.ListBean, BaseViewHolder> {
        public MessageAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MessageEntity.ListBean datas) {
            TextView tvMessageContent = holder.getView(R.id.tv_message_content);
            TextView tvNewsTime = holder.getView(R.id.tv_news_time);
            tvMessageContent.setText(datas.getTitle());
            tvNewsTime.setText(datas.getCreateTime());
        }
    }

    /**
     * Starts the refresh animation and installs the two listeners that drive paging: refresh
     * resets page to 1 so the response replaces the list, and load-more advances page and requests
     * only while it does not exceed totalPage.
     */
    public void getData() {
        mSmartLayout.autoRefresh();
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                //刷新消息列表
                mMinePresenter.getMyMessageList(page);
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the check and not rolled back, so once past totalPage
                // every further pull takes the no-more branch until a refresh sets it back to 1.
                page++;
                // In the no-more branch finishLoadMore is called directly, since no request goes
                // out and no response would end the load-more animation.
                if (page > totalPage) {
                    //没有更多了
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多消息了！");
                } else {
                    //加载列表数据
                    mMinePresenter.getMyMessageList(page);
                }
            }
        });
    }

    /**
     * Wired to the back button by the view binding; finishing the activity closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
