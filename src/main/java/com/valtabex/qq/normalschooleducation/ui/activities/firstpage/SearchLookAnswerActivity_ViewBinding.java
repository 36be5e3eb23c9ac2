/*
 * Connects SearchLookAnswerActivity to its layout: it looks up the four annotated views by id,
 * stores them in the activity's fields and routes iv_back clicks to onViewClicked. The
 * one-argument constructor searches the window's decor view. unbind reverses the work by clearing
 * the fields and the click listener, and a second call throws.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class SearchLookAnswerActivity_ViewBinding implements Unbinder {
  private SearchLookAnswerActivity target;

  private View ivBackView;

  @UiThread
  public SearchLookAnswerActivity_ViewBinding(SearchLookAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchLookAnswerActivity_ViewBinding(final SearchLookAnswerActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvAnswerList = Utils.findRequiredViewAsType(source, R.id.rv_answer_list, "field 'mRvAnswerList'", RecyclerView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.mRvGrouping = Utils.findRequiredViewAsType(source, R.id.rv_grouping, "field 'mRvGrouping'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks, so onViewClicked is not run twice for one
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchLookAnswerActivity target = this.target;
    // target is cleared right after this check, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvAnswerList = null;
    target.ll_back = null;
    target.mRvGrouping = null;

    // Removing the listener stops the back view from keeping a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
