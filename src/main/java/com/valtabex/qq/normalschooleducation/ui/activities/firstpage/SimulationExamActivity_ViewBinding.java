/*
 * Wires the simulation-exam activity's layout views into its fields and routes four click sources
 * to the activity's single onViewClicked handler, all through ButterKnife. The constructor looks
 * up each required view by id under a root view, assigns it to a package-visible field on the
 * activity, and keeps a private reference to every view that gets a click listener. unbind later
 * nulls both the activity's fields and those listener views. The two must be called in that order,
 * and unbind only once.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @description:模拟考试
 */
public class SimulationExamActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind; a null value here marks the bindings as already
     * cleared.
     */
    private SimulationExamActivity target;
    /**
     * Clickable views are kept here, apart from the activity's own fields, so that unbind can
     * still reach them to detach their listeners after the activity fields are nulled.
     */
    private View ifvAdvertiseView;
    private View uploadTiView;
    private View backView;
    private View sllClickAllYearsView;

    public SimulationExamActivity_ViewBinding(SimulationExamActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; otherwise every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public SimulationExamActivity_ViewBinding(final SimulationExamActivity target, View source) {
        this.target = target;
        // ButterKnife's required lookup throws IllegalStateException, naming this description,
        // when the id is absent under source or the view is not of the given class. One missing
        // view therefore aborts the whole constructor.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mStvProvince = Utils.findRequiredViewAsType(source, R.id.stv_province, "field 'mStvProvince'", ShapeTextView.class);
        target.mStvCity = Utils.findRequiredViewAsType(source, R.id.stv_city, "field 'mStvCity'", ShapeTextView.class);
        target.mTvAllYear = Utils.findRequiredViewAsType(source, R.id.tv_all_year, "field 'mTvAllYear'", TextView.class);
        target.mRvExamPaper = Utils.findRequiredViewAsType(source, R.id.rv_exam_paper, "field 'mRvExamPaper'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);


        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        View view;
        // A single lookup serves both the field and the listener, and castView below only checks
        // and casts the type. The description string appears in the error message if the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.ifv_advertise, "field 'ifv_advertise' and method 'onViewClicked'");
        target.ifv_advertise = Utils.castView(view, R.id.ifv_advertise, "field 'ifv_advertise'", ImageFilterView.class);
        ifvAdvertiseView = view;
        // The debouncing listener drops a repeat click that arrives while an earlier click is
        // still being handled. The anonymous class also captures target, which is why unbind
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_upload_ti, "field 'tv_upload_ti' and method 'onViewClicked'");
        target.tv_upload_ti = Utils.castView(view, R.id.tv_upload_ti, "field 'tv_upload_ti'", ImageView.class);
        uploadTiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The back button is bound only for its click, with no activity field, so unbind has
        // nothing on the activity to null for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sll_click_all_years, "method 'onViewClicked'");
        sllClickAllYearsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SimulationExamActivity target = this.target;
        // A second unbind call fails fast here instead of touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mStvProvince = null;
        target.mStvCity = null;
        target.mTvAllYear = null;
        target.mRvExamPaper = null;
        target.smartLayout = null;

        target.ll_top = null;
        target.ifv_advertise = null;
        target.tv_upload_ti = null;


        // Detaching the listener drops the reference the anonymous listener holds to the activity,
        // so a surviving view no longer keeps it reachable.
        ifvAdvertiseView.setOnClickListener(null);
        ifvAdvertiseView = null;

        uploadTiView.setOnClickListener(null);
        uploadTiView = null;

        backView.setOnClickListener(null);
        backView = null;
        sllClickAllYearsView.setOnClickListener(null);
        sllClickAllYearsView = null;
    }
}
