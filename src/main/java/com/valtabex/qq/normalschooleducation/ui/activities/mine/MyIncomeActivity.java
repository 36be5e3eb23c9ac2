/*
 * Shows the user's wallet balance and total reward above a paged list of either income or
 * withdrawal details. The wallet is fetched through PromotionPresenter on every resume. The list
 * is driven by SmartRefreshLayout: a refresh loads page 1 of the current type, load-more fetches
 * the next page, and getIncomeDetailDataSuccess replaces or appends rows depending on page.
 * Switching tabs changes moneyType and triggers a refresh, and the withdraw button opens
 * WithdrawActivity.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;
import com.valtabex.qq.normalschooleducation.service.model.AgentInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.AppUpdateEntity;
import com.valtabex.qq.normalschooleducation.service.model.DownloadPaperEntity;
import com.valtabex.qq.normalschooleducation.service.model.IncomeDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyEquipmentEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyWalletEntity;
import com.valtabex.qq.normalschooleducation.service.model.OfficialWXEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.PersonalInfoEntity;
import com.valtabex.qq.normalschooleducation.service.model.PromotionListEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpreadDataEntity;
import com.valtabex.qq.normalschooleducation.service.model.VipEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.PromotionPresenter;
import com.valtabex.qq.normalschooleducation.service.view.PromotionView;
import com.valtabex.qq.normalschooleducation.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @Description: 我的收益（余额、累计收益，收益/提现明细分页）
 */
public class MyIncomeActivity extends BaseActivity implements PromotionView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_total_reward)
    TextView mTvTotalReward;
    @BindView(R.id.tv_income_tab)
    TextView mTvIncomeTab;
    @BindView(R.id.tv_withdraw_tab)
    TextView mTvWithdrawTab;
    @BindView(R.id.rv_income_detail)
    RecyclerView mRvIncomeDetail;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    private IncomeAdapter mIncomeAdapter;
    private PromotionPresenter mPromotionPresenter;
    /**
     * 明细类型：1=收益，2=提现
     */
    private int moneyType = 1;
    /**
     * page is the last page requested. totalPage is updated from each response and starts at 1, so
     * load-more stops until the first page has arrived.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_income;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的收益");
        mRvIncomeDetail.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mIncomeAdapter = new IncomeAdapter(R.layout.item_income_detail);
        mRvIncomeDetail.setAdapter(mIncomeAdapter);
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
        // Refresh always restarts from page 1 with the current moneyType, so it also serves as the
        // reload after a tab switch.
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPromotionPresenter.getIncomeDetailData(moneyType, page);
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the check. With totalPage 3, pulls ask for pages 2 and
                // 3, and the next pull makes page 4, which only stops the footer and shows the
                // no-more-data toast.
                page++;
                if (page > totalPage) {
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mPromotionPresenter.getIncomeDetailData(moneyType, page);
                }
            }
        });
        // autoRefresh fires the refresh listener above, so the first page loads through the same
        // path as a pull-down.
        mSmartLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 提现回来后余额随之更新
        mPromotionPresenter.getMyWalletData();
    }

    @Override
    public void getMyWalletDataSuccess(MyWalletEntity data) {
        // The balance is shown exactly as returned, while the total reward gets a label and the 元
        // unit, so a total of 12.5 shows as 累计收益：12.5元.
        mTvBalance.setText(data.getBalance());
        mTvTotalReward.setText("累计收益：" + data.getTotalReward() + "元");
    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity data) {
        // Setting the empty view before the data lets an empty first page show the no-data layout.
        mIncomeAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // totalPage is taken from every response, so later load-more checks use the most recent
        // count.
        totalPage = data.getTotalPage();
        // The current page decides the merge. Page 1 ends the refresh and replaces the list. Any
        // later page ends load-more and appends its rows, and a null list is skipped.
        if (page == 1) {
            mSmartLayout.finishRefresh();
            mIncomeAdapter.setNewInstance(data.getList());
        } else {
            mSmartLayout.finishLoadMore();
            if (data.getList() != null) {
                mIncomeAdapter.addData(data.getList());
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_income_tab, R.id.tv_withdraw_tab, R.id.stv_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_income_tab:
                changeType(1);
                break;
            case R.id.tv_withdraw_tab:
                changeType(2);
                break;
            case R.id.stv_withdraw:
                startActivity(new Intent(this, WithdrawActivity.class));
                break;
        }
    }

    /**
     * page is not reset here, because the autoRefresh at the end goes through the refresh
     * listener, which sets it to 1.
     */
    private void changeType(int type) {
        moneyType = type;
        // Only the selected tab gets orange_one. For type 2, the income tab gets textColor and the
        // withdraw tab gets orange_one.
        mTvIncomeTab.setTextColor(getResources().getColor(type == 1 ? R.color.orange_one : R.color.textColor));
        mTvWithdrawTab.setTextColor(getResources().getColor(type == 2 ? R.color.orange_one : R.color.textColor));
        mSmartLayout.autoRefresh();
    }

    /**
     * Each detail row shows the title, creation time and money exactly as the entity supplies
     * them, with no formatting here.
     */
    private class IncomeAdapter extends BaseQuickAdapter<IncomeDetailEntity.ListBean, BaseViewHolder> {
        public IncomeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, IncomeDetailEntity.ListBean item) {
            holder.setText(R.id.tv_detail_title, item.getTitle());
            holder.setText(R.id.tv_detail_time, item.getCreateTime());
            holder.setText(R.id.tv_detail_money, item.getMoney());
        }
    }

    /**
     * mCustomDialogOne is inherited from BaseActivity and is toggled through these two
     * PromotionView callbacks.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * These PromotionView callbacks are empty, so results of those kinds are dropped on this
     * screen.
     */
    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {
    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity data) {
    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity data, int i) {
    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity data) {
    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> data) {
    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> data, int type) {
    }

    @Override
    public void getAppParamSuccess(PayParamEntity data) {
    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> data) {
    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity data) {
    }

    @Override
    public void bindWechatCodeSuccess() {
    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> data) {
    }
}
