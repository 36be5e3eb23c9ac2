/*
 * Connects a FirstPracticeFragment to the views inside a given layout. The constructor looks up
 * each required view and stores it in the fragment's field. It gives eleven views a debouncing
 * click listener that forwards to the fragment's single onViewClicked method. Those eleven views
 * are also kept in private fields here, because unbind needs them to remove the listeners after
 * clearing the fragment's view fields. The constructor runs on the UI thread before the fragment
 * uses its views, and unbind comes after, once.
 */
package com.valtabex.qq.normalschooleducation.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.valtabex.qq.normalschooleducation.R;
import com.youth.banner.Banner;

/**
 * Binds FirstPracticeFragment's views and click handlers; unbind() may run only once.
 */
public class FirstPracticeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private FirstPracticeFragment target;

  /**
   * Each private View field from here on holds one clicked view only so that unbind can detach its
   * listener; several of these views have no matching field in the fragment.
   */
  private View view_tv_my_zt;

  private View view_ll_click_zxst;

  private View view_stv_location;

  private View view_iv_advertise_right;

  private View view_ll_click_zjlx;

  private View view_tv_search;

  private View view2131296738;

  private View view_iv_add_classify;

  private View view_iv_delete_advertise;

  private View view_ll_close_vip;

  private View view2131297072;

  @UiThread
  public FirstPracticeFragment_ViewBinding(final FirstPracticeFragment target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs a click listener.
    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvTopClassify = Utils.findRequiredViewAsType(source, R.id.rv_top_classify, "field 'mRvTopClassify'", RecyclerView.class);
    target.mRvZjlx = Utils.findRequiredViewAsType(source, R.id.rv_zjlx, "field 'mRvZjlx'", RecyclerView.class);
    target.mRvZxtk = Utils.findRequiredViewAsType(source, R.id.rv_zxtk, "field 'mRvZxtk'", RecyclerView.class);
    target.mIndicatorZjlx = Utils.findRequiredViewAsType(source, R.id.indicator_zjlx, "field 'mIndicatorZjlx'", ShapeTextView.class);
    target.mIndicatorZxst = Utils.findRequiredViewAsType(source, R.id.indicator_zxst, "field 'mIndicatorZxst'", ShapeTextView.class);
    target.mTvZjlx = Utils.findRequiredViewAsType(source, R.id.tv_zjlx, "field 'mTvZjlx'", TextView.class);
    target.mTvZxst = Utils.findRequiredViewAsType(source, R.id.tv_zxst, "field 'mTvZxst'", TextView.class);
    // Views that are both a fragment field and a click target are found untyped first and then
    // cast, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_my_zt, "field 'tv_my_zt' and method 'onViewClicked'");
    target.tv_my_zt = Utils.castView(view, R.id.tv_my_zt, "field 'tv_my_zt'", TextView.class);
    view_tv_my_zt = view;
    // Every listener calls the same onViewClicked with the clicked view, so the fragment has to
    // tell the targets apart by the view passed in; the debouncing base class drops repeated
    // clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_zxst, "field 'll_click_zxst' and method 'onViewClicked'");
    target.ll_click_zxst = Utils.castView(view, R.id.ll_click_zxst, "field 'll_click_zxst'", LinearLayout.class);
    view_ll_click_zxst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_location, "field 'mStvLocation' and method 'onViewClicked'");
    target.mStvLocation = Utils.castView(view, R.id.stv_location, "field 'mStvLocation'", ShapeTextView.class);
    view_stv_location = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two layouts, like the marquee, pager and group views further on, are bound as fields
    // with no click handling.
    target.rl_vip_prompt = Utils.findRequiredViewAsType(source, R.id.rl_vip_prompt, "field 'rl_vip_prompt'", RelativeLayout.class);
    target.rl_first_advertise = Utils.findRequiredViewAsType(source, R.id.rl_first_advertise, "field 'rl_first_advertise'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_advertise_right, "field 'iv_advertise_right' and method 'onViewClicked'");
    target.iv_advertise_right = Utils.castView(view, R.id.iv_advertise_right, "field 'iv_advertise_right'", ImageView.class);
    view_iv_advertise_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'viewPager'", ViewPager.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", LinearLayout.class);
    // From here on the views only receive clicks; the fragment keeps no field for them, so the
    // private field here is the only reference this binding holds.
    view = Utils.findRequiredView(source, R.id.ll_click_zjlx, "method 'onViewClicked'");
    view_ll_click_zjlx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view_tv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture, "method 'onViewClicked'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_classify, "method 'onViewClicked'");
    view_iv_add_classify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_advertise, "method 'onViewClicked'");
    view_iv_delete_advertise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close_vip, "method 'onViewClicked'");
    view_ll_close_vip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up by a numeric id literal rather than an R.id constant, so changing
    // that id in resources produces no compile error here, only a failed lookup at binding time.
    view = Utils.findRequiredView(source, 2131297072, "method 'onViewClicked'");
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target into a local and nulling the field before anything else makes a second
    // call fail with IllegalStateException instead of touching released views.
    FirstPracticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from keeping the layout reachable after
    // unbinding; any later use of those fields in the fragment sees null.
    target.mBanner = null;
    target.mRvTopClassify = null;
    target.mRvZjlx = null;
    target.mRvZxtk = null;
    target.mIndicatorZjlx = null;
    target.mIndicatorZxst = null;
    target.mTvZjlx = null;
    target.mTvZxst = null;
    target.tv_my_zt = null;
    target.ll_click_zxst = null;
    target.mStvLocation = null;
    target.rl_vip_prompt = null;
    target.rl_first_advertise = null;
    target.iv_advertise_right = null;
    target.marqueeView = null;
    target.viewPager = null;
    target.group = null;

    // Each anonymous listener holds the fragment, so every listener is removed from its view and
    // the private reference is then dropped, in the same order the listeners were set.
    view_tv_my_zt.setOnClickListener(null);
    view_tv_my_zt = null;
    view_ll_click_zxst.setOnClickListener(null);
    view_ll_click_zxst = null;
    view_stv_location.setOnClickListener(null);
    view_stv_location = null;
    view_iv_advertise_right.setOnClickListener(null);
    view_iv_advertise_right = null;
    view_ll_click_zjlx.setOnClickListener(null);
    view_ll_click_zjlx = null;
    view_tv_search.setOnClickListener(null);
    view_tv_search = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view_iv_add_classify.setOnClickListener(null);
    view_iv_add_classify = null;
    view_iv_delete_advertise.setOnClickListener(null);
    view_iv_delete_advertise = null;
    view_ll_close_vip.setOnClickListener(null);
    view_ll_close_vip = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
  }
}
