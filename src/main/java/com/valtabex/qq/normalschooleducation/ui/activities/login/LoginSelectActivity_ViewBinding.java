/*
 * Connects LoginSelectActivity to its layout: it looks up the agreement checkbox and six clickable
 * views, and gives each clickable view a debouncing listener that forwards to the activity's
 * onViewClicked. Each clickable view is kept in a field so that unbind can detach its listener
 * later. unbind is one-shot and clears every reference.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class LoginSelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which makes a second unbind throw.
   */
  private LoginSelectActivity target;

  /**
   * Held only so unbind can remove the listener; tv_look is wired even though onViewClicked has no
   * case for it.
   */
  private View viewTvLook;

  private View viewSllWxLogin;

  private View viewTvYzmLogin;

  private View viewTvAccountLogin;

  private View viewTvUserAgreement;

  private View viewTvPolicy;

  public LoginSelectActivity_ViewBinding(LoginSelectActivity target) {
    // Uses the window's decor view as the search root, so it must be called after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginSelectActivity_ViewBinding(final LoginSelectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view is not a CheckBox.
    target.mCbUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'mCbUserAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
    viewTvLook = view;
    // Every clickable view gets its own debouncing listener, and all of them forward to the one
    // onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sll_wx_login, "method 'onViewClicked'");
    viewSllWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yzm_login, "method 'onViewClicked'");
    viewTvYzmLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_login, "method 'onViewClicked'");
    viewTvAccountLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    viewTvUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "method 'onViewClicked'");
    viewTvPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginSelectActivity target = this.target;
    // A second call fails fast instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbUserAgreement = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity.
    viewTvLook.setOnClickListener(null);
    viewTvLook = null;
    viewSllWxLogin.setOnClickListener(null);
    viewSllWxLogin = null;
    viewTvYzmLogin.setOnClickListener(null);
    viewTvYzmLogin = null;
    viewTvAccountLogin.setOnClickListener(null);
    viewTvAccountLogin = null;
    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;
    viewTvPolicy.setOnClickListener(null);
    viewTvPolicy = null;
  }
}
