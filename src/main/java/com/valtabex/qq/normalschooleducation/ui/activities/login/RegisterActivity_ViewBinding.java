/*
 * Connects RegisterActivity to its layout: it assigns the phone, code and password inputs and the
 * get-code view, and routes the clicks from get-code, back and register to onViewClicked through
 * debouncing listeners. The clickable views are kept so unbind can detach their listeners and
 * clear every field. unbind can run only once.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind so a repeat call throws.
   */
  private RegisterActivity target;

  private View viewTvGetCode;

  private View viewIvBack;

  private View viewStvToRegister;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'mEdtInputPhone'", EditText.class);
    // One lookup serves both the mTvGetCode field and the click binding; castView then checks the
    // type.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining inputs are field-only bindings and get no listener.
    target.mEdtInputCode = Utils.findRequiredViewAsType(source, R.id.edt_input_code, "field 'mEdtInputCode'", EditText.class);
    target.mEdtInputPassword = Utils.findRequiredViewAsType(source, R.id.edt_input_password, "field 'mEdtInputPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_to_register, "method 'onViewClicked'");
    viewStvToRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Fails fast on a second unbind instead of acting on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtInputPhone = null;
    target.mTvGetCode = null;
    target.mEdtInputCode = null;
    target.mEdtInputPassword = null;

    // Listeners are cleared before the view references are dropped, so the views no longer hold
    // the activity.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewStvToRegister.setOnClickListener(null);
    viewStvToRegister = null;
  }
}
