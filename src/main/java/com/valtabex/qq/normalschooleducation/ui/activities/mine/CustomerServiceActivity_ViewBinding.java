/*
 * Wires CustomerServiceActivity's layout to its fields and click handler. The constructor finds
 * the title text, account text, QR image and help-center list by id and stores them on the
 * activity, then hooks the back and copy views to one handler. unbind() reverses this, and the two
 * view fields exist so it can detach those listeners.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  private View view_iv_back;

  private View view_stv_copy;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvWxAccount = Utils.findRequiredViewAsType(source, R.id.tv_wx_account, "field 'mTvWxAccount'", TextView.class);
    target.mIvWxQr = Utils.findRequiredViewAsType(source, R.id.iv_wx_qr, "field 'mIvWxQr'", ImageView.class);
    target.mRvHelpCenter = Utils.findRequiredViewAsType(source, R.id.rv_help_center, "field 'mRvHelpCenter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    // Both clickable views hand the clicked view to the same onViewClicked, so one method serves
    // both. The debouncing listener drops a tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_copy, "method 'onViewClicked'");
    view_stv_copy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvWxAccount = null;
    target.mIvWxQr = null;
    target.mRvHelpCenter = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_stv_copy.setOnClickListener(null);
    view_stv_copy = null;
  }
}
