/*
 * Connects ExchangeCenterActivity's title, record link and code input to its fields, and routes
 * the back, record and confirm clicks to its onViewClicked(View). The constructor does every
 * lookup at once, and unbind() clears the fields and listeners it set, after which the binding
 * cannot be reused.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class ExchangeCenterActivity_ViewBinding implements Unbinder {
  private ExchangeCenterActivity target;

  private View view_tv_right;

  private View view_iv_back;

  private View view_stv_confirm;

  public ExchangeCenterActivity_ViewBinding(ExchangeCenterActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeCenterActivity_ViewBinding(final ExchangeCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_right is both a bound field and a click source. It is found once, type-checked by
    // castView, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view_tv_right = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // and it passes the tapped view so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtInputCode = Utils.findRequiredViewAsType(source, R.id.edt_input_code, "field 'mEdtInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_confirm, "method 'onViewClicked'");
    view_stv_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeCenterActivity target = this.target;
    // A second unbind() throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mEdtInputCode = null;

    // Each stored view has its listener removed, so the anonymous listeners, which capture target,
    // no longer keep the activity reachable.
    view_tv_right.setOnClickListener(null);
    view_tv_right = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_stv_confirm.setOnClickListener(null);
    view_stv_confirm = null;
  }
}
