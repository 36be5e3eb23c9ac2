/*
 * Binds StudyRecordActivity's title and ten statistic TextViews, and routes the back arrow's click
 * to onViewClicked(), using Butter Knife. The constructor performs every lookup up front, and
 * unbind() reverses that work a single time by clearing the fields and the listener.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class StudyRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null and uses that to reject a second call.
   */
  private StudyRecordActivity target;

  /**
   * Kept only so unbind() can detach the back arrow's listener.
   */
  private View view_iv_back;

  /**
   * Activity entry point: searches the window's decor view, so the layout must already be set.
   */
  public StudyRecordActivity_ViewBinding(StudyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws, naming the field, when the id is missing or its view is
   * not a TextView.
   */
  public StudyRecordActivity_ViewBinding(final StudyRecordActivity target, View source) {
    this.target = target;

    View view;
    // Assigned in the same order the activity declares the fields; a failure partway leaves the
    // earlier ones set and no binding object.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'mTvAnswerNum'", TextView.class);
    target.mTvTodayNum = Utils.findRequiredViewAsType(source, R.id.tv_today_num, "field 'mTvTodayNum'", TextView.class);
    target.mTvAccurate = Utils.findRequiredViewAsType(source, R.id.tv_accurate, "field 'mTvAccurate'", TextView.class);
    target.mTvCorrectNum = Utils.findRequiredViewAsType(source, R.id.tv_correct_num, "field 'mTvCorrectNum'", TextView.class);
    target.mTvIncorrectNum = Utils.findRequiredViewAsType(source, R.id.tv_incorrect_num, "field 'mTvIncorrectNum'", TextView.class);
    target.mTvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'mTvQuestionNum'", TextView.class);
    target.mTvSurplusNum = Utils.findRequiredViewAsType(source, R.id.tv_surplus_num, "field 'mTvSurplusNum'", TextView.class);
    target.mTvMyCorrectNum = Utils.findRequiredViewAsType(source, R.id.tv_my_correct_num, "field 'mTvMyCorrectNum'", TextView.class);
    target.mTvMyIncorrectNum = Utils.findRequiredViewAsType(source, R.id.tv_my_incorrect_num, "field 'mTvMyIncorrectNum'", TextView.class);
    target.mTvMyNoteNum = Utils.findRequiredViewAsType(source, R.id.tv_my_note_num, "field 'mTvMyNoteNum'", TextView.class);
    // The back arrow is bound only for its click, with no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    // The debouncing listener suppresses rapid repeat taps so finish() is requested once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudyRecordActivity target = this.target;
    // Calling unbind() twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvAnswerNum = null;
    target.mTvTodayNum = null;
    target.mTvAccurate = null;
    target.mTvCorrectNum = null;
    target.mTvIncorrectNum = null;
    target.mTvQuestionNum = null;
    target.mTvSurplusNum = null;
    target.mTvMyCorrectNum = null;
    target.mTvMyIncorrectNum = null;
    target.mTvMyNoteNum = null;

    // The listener captures the activity, so it is removed before the cached view is dropped.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
  }
}
