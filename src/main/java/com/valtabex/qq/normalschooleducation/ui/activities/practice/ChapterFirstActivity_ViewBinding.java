/*
 * Connects ChapterFirstActivity's fields and click handler to the views of its layout. The
 * constructor finds each required view under the root, casts it to the field's type and stores it
 * in the activity. It also gives seven clickable views a DebouncingOnClickListener that forwards
 * to onViewClicked, and keeps those seven views so unbind can later remove their listeners. unbind
 * clears the activity's fields and the kept views, and it may run only once.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.practice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class ChapterFirstActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private ChapterFirstActivity target;

  private View ivAdvertiseView;

  private View cbOnlyLookKgView;

  private View ivBackView;

  private View stvContinuePracticeView;

  private View stvAgainPracticeView;

  private View ivDeleteAdvertiseView;

  private View rlChapterWrongsView;

  public ChapterFirstActivity_ViewBinding(ChapterFirstActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChapterFirstActivity_ViewBinding(final ChapterFirstActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the quoted field in its message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIfvHead = Utils.findRequiredViewAsType(source, R.id.ifv_head, "field 'mIfvHead'", ImageFilterView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAllQuestions = Utils.findRequiredViewAsType(source, R.id.tv_all_questions, "field 'mTvAllQuestions'", TextView.class);
    target.mTvDoneQuestions = Utils.findRequiredViewAsType(source, R.id.tv_done_questions, "field 'mTvDoneQuestions'", TextView.class);
    target.tv_wrong_questions = Utils.findRequiredViewAsType(source, R.id.tv_wrong_questions, "field 'tv_wrong_questions'", TextView.class);
    // The ad image is both a field and a click source, so it is looked up once as a plain View,
    // then cast and given a listener; the checkbox below follows the same steps.
    view = Utils.findRequiredView(source, R.id.iv_advertise, "field 'mIvAdvertise' and method 'onViewClicked'");
    target.mIvAdvertise = Utils.castView(view, R.id.iv_advertise, "field 'mIvAdvertise'", ImageView.class);
    ivAdvertiseView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too quickly, before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCvAdvertise = Utils.findRequiredViewAsType(source, R.id.cv_advertise, "field 'mCvAdvertise'", CardView.class);
    view = Utils.findRequiredView(source, R.id.cb_only_look_kg, "field 'cb_only_look_kg' and method 'onViewClicked'");
    target.cb_only_look_kg = Utils.castView(view, R.id.cb_only_look_kg, "field 'cb_only_look_kg'", CheckBox.class);
    cbOnlyLookKgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and the four views after it have no field in the activity; only the kept reference
    // holds each of them for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_continue_practice, "method 'onViewClicked'");
    stvContinuePracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_again_practice, "method 'onViewClicked'");
    stvAgainPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_advertise, "method 'onViewClicked'");
    ivDeleteAdvertiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chapter_wrongs, "method 'onViewClicked'");
    rlChapterWrongsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChapterFirstActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references once unbinding is done.
    target.mTvTitle = null;
    target.mIfvHead = null;
    target.mTvName = null;
    target.mTvAllQuestions = null;
    target.mTvDoneQuestions = null;
    target.tv_wrong_questions = null;
    target.mIvAdvertise = null;
    target.mCvAdvertise = null;
    target.cb_only_look_kg = null;

    // Removing each listener stops later clicks from reaching the activity, whose view fields are
    // now null.
    ivAdvertiseView.setOnClickListener(null);
    ivAdvertiseView = null;
    cbOnlyLookKgView.setOnClickListener(null);
    cbOnlyLookKgView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    stvContinuePracticeView.setOnClickListener(null);
    stvContinuePracticeView = null;
    stvAgainPracticeView.setOnClickListener(null);
    stvAgainPracticeView = null;
    ivDeleteAdvertiseView.setOnClickListener(null);
    ivDeleteAdvertiseView = null;
    rlChapterWrongsView.setOnClickListener(null);
    rlChapterWrongsView = null;
  }
}
