/*
 * Binds ChapterPracticeResultActivity's five text views and its again button into the activity's
 * fields. Clicks on back, look-wrong and again are sent to onViewClicked(View). The again button
 * is looked up once and used both as a field and as a click target, while the other two clickable
 * views get no field. unbind() nulls the fields, detaches the three listeners and may run only
 * once.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.practice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;
import com.allen.library.shape.ShapeTextView;

public class ChapterPracticeResultActivity_ViewBinding implements Unbinder {
  private ChapterPracticeResultActivity target;

  private View view_iv_back;

  private View view_stv_look_wrong;

  private View view_stv_again_practice;

  public ChapterPracticeResultActivity_ViewBinding(ChapterPracticeResultActivity target) {
    // The decor view is the search root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ChapterPracticeResultActivity_ViewBinding(final ChapterPracticeResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException carrying the quoted field
    // name.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvChapterName = Utils.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'mTvChapterName'", TextView.class);
    target.mTvRightNum = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'mTvRightNum'", TextView.class);
    target.mTvWrongNum = Utils.findRequiredViewAsType(source, R.id.tv_wrong_num, "field 'mTvWrongNum'", TextView.class);
    target.mTvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'mTvAccuracy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_again_practice, "field 'mStvAgainPractice' and method 'onViewClicked'");
    // The view must be a ShapeTextView to match the field's type; the activity shows or hides it
    // according to sourceType.
    target.mStvAgainPractice = Utils.castView(view, R.id.stv_again_practice, "field 'mStvAgainPractice'", ShapeTextView.class);
    view_stv_again_practice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_look_wrong, "method 'onViewClicked'");
    view_stv_look_wrong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChapterPracticeResultActivity target = this.target;
    // target is null only after an earlier unbind(), and this call refuses to repeat it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvChapterName = null;
    target.mTvRightNum = null;
    target.mTvWrongNum = null;
    target.mTvAccuracy = null;
    target.mStvAgainPractice = null;

    // Clearing the listeners removes the views' hold on the activity, which the anonymous
    // listeners capture.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_stv_look_wrong.setOnClickListener(null);
    view_stv_look_wrong = null;
    view_stv_again_practice.setOnClickListener(null);
    view_stv_again_practice = null;
  }
}
