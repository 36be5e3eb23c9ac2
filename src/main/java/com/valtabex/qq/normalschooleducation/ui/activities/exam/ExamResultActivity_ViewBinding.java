/*
 * Wires an ExamResultActivity to its layout. The constructor fills its nine view fields, from the
 * title text to the answer-sheet RecyclerView. It sends taps on the back arrow and on the rank,
 * wrong-analysis and all-analysis buttons to onViewClicked through debouncing listeners. Those
 * four buttons are kept only here, not on the activity, so unbind() can remove their listeners
 * after clearing the fields. unbind() may run only once, since a null target makes a second call
 * throw.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.exam;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class ExamResultActivity_ViewBinding implements Unbinder {
  private ExamResultActivity target;

  /**
   * Each of these four stays non-null from construction until unbind(), which relies on that when
   * it calls setOnClickListener(null).
   */
  private View view_iv_back;

  private View view_stv_rank;

  private View view_stv_wrong_analysis;

  private View view_stv_all_analysis;

  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    // Binds against the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExamResultActivity_ViewBinding(final ExamResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not the requested type, and
    // the message names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvExamPaperName = Utils.findRequiredViewAsType(source, R.id.tv_exam_paper_name, "field 'mTvExamPaperName'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
    target.mTvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'mTvUseTime'", TextView.class);
    target.mTvCorrectNum = Utils.findRequiredViewAsType(source, R.id.tv_correct_num, "field 'mTvCorrectNum'", TextView.class);
    target.mTvIncorrectNum = Utils.findRequiredViewAsType(source, R.id.tv_incorrect_num, "field 'mTvIncorrectNum'", TextView.class);
    target.mTvNoAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_no_answer_num, "field 'mTvNoAnswerNum'", TextView.class);
    target.mRvAnswerSheet = Utils.findRequiredViewAsType(source, R.id.rv_answer_sheet, "field 'mRvAnswerSheet'", RecyclerView.class);
    // The activity declares no field for these buttons, so only the method is named in the lookup
    // description.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    // All four listeners call the same onViewClicked, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_rank, "method 'onViewClicked'");
    view_stv_rank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_wrong_analysis, "method 'onViewClicked'");
    view_stv_wrong_analysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_all_analysis, "method 'onViewClicked'");
    view_stv_all_analysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed; the activity must not touch these views
    // after unbind().
    target.mTvTitle = null;
    target.mTvExamPaperName = null;
    target.mTvScore = null;
    target.mTvTotalScore = null;
    target.mTvUseTime = null;
    target.mTvCorrectNum = null;
    target.mTvIncorrectNum = null;
    target.mTvNoAnswerNum = null;
    target.mRvAnswerSheet = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_stv_rank.setOnClickListener(null);
    view_stv_rank = null;
    view_stv_wrong_analysis.setOnClickListener(null);
    view_stv_wrong_analysis = null;
    view_stv_all_analysis.setOnClickListener(null);
    view_stv_all_analysis = null;
  }
}
