/*
 * Connects a PaperRankActivity to its layout through ButterKnife helpers. It finds every podium,
 * list and tab view the activity uses and assigns each to its field. It also wires the two tab
 * views and the back view to the activity's onViewClicked. The tab views get both a field and a
 * listener, while the back view only gets a listener. The three clickable views are remembered so
 * unbind can remove their listeners; unbind also clears every assigned field, and calling it again
 * afterwards throws IllegalStateException.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;

public class PaperRankActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind, which marks the binding as cleared.
   */
  private PaperRankActivity target;

  /**
   * Held only so unbind can detach the click listeners from these views.
   */
  private View tvRightBiteView;

  private View tvTotalQuestionView;

  private View ivBackView;

  /**
   * Searches from the window's decor view, so the layout must already be set on the activity when
   * this runs. A missing id or a wrong view type throws at once, with the description string
   * naming the field.
   */
  public PaperRankActivity_ViewBinding(PaperRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaperRankActivity_ViewBinding(final PaperRankActivity target, View source) {
    this.target = target;

    View view;
    // Both tab views go through findRequiredView and then castView: each is needed as a plain View
    // for the listener and as a ShapeTextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_right_bite, "field 'mTvRightBite' and method 'onViewClicked'");
    target.mTvRightBite = Utils.castView(view, R.id.tv_right_bite, "field 'mTvRightBite'", ShapeTextView.class);
    tvRightBiteView = view;
    // ButterKnife's listener debounces the clicks, and all three clickable views go to one
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total_question, "field 'mTvTotalQuestion' and method 'onViewClicked'");
    target.mTvTotalQuestion = Utils.castView(view, R.id.tv_total_question, "field 'mTvTotalQuestion'", ShapeTextView.class);
    tvTotalQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only bindings with no listener; findRequiredViewAsType does the lookup and the type
    // check in one call.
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
    // The back view gets a listener but no field, since the activity only reacts to its click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The activity reference is nulled before anything else, so a second call fails at the null
   * check and goes no further. Fields are cleared first, then listeners.
   */
  @Override
  public void unbind() {
    PaperRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners keeps a later click on these views from calling into the released
    // activity.
    tvRightBiteView.setOnClickListener(null);
    tvRightBiteView = null;
    tvTotalQuestionView.setOnClickListener(null);
    tvTotalQuestionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
