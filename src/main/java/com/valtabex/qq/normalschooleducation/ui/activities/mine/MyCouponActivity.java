/*
 * Shows the user's coupons split into three lists, each with its own tab label, indicator and
 * RecyclerView, and only one list visible at a time. On start the activity attaches itself to a
 * SpecialPresenter and asks it for coupon data three times, with the codes 1, 2 and 3. Each result
 * comes back through getMyCouponEntityDataSuccess, which uses the code to pick the adapter to fill
 * and the tab label whose count to update. Tab clicks in onViewClicked only change fonts and
 * visibility, and never reload data. The three adapters share one item layout and differ only in
 * how they style the row.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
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

public class MyCouponActivity extends BaseActivity implements SpecialView {
    /**
     * The tabs come in three pairs of a label and an indicator, and each pair goes with one of the
     * three RecyclerViews below; onViewClicked changes all three pairs together.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_wsy)
    TextView mTvWsy;
    @BindView(R.id.indicator_wsy)
    ShapeTextView mIndicatorWsy;
    @BindView(R.id.tv_ygq)
    TextView mTvYgq;
    @BindView(R.id.indicator_ygq)
    ShapeTextView mIndicatorYgq;
    @BindView(R.id.tv_ysy)
    TextView mTvYsy;
    @BindView(R.id.indicator_ysy)
    ShapeTextView mIndicatorYsy;
    @BindView(R.id.rv_no_use)
    RecyclerView mRvNoUse;
    @BindView(R.id.rv_overdue)
    RecyclerView mRvOverdue;
    @BindView(R.id.rv_have_use)
    RecyclerView mRvHaveUse;
    /**
     * Created and attached in init before any request is made, so that its callbacks find this
     * activity as their view.
     */
    private SpecialPresenter mSpecialPresenter;
    private NoUseAdapter mNoUseAdapter;
    private HaveOverdueAdapter mHaveOverdueAdapter;
    private HaveUseAdapter mHaveUseAdapter;

    /**
     * Each adapter is built and attached to its list before the presenter is asked for data, so
     * the success callback never finds a null adapter.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("优惠券");
        mSpecialPresenter = new SpecialPresenter(this);
        mSpecialPresenter.onCreate();
        mSpecialPresenter.attachView(this);
        LinearLayoutManager layoutManagerNoUse = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvNoUse.setLayoutManager(layoutManagerNoUse);
        mNoUseAdapter = new NoUseAdapter(R.layout.item_coupon_list);
        mRvNoUse.setAdapter(mNoUseAdapter);
        LinearLayoutManager layoutManagerOverdue = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvOverdue.setLayoutManager(layoutManagerOverdue);
        mHaveOverdueAdapter = new HaveOverdueAdapter(R.layout.item_coupon_list);
        mRvOverdue.setAdapter(mHaveOverdueAdapter);
        LinearLayoutManager layoutManagerHaveUse = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvHaveUse.setLayoutManager(layoutManagerHaveUse);
        mHaveUseAdapter = new HaveUseAdapter(R.layout.item_coupon_list);
        mRvHaveUse.setAdapter(mHaveUseAdapter);
        // The code passed here comes back as backData: 1 fills the list under the wsy tab, 2 the
        // ysy tab and 3 the ygq tab.
        mSpecialPresenter.getMyCouponEntityData(1);//获取未使用的
        mSpecialPresenter.getMyCouponEntityData(2);//已使用的
        mSpecialPresenter.getMyCouponEntityData(3);//已过期的
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    /**
     * Each tab case sets the bold typeface and the visible indicator on one tab and the normal
     * typeface on the other two, then shows only the matching RecyclerView. A new tab must be
     * added to every case, or two lists could show at once.
     */
    @OnClick({R.id.iv_back, R.id.ll_click_wsy, R.id.ll_click_ygq, R.id.ll_click_ysy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_click_wsy:
                mTvWsy.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mIndicatorWsy.setVisibility(View.VISIBLE);
                mTvYgq.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                // Hidden indicators use INVISIBLE rather than GONE, so they keep their space and
                // the tab row does not shift when the selection moves.
                mIndicatorYgq.setVisibility(View.INVISIBLE);
                mTvYsy.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorYsy.setVisibility(View.INVISIBLE);

                // The lists that are not selected use GONE, so the selected list gets the whole
                // area.
                mRvNoUse.setVisibility(View.VISIBLE);
                mRvOverdue.setVisibility(View.GONE);
                mRvHaveUse.setVisibility(View.GONE);
                break;
            case R.id.ll_click_ygq:
                mTvWsy.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorWsy.setVisibility(View.INVISIBLE);
                mTvYgq.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mIndicatorYgq.setVisibility(View.VISIBLE);
                mTvYsy.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorYsy.setVisibility(View.INVISIBLE);

                mRvNoUse.setVisibility(View.GONE);
                mRvOverdue.setVisibility(View.VISIBLE);
                mRvHaveUse.setVisibility(View.GONE);
                break;
            case R.id.ll_click_ysy:
                mTvWsy.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorWsy.setVisibility(View.INVISIBLE);
                mTvYgq.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorYgq.setVisibility(View.INVISIBLE);
                mTvYsy.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mIndicatorYsy.setVisibility(View.VISIBLE);

                mRvNoUse.setVisibility(View.GONE);
                mRvOverdue.setVisibility(View.GONE);
                mRvHaveUse.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * mCustomDialogOne comes from BaseActivity; these two methods are the SpecialView hooks for
     * showing and hiding the loading dialog.
     */
    @Override
    public void showProgress() {//显示加载动画
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Dispatches on backData. Any value other than 1, 2 or 3 changes nothing. The list must not be
     * null, because its size is read for the tab label.
     */
    @Override
    public void getMyCouponEntityDataSuccess(List<MyCouponEntity> myCouponEntityList, int backData) {
        if (backData == 1) {
            // The empty view is set before the data, so the "no data" layout appears when the
            // server returns an empty list.
            mNoUseAdapter.setEmptyView(R.layout.layout_empty_no_data);
            mNoUseAdapter.setNewInstance(myCouponEntityList);
            // The count is the size of the list just received. For example, a result with code 1
            // and three coupons sets the label to "未使用(3)".
            mTvWsy.setText("未使用("+myCouponEntityList.size()+")");
        }
        if (backData == 2) {
            mHaveUseAdapter.setEmptyView(R.layout.layout_empty_no_data);
            mHaveUseAdapter.setNewInstance(myCouponEntityList);
            mTvYsy.setText("已使用("+myCouponEntityList.size()+")");
        }
        if (backData == 3) {
            mHaveOverdueAdapter.setEmptyView(R.layout.layout_empty_no_data);
            mHaveOverdueAdapter.setNewInstance(myCouponEntityList);
            mTvYgq.setText("已过期("+myCouponEntityList.size()+")");
        }
    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getRandomRecordSuccess(DayPracticeRecordEntity backData) {

    }

    @Override
    public void confirmSubjectSuccess(SpecialOrderEntity backData) {

    }

    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getMyCorrectingQuestionSuccess(MyChangeWrongEntity backData) {

    }

    @Override
    public void getSpreadDetailListSuccess(List<PromptUserDetailEntity> backData) {

    }


    /**
     * Binds one unused coupon. Rows keep their normal look: the overdue or used mark is hidden,
     * and the background is left as the layout defines it.
     */
    private class NoUseAdapter extends BaseQuickAdapter<MyCouponEntity, BaseViewHolder> {

        public NoUseAdapter(int mCouponLayout) {
            super(mCouponLayout);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCouponEntity item) {
            TextView tvMoney = (TextView) helper.getView(R.id.tv_coupon_money);
            TextView tvType = (TextView) helper.getView(R.id.tv_coupon_type);
            TextView tvCondition = (TextView) helper.getView(R.id.tv_use_condition);
            TextView tvTime = (TextView) helper.getView(R.id.tv_use_time);
            ImageView ivOverdue = (ImageView) helper.getView(R.id.iv_overdue_or_use);
            ShapeTextView stvZeng = (ShapeTextView) helper.getView(R.id.stv_zeng);
            // The mark is hidden on every bind, so a recycled row never shows it.
            ivOverdue.setVisibility(View.GONE);
            // The stv_zeng badge appears only when source equals 1. Both branches set the
            // visibility, so a recycled row never keeps a stale state.
            if (item.getSource() == 1) {
                stvZeng.setVisibility(View.VISIBLE);
            } else {
                stvZeng.setVisibility(View.GONE);
            }
            // String concatenation turns the amount into text, so setText treats it as characters
            // and not as a resource id.
            tvMoney.setText(item.getMoney() + "");
            tvType.setText(item.getName());
            tvCondition.setText("满" + item.getConsumerMin() + "元可用");
            // A validity of 1 shows "长期有效"; any other value shows the end time.
            if (item.getValidity()==1){
                tvTime.setText("长期有效");
            }else {
                tvTime.setText("有效期至：" + item.getEndTime());
            }
        }
    }

    /**
     * Binds one coupon for the ygq list. It swaps in the icon_ygq mark and the bg_ygq background,
     * and recolours the badge with have_use_color. Its text fields follow the same rules as
     * NoUseAdapter.
     */
    private class HaveOverdueAdapter extends BaseQuickAdapter<MyCouponEntity, BaseViewHolder> {

        public HaveOverdueAdapter(int mCouponLayout) {
            super(mCouponLayout);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCouponEntity item) {
            TextView tvMoney = (TextView) helper.getView(R.id.tv_coupon_money);
            TextView tvType = (TextView) helper.getView(R.id.tv_coupon_type);
            TextView tvCondition = (TextView) helper.getView(R.id.tv_use_condition);
            TextView tvTime = (TextView) helper.getView(R.id.tv_use_time);
            ImageView ivOverdue = (ImageView) helper.getView(R.id.iv_overdue_or_use);
            RelativeLayout rlBack = (RelativeLayout) helper.getView(R.id.rl_back);
            ShapeTextView stvZeng = (ShapeTextView) helper.getView(R.id.stv_zeng);
            // The mark's image is set on every bind, but its visibility is never changed here, so
            // it depends on the item layout.
            ivOverdue.setBackgroundResource(R.mipmap.icon_ygq);
            rlBack.setBackgroundResource(R.mipmap.bg_ygq);
            if (item.getSource() == 1) {
                stvZeng.setVisibility(View.VISIBLE);
            } else {
                stvZeng.setVisibility(View.GONE);
            }
            // The shape builder re-applies the solid colour to the same view through into().
            stvZeng.getShapeBuilder()
                    .setShapeSolidColor(getResources().getColor(R.color.have_use_color))
                    .into(stvZeng);
            tvMoney.setText(item.getMoney() + "");
            tvType.setText(item.getName());
            tvCondition.setText("满" + item.getConsumerMin() + "元可用");
            if (item.getValidity()==1){
                tvTime.setText("长期有效");
            }else {
                tvTime.setText("有效期至：" + item.getEndTime());
            }
        }
    }

    /**
     * Binds one coupon for the ysy list. It sets the icon_ysy mark and the same bg_ygq background
     * and badge colour as HaveOverdueAdapter.
     */
    private class HaveUseAdapter extends BaseQuickAdapter<MyCouponEntity, BaseViewHolder> {

        public HaveUseAdapter(int mCouponLayout) {
            super(mCouponLayout);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCouponEntity item) {
            TextView tvMoney = (TextView) helper.getView(R.id.tv_coupon_money);
            TextView tvType = (TextView) helper.getView(R.id.tv_coupon_type);
            TextView tvCondition = (TextView) helper.getView(R.id.tv_use_condition);
            TextView tvTime = (TextView) helper.getView(R.id.tv_use_time);
            ImageView ivOverdue = (ImageView) helper.getView(R.id.iv_overdue_or_use);
            RelativeLayout rlBack = (RelativeLayout) helper.getView(R.id.rl_back);
            ShapeTextView stvZeng = (ShapeTextView) helper.getView(R.id.stv_zeng);
            ivOverdue.setBackgroundResource(R.mipmap.icon_ysy);
            rlBack.setBackgroundResource(R.mipmap.bg_ygq);
            // The badge is recoloured before its visibility is decided, so the colour is already
            // in place whenever source is 1.
            stvZeng.getShapeBuilder()
                    .setShapeSolidColor(getResources().getColor(R.color.have_use_color))
                    .into(stvZeng);
            if (item.getSource() == 1) {
                stvZeng.setVisibility(View.VISIBLE);
            } else {
                stvZeng.setVisibility(View.GONE);
            }
            tvMoney.setText(item.getMoney() + "");
            tvType.setText(item.getName());
            tvCondition.setText("满" + item.getConsumerMin() + "元可用");
            if (item.getValidity()==1){
                tvTime.setText("长期有效");
            }else {
                tvTime.setText("有效期至：" + item.getEndTime());
            }
        }
    }
}
