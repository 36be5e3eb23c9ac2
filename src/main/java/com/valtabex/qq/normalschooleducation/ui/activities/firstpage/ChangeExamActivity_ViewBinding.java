/*
 * Connects ChangeExamActivity's annotated fields to views found under a root view, and routes taps
 * on the back icon and the confirm button to onViewClicked. unbind undoes both the field
 * assignments and the click listeners.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class ChangeExamActivity_ViewBinding implements Unbinder {
    private ChangeExamActivity target;
    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View view7f0901c1;
    private View view7f09042f;

    public ChangeExamActivity_ViewBinding(ChangeExamActivity target) {
        // When only the activity is given, the window's decor view is the root that is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeExamActivity_ViewBinding(final ChangeExamActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not found or the view has another type, so
        // the layout must contain every bound id.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvExamTarget = Utils.findRequiredViewAsType(source, R.id.rv_exam_target, "field 'mRvExamTarget'", RecyclerView.class);
        target.mRvExamSchoolLevel = Utils.findRequiredViewAsType(source, R.id.rv_exam_school_level, "field 'mRvExamSchoolLevel'", RecyclerView.class);
        target.mRvExamSubject = Utils.findRequiredViewAsType(source, R.id.rv_exam_subject, "field 'mRvExamSubject'", RecyclerView.class);
        target.ll_second_parse = Utils.findRequiredViewAsType(source, R.id.ll_second_parse, "field 'll_second_parse'", LinearLayout.class);
        target.ll_three_subject = Utils.findRequiredViewAsType(source, R.id.ll_three_subject, "field 'll_three_subject'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0901c1 = view;
        // DebouncingOnClickListener ignores further taps until the main thread runs once more, so
        // a rapid double tap on confirm triggers one save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_confirm_change, "method 'onViewClicked'");
        view7f09042f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeExamActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRvExamTarget = null;
        target.mRvExamSchoolLevel = null;
        target.mRvExamSubject = null;
        target.ll_second_parse = null;
        target.ll_three_subject = null;

        // The listeners are removed so that the views no longer reach the activity through them.
        view7f0901c1.setOnClickListener(null);
        view7f0901c1 = null;
        view7f09042f.setOnClickListener(null);
        view7f09042f = null;
    }
}
