/*
 * Binds SecondExamPaperListActivity's title text, exam-paper list and back button to the
 * activity's fields through Butter Knife. The constructor looks up each view and wires the back
 * click to onViewClicked(). unbind() releases those references once.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.exam;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class SecondExamPaperListActivity_ViewBinding implements Unbinder {
  private SecondExamPaperListActivity target;

  private View view_iv_back;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's layout can be
   * found.
   */
  public SecondExamPaperListActivity_ViewBinding(SecondExamPaperListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field, if the id is absent or has another type.
   */
  public SecondExamPaperListActivity_ViewBinding(final SecondExamPaperListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvExamPaper = Utils.findRequiredViewAsType(source, R.id.rv_exam_paper, "field 'mRvExamPaper'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    // The debouncing listener ignores rapid repeat taps, so onViewClicked() runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SecondExamPaperListActivity target = this.target;
    // A second unbind() call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvExamPaper = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
  }
}
