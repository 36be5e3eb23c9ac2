/*
 * Wires DayPracticeMainActivity to its layout. Five TextViews are looked up and stored in the
 * activity's fields. The views with ids iv_back, stv_continue_practice and stv_again_practice each
 * get a debouncing listener that passes the clicked view to the single target.onViewClicked(View).
 * The view references kept here exist only so unbind() can detach those listeners before it nulls
 * everything.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.practice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class DayPracticeMainActivity_ViewBinding implements Unbinder {
  private DayPracticeMainActivity target;

  private View view_iv_back;

  private View view_stv_continue_practice;

  private View view_stv_again_practice;

  public DayPracticeMainActivity_ViewBinding(DayPracticeMainActivity target) {
    // Searches from the decor view, so the lookups cover the whole window rather than one content
    // subtree.
    this(target, target.getWindow().getDecorView());
  }

  public DayPracticeMainActivity_ViewBinding(final DayPracticeMainActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvDoneQuestions = Utils.findRequiredViewAsType(source, R.id.tv_done_questions, "field 'mTvDoneQuestions'", TextView.class);
    target.mTvAllQuestions = Utils.findRequiredViewAsType(source, R.id.tv_all_questions, "field 'mTvAllQuestions'", TextView.class);
    target.mTvWrongQuestions = Utils.findRequiredViewAsType(source, R.id.tv_wrong_questions, "field 'mTvWrongQuestions'", TextView.class);
    // A missing id throws at bind time, with this description in the message, instead of leaving a
    // null to fail later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    // All three listeners call the same method with the clicked view, so that method has to tell
    // the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_continue_practice, "method 'onViewClicked'");
    view_stv_continue_practice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_again_practice, "method 'onViewClicked'");
    view_stv_again_practice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DayPracticeMainActivity target = this.target;
    // Clearing target first means a second unbind() hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDay = null;
    target.mTvDoneQuestions = null;
    target.mTvAllQuestions = null;
    target.mTvWrongQuestions = null;

    // Each anonymous listener holds the activity, so removing it stops the views from keeping the
    // activity reachable.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_stv_continue_practice.setOnClickListener(null);
    view_stv_continue_practice = null;
    view_stv_again_practice.setOnClickListener(null);
    view_stv_again_practice = null;
  }
}
