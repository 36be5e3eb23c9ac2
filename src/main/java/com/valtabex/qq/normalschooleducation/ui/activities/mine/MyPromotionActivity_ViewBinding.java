/*
 * Connects MyPromotionActivity's bound fields and its onViewClicked handler to the views of its
 * layout, and undoes both in unbind. The constructor looks up eight views by id, casts each to its
 * field's type, and attaches a debouncing click listener to four views that forwards to
 * onViewClicked. It keeps its own references to those four clickable views, so unbind can remove
 * their listeners after clearing the activity fields.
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

public class MyPromotionActivity_ViewBinding implements Unbinder {
  private MyPromotionActivity target;

  private View tvRightView;

  private View ivBackView;

  private View llClickYsjView;

  private View llClickWsjView;

  public MyPromotionActivity_ViewBinding(MyPromotionActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyPromotionActivity_ViewBinding(final MyPromotionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type. The quoted text names the field in that message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_right is both a field and a click source, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener ignores further clicks on any of its views until the main thread
    // has handled the current one, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvYsj = Utils.findRequiredViewAsType(source, R.id.tv_ysj, "field 'mTvYsj'", TextView.class);
    target.mIndicatorYsj = Utils.findRequiredViewAsType(source, R.id.indicator_ysj, "field 'mIndicatorYsj'", ShapeTextView.class);
    target.mTvWsj = Utils.findRequiredViewAsType(source, R.id.tv_wsj, "field 'mTvWsj'", TextView.class);
    target.mIndicatorWsj = Utils.findRequiredViewAsType(source, R.id.indicator_wsj, "field 'mIndicatorWsj'", ShapeTextView.class);
    target.mRvHaveSj = Utils.findRequiredViewAsType(source, R.id.rv_have_sj, "field 'mRvHaveSj'", RecyclerView.class);
    target.mRvNoSj = Utils.findRequiredViewAsType(source, R.id.rv_no_sj, "field 'mRvNoSj'", RecyclerView.class);
    // iv_back has no field in the activity; only its view is kept, so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_ysj, "method 'onViewClicked'");
    llClickYsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_wsj, "method 'onViewClicked'");
    llClickWsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyPromotionActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvYsj = null;
    target.mIndicatorYsj = null;
    target.mTvWsj = null;
    target.mIndicatorWsj = null;
    target.mRvHaveSj = null;
    target.mRvNoSj = null;

    // Removing the listeners stops these views from calling into an activity whose fields are
    // already null.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llClickYsjView.setOnClickListener(null);
    llClickYsjView = null;
    llClickWsjView.setOnClickListener(null);
    llClickWsjView = null;
  }
}
