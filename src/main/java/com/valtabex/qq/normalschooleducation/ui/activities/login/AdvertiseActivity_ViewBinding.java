/*
 * Binds AdvertiseActivity to its layout. It finds the advertise image, the skip button and the
 * bottom icon row in the given root view and stores them in the activity's fields. Clicks on the
 * image and on the skip button both go to the activity's single onViewClicked handler. unbind runs
 * once after binding and clears the fields and the listeners.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;

public class AdvertiseActivity_ViewBinding implements Unbinder {
  private AdvertiseActivity target;

  private View ivAdvertiseView;
  private View stvSkipAdvertiseView;

  public AdvertiseActivity_ViewBinding(AdvertiseActivity target) {
    // Uses the window's decor view as the root, so every id below is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertiseActivity_ViewBinding(final AdvertiseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_advertise, "field 'mIvAdvertise' and method 'onViewClicked'");
    target.mIvAdvertise = Utils.castView(view, R.id.iv_advertise, "field 'mIvAdvertise'", ImageView.class);
    // The view is kept here so unbind can remove its listener later.
    ivAdvertiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_skip_advertise, "field 'mStvSkipAdvertise' and method 'onViewClicked'");
    target.mStvSkipAdvertise = Utils.castView(view, R.id.stv_skip_advertise, "field 'mStvSkipAdvertise'", ShapeTextView.class);
    stvSkipAdvertiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row only gets a field; it has no click listener and no stored view.
    target.ll_bottom_icon = Utils.findRequiredViewAsType(source, R.id.ll_bottom_icon, "field 'll_bottom_icon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdvertiseActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAdvertise = null;
    target.mStvSkipAdvertise = null;
    target.ll_bottom_icon = null;

    ivAdvertiseView.setOnClickListener(null);
    ivAdvertiseView = null;
    stvSkipAdvertiseView.setOnClickListener(null);
    stvSkipAdvertiseView = null;
  }
}
