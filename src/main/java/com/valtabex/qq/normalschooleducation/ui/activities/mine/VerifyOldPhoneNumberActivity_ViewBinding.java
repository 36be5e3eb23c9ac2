/*
 * Connects VerifyOldPhoneNumberActivity to its layout. It looks up each annotated view by id,
 * assigns it to the activity's field, and routes clicks on the back, confirm and get-code views to
 * onViewClicked. The click views are kept in fields so unbind can remove their listeners and drop
 * every reference to the activity.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class VerifyOldPhoneNumberActivity_ViewBinding implements Unbinder {
  private VerifyOldPhoneNumberActivity target;

  private View tvGetCodeView;

  private View ivBackView;

  private View stvConfirmView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public VerifyOldPhoneNumberActivity_ViewBinding(VerifyOldPhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyOldPhoneNumberActivity_ViewBinding(final VerifyOldPhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another class, with the
    // field name in the message. A layout change therefore fails here, not later as a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCurrentPhone = Utils.findRequiredViewAsType(source, R.id.tv_current_phone, "field 'mTvCurrentPhone'", TextView.class);
    target.mTvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'mTvOldPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops a click that arrives before the re-enable step from the
    // previous click has run on the main thread, which cuts down on duplicate code requests from a
    // fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtInputCode = Utils.findRequiredViewAsType(source, R.id.edt_input_code, "field 'mEdtInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_confirm, "method 'onViewClicked'");
    stvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyOldPhoneNumberActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCurrentPhone = null;
    target.mTvOldPhone = null;
    target.mTvGetCode = null;
    target.mEdtInputCode = null;

    // Each anonymous listener holds the activity, so the listeners are cleared to stop the views
    // from keeping it reachable.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    stvConfirmView.setOnClickListener(null);
    stvConfirmView = null;
  }
}
