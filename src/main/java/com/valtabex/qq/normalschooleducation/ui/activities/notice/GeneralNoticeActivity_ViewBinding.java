/*
 * Binds GeneralNoticeActivity's views and click handling through ButterKnife's Utils. The
 * constructor looks up each required view under the source view, casts it and assigns it to a
 * field of the activity. It also attaches debouncing click listeners that forward clicks to
 * target.onViewClicked. The views that get listeners are also kept in this object's own fields, so
 * that unbind() can detach those listeners later. unbind() may run only once after construction:
 * it clears the activity's fields and then each stored listener.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GeneralNoticeActivity_ViewBinding implements Unbinder {
    private GeneralNoticeActivity target;
    /**
     * Views that carry click listeners, kept so that unbind() can remove each listener and drop
     * the reference.
     */
    private View sllClickNoticeTypeView;
    private View sllClickCityView;
    private View sllClickAllYearsView;
    private View ivBackView;
    private View llClickJzggView;
    private View llClickWzzxView;
    private View sllClickProvinceView;

    /**
     * Searches from the window's decor view, so every id below must be somewhere in the activity's
     * layout by the time this runs.
     */
    public GeneralNoticeActivity_ViewBinding(GeneralNoticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GeneralNoticeActivity_ViewBinding(final GeneralNoticeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvJzgg = Utils.findRequiredViewAsType(source, R.id.tv_jzgg, "field 'mTvJzgg'", TextView.class);
        target.mIndicatorJzgg = Utils.findRequiredViewAsType(source, R.id.indicator_jzgg, "field 'mIndicatorJzgg'", ShapeTextView.class);
        target.mTvWzzx = Utils.findRequiredViewAsType(source, R.id.tv_wzzx, "field 'mTvWzzx'", TextView.class);
        target.mIndicatorWzzx = Utils.findRequiredViewAsType(source, R.id.indicator_wzzx, "field 'mIndicatorWzzx'", ShapeTextView.class);
        target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        target.mTvAllYears = Utils.findRequiredViewAsType(source, R.id.tv_all_years, "field 'mTvAllYears'", TextView.class);
        target.mTvNoticeType = Utils.findRequiredViewAsType(source, R.id.tv_notice_type, "field 'mTvNoticeType'", TextView.class);
        target.mLlNoticeFilter = Utils.findRequiredViewAsType(source, R.id.ll_notice_filter, "field 'mLlNoticeFilter'", LinearLayout.class);
        target.mRvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'mRvNotice'", RecyclerView.class);
        target.mSmartLayoutNotice = Utils.findRequiredViewAsType(source, R.id.smartLayout_notice, "field 'mSmartLayoutNotice'", SmartRefreshLayout.class);
        target.mRvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'mRvArticle'", RecyclerView.class);
        target.mSmartLayoutArticle = Utils.findRequiredViewAsType(source, R.id.smartLayout_article, "field 'mSmartLayoutArticle'", SmartRefreshLayout.class);
        View view;
        // Three filter rows are both stored in activity fields and clickable. Each view is found
        // once without a type, then cast for the field, and the same reference receives the
        // listener.
        view = Utils.findRequiredView(source, R.id.sll_click_province, "field 'sll_click_province' and method 'onViewClicked'");
        target.sll_click_province = Utils.castView(view, R.id.sll_click_province, "field 'sll_click_province'", ShapeLinearLayout.class);
        sllClickProvinceView = view;
        // Every one of the seven listeners passes the clicked view to the same onViewClicked,
        // which must tell them apart by id; DebouncingOnClickListener calls doClick only for
        // clicks it does not suppress as repeats.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sll_click_city, "field 'sll_click_city' and method 'onViewClicked'");
        target.sll_click_city = Utils.castView(view, R.id.sll_click_city, "field 'sll_click_city'", ShapeLinearLayout.class);
        sllClickCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.sll_click_all_years, "field 'sll_click_all_years' and method 'onViewClicked'");
        target.sll_click_all_years = Utils.castView(view, R.id.sll_click_all_years, "field 'sll_click_all_years'", ShapeLinearLayout.class);
        sllClickAllYearsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The back button, the two tab rows and the notice-type row are only clickable: no
        // activity field holds them, only this binding's own field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_click_jzgg, "method 'onViewClicked'");
        llClickJzggView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_click_wzzx, "method 'onViewClicked'");
        llClickWzzxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.sll_click_notice_type, "method 'onViewClicked'");
        sllClickNoticeTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GeneralNoticeActivity target = this.target;
        // A second unbind() throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so the guard above trips on a later call even if
        // a step below fails part way.
        this.target = null;

        target.mTvTitle = null;
        target.mTvJzgg = null;
        target.mIndicatorJzgg = null;
        target.mTvWzzx = null;
        target.mIndicatorWzzx = null;
        target.mTvProvince = null;
        target.mTvCity = null;
        target.mTvAllYears = null;
        target.mTvNoticeType = null;
        target.mLlNoticeFilter = null;
        target.mRvNotice = null;
        target.mSmartLayoutNotice = null;
        target.mRvArticle = null;
        target.mSmartLayoutArticle = null;
        target.sll_click_province = null;
        target.sll_click_city = null;
        target.sll_click_all_years = null;

        // Listeners are removed through the stored views rather than the activity fields, because
        // those fields were nulled above and four of these views never had a field.
        sllClickProvinceView.setOnClickListener(null);
        sllClickProvinceView = null;
        sllClickCityView.setOnClickListener(null);
        sllClickCityView = null;
        sllClickAllYearsView.setOnClickListener(null);
        sllClickAllYearsView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llClickJzggView.setOnClickListener(null);
        llClickJzggView = null;
        llClickWzzxView.setOnClickListener(null);
        llClickWzzxView = null;
        sllClickNoticeTypeView.setOnClickListener(null);
        sllClickNoticeTypeView = null;
    }
}
