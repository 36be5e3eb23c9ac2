/*
 * Connects MySpecialQuestionActivity's annotated fields and its back-button handler to views in
 * the activity's layout, and undoes that in unbind. The one-argument constructor searches the
 * window's decor view, and findRequiredView fails if an id is absent.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class MySpecialQuestionActivity_ViewBinding implements Unbinder {
  private MySpecialQuestionActivity target;

  private View view7f0901c1;

  public MySpecialQuestionActivity_ViewBinding(MySpecialQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySpecialQuestionActivity_ViewBinding(final MySpecialQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvMySpecial = Utils.findRequiredViewAsType(source, R.id.rv_my_special, "field 'mRvMySpecial'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901c1 = view;
    // DebouncingOnClickListener drops repeat taps in quick succession, so a fast double tap on
    // back does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MySpecialQuestionActivity target = this.target;
    // target is cleared first, so a second unbind call hits this check and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvMySpecial = null;

    // The click listener is removed so the back view no longer holds the activity through it.
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
  }
}
