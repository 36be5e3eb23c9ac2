/*
 * Connects ChangePhoneActivity to its layout. The title, the phone and code inputs and the
 * get-code view are stored into the activity's fields. Taps on the get-code view, the back arrow
 * and the confirm view all go to onViewClicked(View), which tells them apart by id. The three
 * clickable views are kept here so that unbind() can remove their listeners, and unbind() can run
 * only once.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View view_tv_get_code;

  private View view_iv_back;

  private View view_stv_confirm;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Searches the whole window's decor view, so the ids may sit anywhere in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'mEdtInputPhone'", EditText.class);
    target.mEdtInputCode = Utils.findRequiredViewAsType(source, R.id.edt_input_code, "field 'mEdtInputCode'", EditText.class);
    // One lookup serves both the mTvGetCode field and the click listener. castView then checks
    // that the view is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view_tv_get_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Drops a tap that arrives while the previous one is still being dispatched, which cuts
    // duplicate change requests from fast double taps on confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Nulling target before anything else makes a repeated unbind() fail at once, instead of
    // dereferencing view fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEdtInputPhone = null;
    target.mEdtInputCode = null;
    target.mTvGetCode = null;

    view_tv_get_code.setOnClickListener(null);
    view_tv_get_code = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_stv_confirm.setOnClickListener(null);
    view_stv_confirm = null;
  }
}
