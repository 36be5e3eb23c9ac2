/*
 * Connects SecondSpecialQuestionActivity's annotated fields and its back-button click to views
 * found under a root view, and undoes that in unbind. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor looks up tv_title and
 * rv_second_special, failing if either is missing or of the wrong type, and routes iv_back clicks
 * to onViewClicked through a DebouncingOnClickListener.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class SecondSpecialQuestionActivity_ViewBinding implements Unbinder {
  private SecondSpecialQuestionActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view7f0901c1;

  public SecondSpecialQuestionActivity_ViewBinding(SecondSpecialQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecondSpecialQuestionActivity_ViewBinding(final SecondSpecialQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvSecondSpecial = Utils.findRequiredViewAsType(source, R.id.rv_second_special, "field 'mRvSecondSpecial'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SecondSpecialQuestionActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvSecondSpecial = null;

    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
  }
}
