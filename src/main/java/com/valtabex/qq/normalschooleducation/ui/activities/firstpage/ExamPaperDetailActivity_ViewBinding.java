/*
 * Connects ExamPaperDetailActivity's annotated fields and its click handler to the views of its
 * layout, and detaches them again. The two-argument constructor looks up each view by id under the
 * source view, assigns seven fields, and gives six views a DebouncingOnClickListener that forwards
 * to onViewClicked. unbind clears those fields and listeners. The one-argument constructor uses
 * the window's decor view as the source, so it must run after the content view is set.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.valtabex.qq.normalschooleducation.R;

public class ExamPaperDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null so that a second call throws.
   */
  private ExamPaperDetailActivity target;

  /**
   * Each of these fields keeps one clicked view so that unbind can remove its listener later.
   */
  private View view2131296705;

  private View view2131297238;

  private View view2131297312;

  private View view2131297335;

  private View view2131297346;

  private View view2131297372;

  public ExamPaperDetailActivity_ViewBinding(ExamPaperDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamPaperDetailActivity_ViewBinding(final ExamPaperDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'mTvExamTitle'", TextView.class);
    target.mTvExamContent = Utils.findRequiredViewAsType(source, R.id.tv_exam_content, "field 'mTvExamContent'", TextView.class);
    target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
    target.mRvTiType = Utils.findRequiredViewAsType(source, R.id.rv_ti_type, "field 'mRvTiType'", RecyclerView.class);
    target.sll_ti_type = Utils.findRequiredViewAsType(source, R.id.sll_ti_type, "field 'sll_ti_type'", ShapeLinearLayout.class);
    // sll_download is both a field and a click target, so it is found once, cast to
    // ShapeLinearLayout for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.sll_download, "field 'sll_download' and method 'onViewClicked'");
    target.sll_download = Utils.castView(view, R.id.sll_download, "field 'sll_download'", ShapeLinearLayout.class);
    view2131297238 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession before passing the view
    // to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back gets no field on the activity; only its listener is set, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_do_exam, "method 'onViewClicked'");
    view2131297335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_look_answer, "method 'onViewClicked'");
    view2131297346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_recite_question, "method 'onViewClicked'");
    view2131297372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_again_start, "method 'onViewClicked'");
    view2131297312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamPaperDetailActivity target = this.target;
    // Makes a second unbind fail immediately instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvExamTitle = null;
    target.mTvExamContent = null;
    target.mTvTotalScore = null;
    target.mRvTiType = null;
    target.sll_ti_type = null;
    target.sll_download = null;

    // Removing each listener stops later clicks from reaching an activity whose fields are now
    // null.
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
    view2131297346.setOnClickListener(null);
    view2131297346 = null;
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
    view2131297312.setOnClickListener(null);
    view2131297312 = null;
  }
}
