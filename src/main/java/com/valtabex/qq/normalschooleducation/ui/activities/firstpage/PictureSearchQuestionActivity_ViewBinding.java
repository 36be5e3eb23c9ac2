/*
 * Wires the picture-search question screen's views into fields of a PictureSearchQuestionActivity
 * and sends clicks from seven controls to its one onViewClicked(View) method, which tells them
 * apart by the view passed in. The constructor looks up each view under a root view and throws if
 * an id is missing or has the wrong type. It also keeps its own reference to every clickable view.
 * unbind() may run once after that: it nulls the activity's fields, detaches every click listener
 * and drops the kept references.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;

public class PictureSearchQuestionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in; it is set to null by unbind(), and that null is how a
   * second unbind() is detected.
   */
  private PictureSearchQuestionActivity target;

  /**
   * The View fields below are kept only so unbind() can remove the listeners set here; ll_back has
   * no activity field, so llBackView is its only reference.
   */
  private View tvAnswerModelView;

  private View tvReciteModelView;

  private View tvQuestionNumView;

  private View ivBtnPfView;

  private View ivBtnSetView;

  private View tvShareView;

  private View llBackView;

  /**
   * Searches under the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public PictureSearchQuestionActivity_ViewBinding(PictureSearchQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureSearchQuestionActivity_ViewBinding(final PictureSearchQuestionActivity target,
      View source) {
    this.target = target;

    // view is reused for each clickable control: find it once, cast it into the activity field,
    // remember it, then attach the listener.
    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_answer_model, "field 'mTvAnswerModel' and method 'onViewClicked'");
    target.mTvAnswerModel = Utils.castView(view, R.id.tv_answer_model, "field 'mTvAnswerModel'", ShapeTextView.class);
    tvAnswerModelView = view;
    // Every control forwards the clicked View itself, so onViewClicked must branch on its id; the
    // debouncing listener ignores clicks that follow a handled one in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recite_model, "field 'mTvReciteModel' and method 'onViewClicked'");
    target.mTvReciteModel = Utils.castView(view, R.id.tv_recite_model, "field 'mTvReciteModel'", ShapeTextView.class);
    tvReciteModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVpAnswerRecite = Utils.findRequiredViewAsType(source, R.id.vp_answer_recite, "field 'mVpAnswerRecite'", ViewPager.class);
    target.mCbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'mCbCollect'", CheckBox.class);
    target.mTvQuestionRightNum = Utils.findRequiredViewAsType(source, R.id.tv_question_right_num, "field 'mTvQuestionRightNum'", TextView.class);
    target.mTvQuestionWrongNum = Utils.findRequiredViewAsType(source, R.id.tv_question_wrong_num, "field 'mTvQuestionWrongNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_question_num, "field 'mTvQuestionNum' and method 'onViewClicked'");
    target.mTvQuestionNum = Utils.castView(view, R.id.tv_question_num, "field 'mTvQuestionNum'", TextView.class);
    tvQuestionNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_pf, "field 'mIvBtnPf' and method 'onViewClicked'");
    target.mIvBtnPf = Utils.castView(view, R.id.iv_btn_pf, "field 'mIvBtnPf'", ImageView.class);
    ivBtnPfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_set, "field 'mIvBtnSet' and method 'onViewClicked'");
    target.mIvBtnSet = Utils.castView(view, R.id.iv_btn_set, "field 'mIvBtnSet'", ImageView.class);
    ivBtnSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rv_question_tab only gets its field and has no click route from this binding.
    target.rv_question_tab = Utils.findRequiredViewAsType(source, R.id.rv_question_tab, "field 'rv_question_tab'", RecyclerView.class);
    // ll_back is bound only for its click, so nothing on the activity points at it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PictureSearchQuestionActivity target = this.target;
    // A second unbind() throws here instead of silently passing, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that runs later sees null views instead of detached ones.
    target.mIvBack = null;
    target.mTvAnswerModel = null;
    target.mTvReciteModel = null;
    target.mVpAnswerRecite = null;
    target.mCbCollect = null;
    target.mTvQuestionRightNum = null;
    target.mTvQuestionWrongNum = null;
    target.mTvQuestionNum = null;
    target.mIvBtnPf = null;
    target.mIvBtnSet = null;
    target.mTvShare = null;
    target.rv_question_tab = null;

    // Each listener captures the activity through the final target, so removing it stops the views
    // from referencing the activity.
    tvAnswerModelView.setOnClickListener(null);
    tvAnswerModelView = null;
    tvReciteModelView.setOnClickListener(null);
    tvReciteModelView = null;
    tvQuestionNumView.setOnClickListener(null);
    tvQuestionNumView = null;
    ivBtnPfView.setOnClickListener(null);
    ivBtnPfView = null;
    ivBtnSetView.setOnClickListener(null);
    ivBtnSetView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
