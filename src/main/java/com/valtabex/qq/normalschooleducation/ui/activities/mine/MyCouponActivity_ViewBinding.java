/*
 * Connects the views and click handlers in MyCouponActivity's layout to the activity's fields and
 * its onViewClicked method. The constructor looks up each view by id and stores it in the
 * activity's matching field, and it wires four clickable views to onViewClicked. unbind reverses
 * this: it clears the fields and removes the listeners. It can run only once for each binding.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  private View view7f0901c1;

  private View view7f090235;

  private View view7f090237;

  private View view7f090239;

  /**
   * With no explicit root, views are searched from the activity window's decor view.
   */
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing or the view has a different type; the quoted
    // field name appears in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvWsy = Utils.findRequiredViewAsType(source, R.id.tv_wsy, "field 'mTvWsy'", TextView.class);
    target.mIndicatorWsy = Utils.findRequiredViewAsType(source, R.id.indicator_wsy, "field 'mIndicatorWsy'", ShapeTextView.class);
    target.mTvYgq = Utils.findRequiredViewAsType(source, R.id.tv_ygq, "field 'mTvYgq'", TextView.class);
    target.mIndicatorYgq = Utils.findRequiredViewAsType(source, R.id.indicator_ygq, "field 'mIndicatorYgq'", ShapeTextView.class);
    target.mTvYsy = Utils.findRequiredViewAsType(source, R.id.tv_ysy, "field 'mTvYsy'", TextView.class);
    target.mIndicatorYsy = Utils.findRequiredViewAsType(source, R.id.indicator_ysy, "field 'mIndicatorYsy'", ShapeTextView.class);
    target.mRvNoUse = Utils.findRequiredViewAsType(source, R.id.rv_no_use, "field 'mRvNoUse'", RecyclerView.class);
    target.mRvOverdue = Utils.findRequiredViewAsType(source, R.id.rv_overdue, "field 'mRvOverdue'", RecyclerView.class);
    target.mRvHaveUse = Utils.findRequiredViewAsType(source, R.id.rv_have_use, "field 'mRvHaveUse'", RecyclerView.class);
    // Each clickable view is also kept in its own field, so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901c1 = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely, and passes the
    // clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_wsy, "method 'onViewClicked'");
    view7f090235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_ygq, "method 'onViewClicked'");
    view7f090237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_ysy, "method 'onViewClicked'");
    view7f090239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * The target is cleared first. A second call then throws IllegalStateException instead of acting
   * on fields that were already cleared.
   */
  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvWsy = null;
    target.mIndicatorWsy = null;
    target.mTvYgq = null;
    target.mIndicatorYgq = null;
    target.mTvYsy = null;
    target.mIndicatorYsy = null;
    target.mRvNoUse = null;
    target.mRvOverdue = null;
    target.mRvHaveUse = null;

    // The listeners are removed, so the views no longer hold references to the activity after
    // unbinding.
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
    view7f090237.setOnClickListener(null);
    view7f090237 = null;
    view7f090239.setOnClickListener(null);
    view7f090239 = null;
  }
}
