/*
 * Wires ExamRankActivity's views and click handling, and undoes that wiring. The constructor looks
 * up each required view under a root view, casts it and stores it in the activity's fields. It
 * attaches debouncing click listeners that forward tv_right_bite, tv_total_question and iv_back
 * clicks to onViewClicked. unbind clears those fields, removes the listeners, and can run only
 * once per binding.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.exam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;

public class ExamRankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ExamRankActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewRightBite;

  private View viewTotalQuestion;

  /**
   * With no explicit root, the whole window's decor view is searched for the ids.
   */
  public ExamRankActivity_ViewBinding(ExamRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamRankActivity_ViewBinding(final ExamRankActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is missing or has the wrong type; the quoted description
    // names the field in that error.
    target.sll_top_change = Utils.findRequiredViewAsType(source, R.id.sll_top_change, "field 'sll_top_change'", ShapeLinearLayout.class);
    // tv_right_bite is both a field and a click source, so it is found once, cast into the field,
    // saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right_bite, "field 'mTvRightBite' and method 'onViewClicked'");
    target.mTvRightBite = Utils.castView(view, R.id.tv_right_bite, "field 'mTvRightBite'", ShapeTextView.class);
    viewRightBite = view;
    // The debouncing listener drops a click that comes too soon after another one and forwards the
    // rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total_question, "field 'mTvTotalQuestion' and method 'onViewClicked'");
    target.mTvTotalQuestion = Utils.castView(view, R.id.tv_total_question, "field 'mTvTotalQuestion'", ShapeTextView.class);
    viewTotalQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIfvNumberTwo = Utils.findRequiredViewAsType(source, R.id.ifv_number_two, "field 'mIfvNumberTwo'", ImageFilterView.class);
    target.mTvNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_number_two, "field 'mTvNumberTwo'", TextView.class);
    target.mTvNumberTwoNum = Utils.findRequiredViewAsType(source, R.id.tv_number_two_num, "field 'mTvNumberTwoNum'", TextView.class);
    target.mIfvNumberOne = Utils.findRequiredViewAsType(source, R.id.ifv_number_one, "field 'mIfvNumberOne'", ImageFilterView.class);
    target.mTvNumberOne = Utils.findRequiredViewAsType(source, R.id.tv_number_one, "field 'mTvNumberOne'", TextView.class);
    target.mTvNumberOneNum = Utils.findRequiredViewAsType(source, R.id.tv_number_one_num, "field 'mTvNumberOneNum'", TextView.class);
    target.mIfvNumberThree = Utils.findRequiredViewAsType(source, R.id.ifv_number_three, "field 'mIfvNumberThree'", ImageFilterView.class);
    target.mTvNumberThree = Utils.findRequiredViewAsType(source, R.id.tv_number_three, "field 'mTvNumberThree'", TextView.class);
    target.mTvNumberThreeNum = Utils.findRequiredViewAsType(source, R.id.tv_number_three_num, "field 'mTvNumberThreeNum'", TextView.class);
    target.mRvOtherRank = Utils.findRequiredViewAsType(source, R.id.rv_other_rank, "field 'mRvOtherRank'", RecyclerView.class);
    target.ll_number_one = Utils.findRequiredViewAsType(source, R.id.ll_number_one, "field 'll_number_one'", LinearLayout.class);
    target.ll_number_two = Utils.findRequiredViewAsType(source, R.id.ll_number_two, "field 'll_number_two'", LinearLayout.class);
    target.ll_number_three = Utils.findRequiredViewAsType(source, R.id.ll_number_three, "field 'll_number_three'", LinearLayout.class);
    // iv_back has a click binding but no field, so it is only looked up and saved for unbind, not
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * target is nulled before anything else, so a second unbind hits the null check and throws
   * instead of clearing twice.
   */
  @Override
  public void unbind() {
    ExamRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sll_top_change = null;
    target.mTvRightBite = null;
    target.mTvTotalQuestion = null;
    target.mIfvNumberTwo = null;
    target.mTvNumberTwo = null;
    target.mTvNumberTwoNum = null;
    target.mIfvNumberOne = null;
    target.mTvNumberOne = null;
    target.mTvNumberOneNum = null;
    target.mIfvNumberThree = null;
    target.mTvNumberThree = null;
    target.mTvNumberThreeNum = null;
    target.mRvOtherRank = null;
    target.ll_number_one = null;
    target.ll_number_two = null;
    target.ll_number_three = null;

    // Removing each listener drops the anonymous listener that holds the activity, so the views no
    // longer keep it reachable.
    viewRightBite.setOnClickListener(null);
    viewRightBite = null;
    viewTotalQuestion.setOnClickListener(null);
    viewTotalQuestion = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
