/*
 * Connects the views of UpdateQuestionActivity's layout to that activity's fields and sends clicks
 * on seven views to its single onViewClicked handler, which gets the clicked view and must tell
 * the views apart itself. The constructor looks up every view by id under the source view. Each
 * lookup fails if a required view is missing or has the wrong type. unbind undoes both the fields
 * and the listeners, and it may run only once per binding.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.ui.widgets.MyGridView;

public class UpdateQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: unbind sets it to null, and a second unbind then throws.
   */
  private UpdateQuestionActivity target;

  /**
   * The clickable views are kept here so unbind can take their listeners off again; the back,
   * contain-answer and commit views have no field on the target, so this is their only reference.
   */
  private View rightClickView;

  private View selectProvinceClickView;

  private View selectCityClickView;

  private View pictureClickView;

  private View backClickView;

  private View containAnswerClickView;

  private View commitClickView;

  public UpdateQuestionActivity_ViewBinding(UpdateQuestionActivity target) {
    // Binds against the window's decor view, so the layout must already be set on the window or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateQuestionActivity_ViewBinding(final UpdateQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the listener; the description string is only used in
    // the error message when the id is missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    rightClickView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_select_province, "field 'mStvSelectProvince' and method 'onViewClicked'");
    target.mStvSelectProvince = Utils.castView(view, R.id.stv_select_province, "field 'mStvSelectProvince'", ShapeTextView.class);
    selectProvinceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_select_city, "field 'mStvSelectCity' and method 'onViewClicked'");
    target.mStvSelectCity = Utils.castView(view, R.id.stv_select_city, "field 'mStvSelectCity'", ShapeTextView.class);
    selectCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvContainAnswer = Utils.findRequiredViewAsType(source, R.id.iv_contain_answer, "field 'mIvContainAnswer'", ImageView.class);
    target.mEdtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'mEdtRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture' and method 'onViewClicked'");
    target.mIvPicture = Utils.castView(view, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    pictureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'mTvTextNum'", TextView.class);
    target.mTvPhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'mTvPhotoNum'", TextView.class);
    target.mGvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'mGvPic'", MyGridView.class);
    // The back, contain-answer and commit views are bound for their clicks only; the activity
    // keeps no field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_contain_answer, "method 'onViewClicked'");
    containAnswerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_commit, "method 'onViewClicked'");
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a failure part way through still leaves this binding
    // marked as cleared.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind; code that reads them
    // later sees null.
    target.mTvTitle = null;
    target.tv_right = null;
    target.tv_tips = null;
    target.mStvSelectProvince = null;
    target.mStvSelectCity = null;
    target.mIvContainAnswer = null;
    target.mEdtRealName = null;
    target.mIvPicture = null;
    target.mTvTextNum = null;
    target.mTvPhotoNum = null;
    target.mGvPic = null;

    // The anonymous listeners capture the final target, so removing them drops the views'
    // reference back to the activity.
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    selectProvinceClickView.setOnClickListener(null);
    selectProvinceClickView = null;
    selectCityClickView.setOnClickListener(null);
    selectCityClickView = null;
    pictureClickView.setOnClickListener(null);
    pictureClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    containAnswerClickView.setOnClickListener(null);
    containAnswerClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
