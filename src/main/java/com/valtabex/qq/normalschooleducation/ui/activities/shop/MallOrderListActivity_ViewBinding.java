/*
 * Binds MallOrderListActivity's title text, tab strip and pager to their fields, and makes iv_back
 * call the activity's no-argument onViewClicked(). The constructor and unbind() mirror each other
 * field for field.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valtabex.qq.normalschooleducation.R;

/**
 * Binds MallOrderListActivity's views and click handlers; unbind() may run only once.
 */
public class MallOrderListActivity_ViewBinding implements Unbinder {
  private MallOrderListActivity target;

  /**
   * Kept only so unbind() can detach the back listener.
   */
  private View view2131296705;

  @UiThread
  public MallOrderListActivity_ViewBinding(MallOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallOrderListActivity_ViewBinding(final MallOrderListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws here, with the field name in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mVpTab = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'mVpTab'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounced listener discards the clicked view, since the target method has no
        // parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallOrderListActivity target = this.target;
    // target was nulled by the first unbind(), so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTabLayout = null;
    target.mVpTab = null;

    view2131296705.setOnClickListener(null);
    view2131296705 = null;
  }
}
