/*
 * Binds CommonRichTextActivity's views for ButterKnife. The constructor fills mTvTitle and
 * mLlAddWeb and wires iv_back to onViewClicked through a debouncing listener, and unbind clears
 * them. unbind works once; a second call throws because target is already null.
 */
package com.valtabex.qq.normalschooleducation.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class CommonRichTextActivity_ViewBinding implements Unbinder {
  private CommonRichTextActivity target;

  private View view_iv_back;

  @UiThread
  public CommonRichTextActivity_ViewBinding(CommonRichTextActivity target) {
    // Searching from the decor view finds views anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonRichTextActivity_ViewBinding(final CommonRichTextActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlAddWeb = Utils.findRequiredViewAsType(source, R.id.ll_add_web, "field 'mLlAddWeb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener; the view needs no type since only a listener
    // is set on it.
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
    CommonRichTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLlAddWeb = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
  }
}
