/*
 * Connects QuestionAllCommentActivity's annotated fields and its back-button click to views found
 * under a root view, and undoes that in unbind. The one-argument constructor uses the window's
 * decor view as the root. The two-argument constructor looks up tv_title, rv_comment and
 * smartLayout, failing if any is missing or of the wrong type. It then routes iv_back clicks to
 * onViewClicked through a DebouncingOnClickListener.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionAllCommentActivity_ViewBinding implements Unbinder {
  private QuestionAllCommentActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view7f0901c1;

  public QuestionAllCommentActivity_ViewBinding(QuestionAllCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionAllCommentActivity_ViewBinding(final QuestionAllCommentActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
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
    QuestionAllCommentActivity target = this.target;
    // unbind may run only once. target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvComment = null;
    target.mSmartLayout = null;

    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
  }
}
