/*
 * Connects an AnswerSheetActivity to its inflated layout. The constructor stores the title text,
 * the paper-name text and the question-card RecyclerView in the activity's fields. It also gives
 * the back arrow and the commit button a debounced listener that calls onViewClicked. unbind()
 * reverses all of this once, clearing the fields and the listeners, and calling it again throws.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.exam;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class AnswerSheetActivity_ViewBinding implements Unbinder {
  private AnswerSheetActivity target;

  /**
   * Each clickable view is kept here so unbind() can detach its listener; the activity itself does
   * not store either view.
   */
  private View view_iv_back;

  private View view_stv_commit_paper;

  public AnswerSheetActivity_ViewBinding(AnswerSheetActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerSheetActivity_ViewBinding(final AnswerSheetActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvExamPaperName = Utils.findRequiredViewAsType(source, R.id.tv_exam_paper_name, "field 'mTvExamPaperName'", TextView.class);
    target.mRvTiCard = Utils.findRequiredViewAsType(source, R.id.rv_ti_card, "field 'mRvTiCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_commit_paper, "method 'onViewClicked'");
    view_stv_commit_paper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerSheetActivity target = this.target;
    // target doubles as the bound flag: null means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvExamPaperName = null;
    target.mRvTiCard = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_stv_commit_paper.setOnClickListener(null);
    view_stv_commit_paper = null;
  }
}
