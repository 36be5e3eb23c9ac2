/*
 * Binds and unbinds the five views behind WelcomePageOneActivity's @BindView fields. The
 * one-argument constructor searches the activity window's decor view. The two-argument form looks
 * up each id under source, fails if the view is missing or of the wrong class, and writes it into
 * the matching field. unbind nulls those fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.login;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class WelcomePageOneActivity_ViewBinding implements Unbinder {
  private WelcomePageOneActivity target;

  public WelcomePageOneActivity_ViewBinding(WelcomePageOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomePageOneActivity_ViewBinding(WelcomePageOneActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is not found or the view has
    // a different class.
    target.mRvExamTarget = Utils.findRequiredViewAsType(source, R.id.rv_exam_target, "field 'mRvExamTarget'", RecyclerView.class);
    target.mRvExamSchoolLevel = Utils.findRequiredViewAsType(source, R.id.rv_exam_school_level, "field 'mRvExamSchoolLevel'", RecyclerView.class);
    target.mRvExamSubject = Utils.findRequiredViewAsType(source, R.id.rv_exam_subject, "field 'mRvExamSubject'", RecyclerView.class);
    target.mLlSchoolLevel = Utils.findRequiredViewAsType(source, R.id.ll_school_level, "field 'mLlSchoolLevel'", LinearLayout.class);
    target.mLlSubject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'mLlSubject'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WelcomePageOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvExamTarget = null;
    target.mRvExamSchoolLevel = null;
    target.mRvExamSubject = null;
    target.mLlSchoolLevel = null;
    target.mLlSubject = null;
  }
}
