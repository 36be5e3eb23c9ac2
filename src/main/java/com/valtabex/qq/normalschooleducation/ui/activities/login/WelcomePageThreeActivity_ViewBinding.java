/*
 * Fills WelcomePageThreeActivity's mRvExamCity list field from the layout. It makes the back arrow
 * call the activity's no-argument onViewClicked() through a debouncing listener. The arrow view is
 * kept in a field so unbind() can remove that listener and drop the reference while it also clears
 * the list field.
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

/**
 * Binds WelcomePageThreeActivity's views and click handlers; unbind() may run only once.
 */
public class WelcomePageThreeActivity_ViewBinding implements Unbinder {
  private WelcomePageThreeActivity target;

  /**
   * Holds the iv_back view so that its listener can be detached in unbind().
   */
  private View view2131296705;

  @UiThread
  public WelcomePageThreeActivity_ViewBinding(WelcomePageThreeActivity target) {
    // The decor view is the lookup root, so both rv_exam_city and iv_back are searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomePageThreeActivity_ViewBinding(final WelcomePageThreeActivity target, View source) {
    this.target = target;

    View view;
    target.mRvExamCity = Utils.findRequiredViewAsType(source, R.id.rv_exam_city, "field 'mRvExamCity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296705 = view;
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
    WelcomePageThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvExamCity = null;

    view2131296705.setOnClickListener(null);
    view2131296705 = null;
  }
}
