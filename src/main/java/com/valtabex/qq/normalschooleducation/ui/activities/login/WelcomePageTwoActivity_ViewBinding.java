/*
 * Attaches WelcomePageTwoActivity to its layout. It stores the rv_exam_province RecyclerView into
 * mRvExamProvince and sends debounced back-arrow taps to the activity's onViewClicked(). unbind()
 * reverses both steps: it nulls the list field, removes the arrow's listener and drops its own
 * references.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class WelcomePageTwoActivity_ViewBinding implements Unbinder {
  private WelcomePageTwoActivity target;

  /**
   * Kept only so that unbind() can clear the listener set on it.
   */
  private View view_iv_back;

  @UiThread
  public WelcomePageTwoActivity_ViewBinding(WelcomePageTwoActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomePageTwoActivity_ViewBinding(final WelcomePageTwoActivity target, View source) {
    this.target = target;

    View view;
    target.mRvExamProvince = Utils.findRequiredViewAsType(source, R.id.rv_exam_province, "field 'mRvExamProvince'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomePageTwoActivity target = this.target;
    // A second call finds target already null and throws, instead of dereferencing view_iv_back,
    // which the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvExamProvince = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
  }
}
