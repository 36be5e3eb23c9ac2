/*
 * Fills the evaluation screen's title and list fields from the given root and routes both the back
 * and commit buttons to the activity's onViewClicked(View). The clicked view is passed along so
 * the activity can branch on its id. unbind() nulls both fields and detaches both listeners, and a
 * second call throws.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

/**
 * Binds OrderEvaluationActivity's views and click handlers; unbind() may run only once.
 */
public class OrderEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which clears it first.
   */
  private OrderEvaluationActivity target;

  private View view2131296705;

  /**
   * The commit button, held only so that unbind() can clear its listener.
   */
  private View view_stv_commit;

  @UiThread
  public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluationActivity_ViewBinding(final OrderEvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'mRvEvaluation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    // The commit button also uses a debouncing listener, so a quick double tap sends one
    // evaluationOrder request, not two.
    view = Utils.findRequiredView(source, R.id.stv_commit, "method 'onViewClicked'");
    view_stv_commit = view;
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
    OrderEvaluationActivity target = this.target;
    // A second unbind() finds target already null and throws here, before it can reach the null
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvEvaluation = null;

    // Removing the listeners releases the anonymous objects that hold the activity.
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view_stv_commit.setOnClickListener(null);
    view_stv_commit = null;
  }
}
