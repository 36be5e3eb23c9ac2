/*
 * Binds ChapterPracticePagerActivity's question counters, view pager, mode switches and toolbar
 * icons through ButterKnife. Most clickable views are looked up once and used twice: cast into the
 * activity's typed field and given a listener that forwards to onViewClicked(View). ll_back only
 * gets the listener, while iv_back, the two counters and the pager only get a field. Each
 * clickable view is remembered privately, so unbind() can detach its listener after nulling the
 * activity's fields.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.practice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;

/**
 * Binds ChapterPracticePagerActivity's views and click handlers; unbind() may run only once.
 */
public class ChapterPracticePagerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the binding as finished.
   */
  private ChapterPracticePagerActivity target;

  private View view_tv_question_num;

  private View view_tv_share;

  private View view_tv_answer_model;

  private View view_tv_recite_model;

  private View view_cb_collect;

  private View view_iv_btn_set;

  private View view_iv_btn_pf;

  private View view_ll_back;

  @UiThread
  public ChapterPracticePagerActivity_ViewBinding(ChapterPracticePagerActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterPracticePagerActivity_ViewBinding(final ChapterPracticePagerActivity target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field and the listener, and the description names both, so a
    // missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_question_num, "field 'mTvQuestionNum' and method 'onViewClicked'");
    // castView checks the view already found against TextView and throws IllegalStateException
    // naming the field if the type does not match.
    target.mTvQuestionNum = Utils.castView(view, R.id.tv_question_num, "field 'mTvQuestionNum'", TextView.class);
    view_tv_question_num = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    view_tv_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvQuestionRightNum = Utils.findRequiredViewAsType(source, R.id.tv_question_right_num, "field 'mTvQuestionRightNum'", TextView.class);
    target.mTvQuestionWrongNum = Utils.findRequiredViewAsType(source, R.id.tv_question_wrong_num, "field 'mTvQuestionWrongNum'", TextView.class);
    target.mVpAnswerRecite = Utils.findRequiredViewAsType(source, R.id.vp_answer_recite, "field 'mVpAnswerRecite'", ViewPager.class);
    // iv_back is only a field here; the back click is taken by ll_back further down.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_answer_model, "field 'mTvAnswerModel' and method 'onViewClicked'");
    // Cast to the library's ShapeTextView, so the layout must declare that class, or a subclass,
    // for this id and for tv_recite_model.
    target.mTvAnswerModel = Utils.castView(view, R.id.tv_answer_model, "field 'mTvAnswerModel'", ShapeTextView.class);
    view_tv_answer_model = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recite_model, "field 'mTvReciteModel' and method 'onViewClicked'");
    target.mTvReciteModel = Utils.castView(view, R.id.tv_recite_model, "field 'mTvReciteModel'", ShapeTextView.class);
    view_tv_recite_model = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'mCbCollect' and method 'onViewClicked'");
    // For a CheckBox, the click listener runs after the box has toggled, so onViewClicked already
    // sees the new checked state.
    target.mCbCollect = Utils.castView(view, R.id.cb_collect, "field 'mCbCollect'", CheckBox.class);
    view_cb_collect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_set, "field 'mIvBtnSet' and method 'onViewClicked'");
    target.mIvBtnSet = Utils.castView(view, R.id.iv_btn_set, "field 'mIvBtnSet'", ImageView.class);
    view_iv_btn_set = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_pf, "field 'mIvBtnPf' and method 'onViewClicked'");
    target.mIvBtnPf = Utils.castView(view, R.id.iv_btn_pf, "field 'mIvBtnPf'", ImageView.class);
    view_iv_btn_pf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back has no field in the activity; only its clicks are bound.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view_ll_back = view;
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
    // Works on a local copy so this.target can be cleared first, which makes any later call fail
    // the null check.
    ChapterPracticePagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity stops holding the view tree; activity code
    // that touches them after unbind() sees null.
    target.mTvQuestionNum = null;
    target.mTvShare = null;
    target.mTvQuestionRightNum = null;
    target.mTvQuestionWrongNum = null;
    target.mVpAnswerRecite = null;
    target.mIvBack = null;
    target.mTvAnswerModel = null;
    target.mTvReciteModel = null;
    target.mCbCollect = null;
    target.mIvBtnSet = null;
    target.mIvBtnPf = null;

    // Each stored view loses its listener, which would otherwise keep the activity reachable
    // through the captured target.
    view_tv_question_num.setOnClickListener(null);
    view_tv_question_num = null;
    view_tv_share.setOnClickListener(null);
    view_tv_share = null;
    view_tv_answer_model.setOnClickListener(null);
    view_tv_answer_model = null;
    view_tv_recite_model.setOnClickListener(null);
    view_tv_recite_model = null;
    view_cb_collect.setOnClickListener(null);
    view_cb_collect = null;
    view_iv_btn_set.setOnClickListener(null);
    view_iv_btn_set = null;
    view_iv_btn_pf.setOnClickListener(null);
    view_iv_btn_pf = null;
    view_ll_back.setOnClickListener(null);
    view_ll_back = null;
  }
}
