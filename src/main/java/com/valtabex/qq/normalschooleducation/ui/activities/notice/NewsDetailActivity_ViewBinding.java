/*
 * Connects NewsDetailActivity to its layout. The constructor finds six required views and assigns
 * them to the activity's fields, then hooks the back and share buttons to onViewClicked through
 * debouncing listeners. unbind() reverses this once, nulling the fields and removing both
 * listeners.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    private NewsDetailActivity target;
    private View ivBackView;
    private View tvShareDetailView;

    /**
     * Searches from the window's decor view, so the layout must already be in place when this
     * runs.
     */
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes these lookups throw, with the field named
        // in the message.
        target.tv_title_one = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tv_title_one'", TextView.class);
        target.mStvNewsTag = Utils.findRequiredViewAsType(source, R.id.stv_news_tag, "field 'mStvNewsTag'", ShapeTextView.class);
        target.mTvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'mTvNewsTime'", TextView.class);
        target.mLlAddWeb = Utils.findRequiredViewAsType(source, R.id.ll_add_web, "field 'mLlAddWeb'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvCorrelationCourse = Utils.findRequiredViewAsType(source, R.id.rv_correlation_course, "field 'mRvCorrelationCourse'", RecyclerView.class);
        View view;
        // Both buttons share one handler; onViewClicked switches on the view id to choose between
        // finishing the screen and opening the share sheet.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_share_detail, "method 'onViewClicked'");
        tvShareDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewsDetailActivity target = this.target;
        // Guards against a second unbind(), since the first call nulls target before clearing
        // anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title_one = null;
        target.mStvNewsTag = null;
        target.mTvNewsTime = null;
        target.mLlAddWeb = null;
        target.mTvTitle = null;
        target.mRvCorrelationCourse = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvShareDetailView.setOnClickListener(null);
        tvShareDetailView = null;
    }
}
