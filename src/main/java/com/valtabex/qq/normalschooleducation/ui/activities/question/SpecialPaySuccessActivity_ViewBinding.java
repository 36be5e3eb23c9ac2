/*
 * Connects SpecialPaySuccessActivity to its layout. The constructor looks up the title view and
 * the two clickable views by id, stores the title in the activity's field, and routes clicks from
 * both through debounced listeners to onViewClicked. unbind undoes this and may run only once. The
 * one-argument constructor searches the window's decor view, so it must run after the activity's
 * content view is set.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class SpecialPaySuccessActivity_ViewBinding implements Unbinder {
  private SpecialPaySuccessActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View view2131296705;

  private View view2131297350;

  @UiThread
  public SpecialPaySuccessActivity_ViewBinding(SpecialPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialPaySuccessActivity_ViewBinding(final SpecialPaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_look_special, "method 'onViewClicked'");
    view2131297350 = view;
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
    SpecialPaySuccessActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131297350.setOnClickListener(null);
    view2131297350 = null;
  }
}
