/*
 * Lists the promotion records tied to one user, whose id arrives in the userId intent extra. init
 * sets up a vertical list and a SpecialPresenter and requests the list once. The success callback
 * installs an empty-state view and replaces the adapter data, and each row shows a title, a time
 * and an amount.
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
import com.valtabex.qq.normalschooleducation.service.model.DayPracticeRecordEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyChangeWrongEntity;
import com.valtabex.qq.normalschooleducation.service.model.MyCouponEntity;
import com.valtabex.qq.normalschooleducation.service.model.PayParamEntity;
import com.valtabex.qq.normalschooleducation.service.model.PromptUserDetailEntity;
import com.valtabex.qq.normalschooleducation.service.model.SpecialOrderEntity;
import com.valtabex.qq.normalschooleducation.service.presenter.SpecialPresenter;
import com.valtabex.qq.normalschooleducation.service.view.SpecialView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @Description: 推广明细（我推广的某个用户带来的记录）
 */
public class PromptDetailActivity extends BaseActivity implements SpecialView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_prompt_detail)
    RecyclerView mRvPromptDetail;
    private DetailAdapter mDetailAdapter;
    private SpecialPresenter mSpecialPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prompt_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("推广明细");
        mRvPromptDetail.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mDetailAdapter = new DetailAdapter(R.layout.item_income_detail);
        mRvPromptDetail.setAdapter(mDetailAdapter);
        // onCreate and attachView come before the request so its result can reach
        // getSpreadDetailListSuccess.
        mSpecialPresenter = new SpecialPresenter(this);
        mSpecialPresenter.onCreate();
        mSpecialPresenter.attachView(this);
        // Without a userId extra, the request is made with 0.
        mSpecialPresenter.getSpreadDetailList(getIntent().getIntExtra("userId", 0));
    }

    @Override
    public void getSpreadDetailListSuccess(List<PromptUserDetailEntity> data) {
        // The empty view is set only when data arrives, so while the request is pending the list
        // shows nothing rather than the no-data layout; an empty result then shows that layout.
        mDetailAdapter.setEmptyView(R.layout.layout_empty_no_data);
        mDetailAdapter.setNewInstance(data);
    }

    /**
     * Reuses the income-detail row layout; convert copies three fields of each entity into that
     * row's text views.
     */
    private class DetailAdapter extends BaseQuickAdapter<PromptUserDetailEntity, BaseViewHolder> {
        public DetailAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, PromptUserDetailEntity item) {
            holder.setText(R.id.tv_detail_title, item.getTitle());
            holder.setText(R.id.tv_detail_time, item.getCreateTime());
            holder.setText(R.id.tv_detail_money, item.getMoney());
        }
    }

    /**
     * Only the back button is bound, and this handler takes no view argument, so the binding class
     * calls it with none.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * The presenter's progress callbacks show and dismiss the base class's dialog.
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
     * SpecialView callbacks for requests this screen never makes are left empty.
     */
    @Override
    public void getRandomRecordSuccess(DayPracticeRecordEntity data) {
    }

    @Override
    public void clearOrRecordCardSuccess() {
    }

    @Override
    public void getMyCorrectingQuestionSuccess(MyChangeWrongEntity data) {
    }

    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity data) {
    }

    @Override
    public void getMyCouponEntityDataSuccess(List<MyCouponEntity> data, int page) {
    }

    @Override
    public void confirmSubjectSuccess(SpecialOrderEntity data) {
    }
}
