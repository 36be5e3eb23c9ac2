/*
 * Shows two lists of promoted users, switched by the ysj and wsj tabs, and receives the
 * presenter's results as a PromotionView. init builds both RecyclerViews with their adapters and
 * then asks PromotionPresenter for both lists. getSpreadListDataSuccess later routes each result
 * by its type into one adapter. Both adapters render a row the same way: avatar, name, one of
 * three role badges and a divider, with a tap opening PromptDetailActivity for that user.
 * onViewClicked toggles which list and tab indicator are visible, and the progress callbacks drive
 * the dialog inherited from BaseActivity.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyPromotionActivity extends BaseActivity implements PromotionView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_ysj)
    TextView mTvYsj;
    @BindView(R.id.indicator_ysj)
    ShapeTextView mIndicatorYsj;
    @BindView(R.id.tv_wsj)
    TextView mTvWsj;
    @BindView(R.id.indicator_wsj)
    ShapeTextView mIndicatorWsj;
    @BindView(R.id.rv_have_sj)
    RecyclerView mRvHaveSj;
    @BindView(R.id.rv_no_sj)
    RecyclerView mRvNoSj;
    /**
     * Created in init and attached to this activity before any list request is issued.
     */
    private PromotionPresenter mPromotionPresenter;
    /**
     * These adapters are filled only through getSpreadListDataSuccess: type 1 goes to
     * mNoSJAdapter, and any other type goes to mHaveSJAdapter.
     */
    private HaveSJAdapter mHaveSJAdapter;
    private NoSJAdapter mNoSJAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的推广");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("我的收益");
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews at once.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvHaveSj.setLayoutManager(layoutManager);
        // Both lists use the same row layout, item_my_prompt, so the two adapters look up
        // identical view ids.
        mHaveSJAdapter = new HaveSJAdapter(R.layout.item_my_prompt);
        mRvHaveSj.setAdapter(mHaveSJAdapter);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvNoSj.setLayoutManager(layoutManager1);
        mNoSJAdapter = new NoSJAdapter(R.layout.item_my_prompt);
        mRvNoSj.setAdapter(mNoSJAdapter);
        // The adapters are built above before any request goes out, because the success callback
        // writes straight into them. The presenter gets onCreate and then attachView before the
        // two list requests.
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
        // The two requests are sent back to back. Their completion order does not matter, since
        // each result carries a type that selects its adapter.
        mPromotionPresenter.getNoVipSpreadList();
        mPromotionPresenter.getVipSpreadList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_promotion;
    }

    /**
     * Binds rows of the mRvHaveSj list. Its convert follows the same rules as NoSJAdapter's.
     */
    private class HaveSJAdapter extends BaseQuickAdapter<PromotionListEntity, BaseViewHolder> {
        public HaveSJAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PromotionListEntity item) {
            ImageFilterView mIfvUserIcon = helper.getView(R.id.ifv_user_icon);
            TextView mTvUserName = helper.getView(R.id.tv_user_name);
            TextView mTvVipUser = helper.getView(R.id.tv_vip_user);
            TextView mTvHhrUser = helper.getView(R.id.tv_hhr_user);
            ShapeTextView mTvOrdinaryUser = helper.getView(R.id.stv_normal_user);
            View mVLine = helper.getView(R.id.v_line);
            // The avatar is loaded only for a non-empty image path, using loadImage from
            // BaseActivity.
            if (item.getHeadImage() != null && !TextUtils.isEmpty(item.getHeadImage())) {
                loadImage(item.getHeadImage(), mIfvUserIcon);
            }
            mTvUserName.setText(item.getName());
            if (helper.getAdapterPosition() == 0) {
                mTvVipUser.setVisibility(View.VISIBLE);
                mTvHhrUser.setVisibility(View.GONE);
                mTvOrdinaryUser.setVisibility(View.GONE);
            } else if (helper.getAdapterPosition() == 1) {
                mTvVipUser.setVisibility(View.GONE);
                mTvHhrUser.setVisibility(View.VISIBLE);
                mTvOrdinaryUser.setVisibility(View.GONE);
            } else {
                mTvVipUser.setVisibility(View.GONE);
                mTvHhrUser.setVisibility(View.GONE);
                mTvOrdinaryUser.setVisibility(View.VISIBLE);
            }
            // This decides the badge that is finally shown. An agent gets the hhr badge whatever
            // the vip flag says; otherwise a vip gets the vip badge, and everyone else gets the
            // ordinary one. Exactly one of the three ends VISIBLE. For example, isAgent true with
            // isVip true gives hhr.
            if (item.isAgent()) {
                mTvVipUser.setVisibility(View.GONE);
                mTvHhrUser.setVisibility(View.VISIBLE);
                mTvOrdinaryUser.setVisibility(View.GONE);
            } else {
                if (item.isVip()) {
                    mTvVipUser.setVisibility(View.VISIBLE);
                    mTvHhrUser.setVisibility(View.GONE);
                    mTvOrdinaryUser.setVisibility(View.GONE);
                } else {
                    mTvVipUser.setVisibility(View.GONE);
                    mTvHhrUser.setVisibility(View.GONE);
                    mTvOrdinaryUser.setVisibility(View.VISIBLE);
                }
            }
            // The divider is hidden only on the last row. With 3 items, positions 0 and 1 show it
            // and position 2 does not.
            if (helper.getAdapterPosition() == getData().size() - 1) {
                mVLine.setVisibility(View.GONE);
            } else {
                mVLine.setVisibility(View.VISIBLE);
            }
            // The listener is set again on each bind, so a recycled row opens the detail screen
            // for the item it now shows. That item's id is passed as the userId extra.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MyPromotionActivity.this, PromptDetailActivity.class).putExtra("userId", item.getId()));
                }
            });
        }
    }

    /**
     * Binds rows of the mRvNoSj list with the same avatar, badge, divider and click rules as
     * HaveSJAdapter.
     */
    private class NoSJAdapter extends BaseQuickAdapter<PromotionListEntity, BaseViewHolder> {
        public NoSJAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PromotionListEntity item) {
            ImageFilterView mIfvUserIcon = helper.getView(R.id.ifv_user_icon);
            TextView mTvUserName = helper.getView(R.id.tv_user_name);
            TextView mTvVipUser = helper.getView(R.id.tv_vip_user);
            TextView mTvHhrUser = helper.getView(R.id.tv_hhr_user);
            ShapeTextView mTvOrdinaryUser = helper.getView(R.id.stv_normal_user);
            View mVLine = helper.getView(R.id.v_line);
            if (item.getHeadImage() != null && !TextUtils.isEmpty(item.getHeadImage())) {
                loadImage(item.getHeadImage(), mIfvUserIcon);
            }
            mTvUserName.setText(item.getName());
            if (helper.getAdapterPosition() == 0) {
                mTvVipUser.setVisibility(View.VISIBLE);
                mTvHhrUser.setVisibility(View.GONE);
                mTvOrdinaryUser.setVisibility(View.GONE);
            } else if (helper.getAdapterPosition() == 1) {
                mTvVipUser.setVisibility(View.GONE);
                mTvHhrUser.setVisibility(View.VISIBLE);
                mTvOrdinaryUser.setVisibility(View.GONE);
            } else {
                mTvVipUser.setVisibility(View.GONE);
                mTvHhrUser.setVisibility(View.GONE);
                mTvOrdinaryUser.setVisibility(View.VISIBLE);
            }
            // An agent overrides vip here too; the result is exactly one visible badge per row.
            if (item.isAgent()) {
                mTvVipUser.setVisibility(View.GONE);
                mTvHhrUser.setVisibility(View.VISIBLE);
                mTvOrdinaryUser.setVisibility(View.GONE);
            } else {
                if (item.isVip()) {
                    mTvVipUser.setVisibility(View.VISIBLE);
                    mTvHhrUser.setVisibility(View.GONE);
                    mTvOrdinaryUser.setVisibility(View.GONE);
                } else {
                    mTvVipUser.setVisibility(View.GONE);
                    mTvHhrUser.setVisibility(View.GONE);
                    mTvOrdinaryUser.setVisibility(View.VISIBLE);
                }
            }
            if (helper.getAdapterPosition() == getData().size() - 1) {
                mVLine.setVisibility(View.GONE);
            } else {
                mVLine.setVisibility(View.VISIBLE);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MyPromotionActivity.this, PromptDetailActivity.class).putExtra("userId", item.getId()));
                }
            });
        }
    }

    /**
     * Handles four views: back, the 我的收益 title button that opens MyIncomeActivity, and the two tab
     * headers.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.ll_click_ysj, R.id.ll_click_wsj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(MyPromotionActivity.this, MyIncomeActivity.class));
                break;
            // Selecting a tab bolds its label and shows its indicator. The other label goes NORMAL
            // and its indicator goes INVISIBLE, which keeps its space in the layout. Only the
            // matching list stays VISIBLE and the other becomes GONE. No data is requested here,
            // since both lists were requested in init.
            case R.id.ll_click_ysj:
                mTvYsj.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mIndicatorYsj.setVisibility(View.VISIBLE);
                mTvWsj.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorWsj.setVisibility(View.INVISIBLE);
                mRvHaveSj.setVisibility(View.VISIBLE);
                mRvNoSj.setVisibility(View.GONE);
                break;
            case R.id.ll_click_wsj:
                mTvYsj.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorYsj.setVisibility(View.INVISIBLE);
                mTvWsj.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mIndicatorWsj.setVisibility(View.VISIBLE);
                mRvHaveSj.setVisibility(View.GONE);
                mRvNoSj.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The PromotionView callbacks left empty in this class are not acted on by this screen. Only
     * the spread list result and the progress callbacks do work.
     */
    @Override
    public void getAppParamSuccess(PayParamEntity data) {

    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity data) {

    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> data) {

    }


    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> data, int type) {
        // type picks the target list: 1 fills the no-sj adapter, and anything else fills the
        // have-sj adapter. setEmptyView supplies layout_empty_no_promotion, which the adapter
        // shows while its data is empty.
        if (type == 1) {
            mNoSJAdapter.setNewInstance(data);
            mNoSJAdapter.setEmptyView(R.layout.layout_empty_no_promotion);
        } else {
            mHaveSJAdapter.setNewInstance(data);
            mHaveSJAdapter.setEmptyView(R.layout.layout_empty_no_promotion);
        }
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited from BaseActivity; hideProgress dismisses the same dialog.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {

    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity data) {

    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> data) {

    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity data, int type) {

    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> data) {

    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity data) {

    }

    @Override
    public void bindWechatCodeSuccess() {

    }

    @Override
    public void getMyWalletDataSuccess(MyWalletEntity data) {

    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity data) {

    }
}
