/*
 * Connects a MineFragment to the views of a given layout. Each required view is looked up and
 * stored in a fragment field where one exists. Twenty of the views get a debouncing click listener
 * that forwards to the fragment's single onViewClicked method, and those twenty are also held in
 * private fields so unbind can strip their listeners. Binding happens once, in the constructor on
 * the UI thread. unbind clears the fragment's view fields first, then the listeners, and can run
 * only once.
 */
package com.valtabex.qq.normalschooleducation.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;

/**
 * Binds MineFragment's views and click handlers; unbind() may run only once.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; non-null from construction until unbind, and its null value is what blocks
   * a repeated unbind.
   */
  private MineFragment target;

  /**
   * The twenty private View fields from here on match the twenty click targets one for one, kept
   * only so unbind can reach each view again to remove its listener.
   */
  private View view2131296639;

  private View view2131296640;

  private View view2131297038;

  private View view2131297531;

  private View view2131297689;

  private View view2131296738;

  private View view2131296726;

  private View view2131296734;

  private View view2131297529;

  private View view2131297656;

  private View view2131297663;

  private View view2131297653;

  private View view2131297654;

  private View view2131297662;

  private View view2131297658;

  private View view2131297581;

  private View view2131297753;

  private View view2131297781;

  private View view2131297584;

  private View view2131297755;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Both the field assignments and the listener setup write straight into the fragment, so its
    // bound fields cannot be private; this class reaches them because it shares the fragment's
    // package.
    this.target = target;

    // Scratch reference reused for each view that gets a click listener.
    View view;
    // A missing id or a view of another type throws during binding, with the quoted field or
    // method name in the message, instead of leaving a null field to fail later.
    target.mIfvUserIcon = Utils.findRequiredViewAsType(source, R.id.ifv_user_icon, "field 'mIfvUserIcon'", ImageFilterView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.mTvNumberId = Utils.findRequiredViewAsType(source, R.id.tv_number_id, "field 'mTvNumberId'", TextView.class);
    // For views that are a field and a click target at once, the untyped view from one lookup is
    // cast for the field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.ifv_advertise_one, "field 'mIfvAdvertiseOne' and method 'onViewClicked'");
    target.mIfvAdvertiseOne = Utils.castView(view, R.id.ifv_advertise_one, "field 'mIfvAdvertiseOne'", ImageFilterView.class);
    view2131296639 = view;
    // All listeners funnel into onViewClicked, passing the clicked view, so that method must
    // branch on the view or its id; the debouncing base class drops taps that repeat before it
    // re-arms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ifv_advertise_two, "field 'mIfvAdvertiseTwo' and method 'onViewClicked'");
    target.mIfvAdvertiseTwo = Utils.castView(view, R.id.ifv_advertise_two, "field 'mIfvAdvertiseTwo'", ImageFilterView.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The VIP layouts, the end-time text and, further on, rl_provide_real are bound as fields with
    // no listener.
    target.rl_no_open_vip = Utils.findRequiredViewAsType(source, R.id.rl_no_open_vip, "field 'rl_no_open_vip'", RelativeLayout.class);
    target.rl_have_open_vip = Utils.findRequiredViewAsType(source, R.id.rl_have_open_vip, "field 'rl_have_open_vip'", RelativeLayout.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_click_person, "field 'rl_click_person' and method 'onViewClicked'");
    target.rl_click_person = Utils.castView(view, R.id.rl_click_person, "field 'rl_click_person'", RelativeLayout.class);
    view2131297038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_provide_real = Utils.findRequiredViewAsType(source, R.id.rl_provide_real, "field 'rl_provide_real'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_contract_us, "field 'tv_contract_us' and method 'onViewClicked'");
    target.tv_contract_us = Utils.castView(view, R.id.tv_contract_us, "field 'tv_contract_us'", TextView.class);
    view2131297531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_open_vip is cast to ShapeTextView, so the layout must declare that widget type at this id
    // or the cast fails while binding.
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tv_open_vip' and method 'onViewClicked'");
    target.tv_open_vip = Utils.castView(view, R.id.tv_open_vip, "field 'tv_open_vip'", ShapeTextView.class);
    view2131297689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound as plain View with no cast, so any widget type at these ids is accepted.
    target.v_provide_real = Utils.findRequiredView(source, R.id.v_provide_real, "field 'v_provide_real'");
    target.v_kf = Utils.findRequiredView(source, R.id.v_kf, "field 'v_kf'");
    // The remaining click targets have no fragment field; the private field beside each listener
    // is the only reference kept to them.
    view = Utils.findRequiredView(source, R.id.iv_picture, "method 'onViewClicked'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ewm, "method 'onViewClicked'");
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue_vip, "method 'onViewClicked'");
    view2131297529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_notes, "method 'onViewClicked'");
    view2131297656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wrong, "method 'onViewClicked'");
    view2131297663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_coupon, "method 'onViewClicked'");
    view2131297653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_course, "method 'onViewClicked'");
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_special, "method 'onViewClicked'");
    view2131297662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onViewClicked'");
    view2131297658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_center, "method 'onViewClicked'");
    view2131297581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_vip, "method 'onViewClicked'");
    view2131297753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system_set, "method 'onViewClicked'");
    view2131297781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    view2131297584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the twenty bindings; a new click target needs a field above, a block like this
    // one and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_share_app, "method 'onViewClicked'");
    view2131297755 = view;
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
    // Taking the target into a local and nulling the field first makes the guard above fire on any
    // second call, before any view is touched.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the layout be released even if the fragment lives
    // on; code in the fragment that runs after unbind sees these fields as null.
    target.mIfvUserIcon = null;
    target.mTvName = null;
    target.mTvId = null;
    target.mTvNumberId = null;
    target.mIfvAdvertiseOne = null;
    target.mIfvAdvertiseTwo = null;
    target.rl_no_open_vip = null;
    target.rl_have_open_vip = null;
    target.mTvEndTime = null;
    target.rl_click_person = null;
    target.rl_provide_real = null;
    target.tv_contract_us = null;
    target.tv_open_vip = null;
    target.v_provide_real = null;
    target.v_kf = null;

    // Listeners are cleared because each one keeps a reference to the fragment; they are removed
    // in the order they were set, and each view is then dropped, so this object ends up holding no
    // views.
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
    view2131297531.setOnClickListener(null);
    view2131297531 = null;
    view2131297689.setOnClickListener(null);
    view2131297689 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131297529.setOnClickListener(null);
    view2131297529 = null;
    view2131297656.setOnClickListener(null);
    view2131297656 = null;
    view2131297663.setOnClickListener(null);
    view2131297663 = null;
    view2131297653.setOnClickListener(null);
    view2131297653 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
    view2131297662.setOnClickListener(null);
    view2131297662 = null;
    view2131297658.setOnClickListener(null);
    view2131297658 = null;
    view2131297581.setOnClickListener(null);
    view2131297581 = null;
    view2131297753.setOnClickListener(null);
    view2131297753 = null;
    view2131297781.setOnClickListener(null);
    view2131297781 = null;
    view2131297584.setOnClickListener(null);
    view2131297584 = null;
    view2131297755.setOnClickListener(null);
    view2131297755 = null;
  }
}
