/*
 * Connects GoodsDetailActivity to its layout in one constructor pass and undoes it in unbind().
 * Plain lookups fill the activity's view fields. A clickable view is found once; where the
 * activity also keeps it as a field, that same instance is cast into the field and given a
 * listener. Each of the twelve listeners is debounced and passes the clicked view to
 * target.onViewClicked(View), the one place that decides what each tap does. The view* fields are
 * kept only so unbind() can detach those listeners later.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.ui.widgets.DragLinearLayout;

/**
 * Binds GoodsDetailActivity's views and click handlers; unbind() may run only once.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(); null marks the binding as already
   * released.
   */
  private GoodsDetailActivity target;

  private View view_rl_select_specification;

  private View view_dl_kf;

  private View view_rl_course_table;

  private View view_rl_select_combo;

  private View view_rl_teacher_desc;

  private View view_tv_buy;

  /**
   * Holds the iv_back view and, like the other view* fields, is kept only for unbind().
   */
  private View view2131296705;

  private View view_tv_look_course;

  private View view_tv_get_course;

  private View view_iv_share_goods;

  private View view_rl_detail_desc;

  private View view_rl_evaluation;

  /**
   * Uses the decor view as the search root, so the lookups span the entire window.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below throws IllegalStateException if the id is absent or the view is of another
   * type, and the description string names the field or method in the message. A layout missing
   * any of these ids therefore fails this constructor.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It has to be copied into its view* field before the next
    // lookup overwrites it.
    View view;
    // RecyclerViews are only looked up here; nothing in this class sets their layout managers or
    // adapters.
    target.mRvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'mRvEvaluation'", RecyclerView.class);
    target.mRvCourseTags = Utils.findRequiredViewAsType(source, R.id.rv_course_tags, "field 'mRvCourseTags'", RecyclerView.class);
    target.ll_add_text = Utils.findRequiredViewAsType(source, R.id.ll_add_text, "field 'll_add_text'", LinearLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCourseZq = Utils.findRequiredViewAsType(source, R.id.tv_course_zq, "field 'mTvCourseZq'", TextView.class);
    target.mCbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'mCbCollect'", CheckBox.class);
    target.tv_course_desc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tv_course_desc'", TextView.class);
    target.mLlDetailDesc = Utils.findRequiredViewAsType(source, R.id.ll_detail_desc, "field 'mLlDetailDesc'", LinearLayout.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.mRvCourseTable = Utils.findRequiredViewAsType(source, R.id.rv_course_table, "field 'mRvCourseTable'", RecyclerView.class);
    target.mRvTeacherDesc = Utils.findRequiredViewAsType(source, R.id.rv_teacher_desc, "field 'mRvTeacherDesc'", RecyclerView.class);
    target.mTvCourseNums = Utils.findRequiredViewAsType(source, R.id.tv_course_nums, "field 'mTvCourseNums'", TextView.class);
    target.tv_have_buys_one = Utils.findRequiredViewAsType(source, R.id.tv_have_buys_one, "field 'tv_have_buys_one'", TextView.class);
    target.mRlYh = Utils.findRequiredViewAsType(source, R.id.rl_yh, "field 'mRlYh'", RelativeLayout.class);
    target.tv_have_buys_two = Utils.findRequiredViewAsType(source, R.id.tv_have_buys_two, "field 'tv_have_buys_two'", TextView.class);
    target.tv_gift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tv_gift'", TextView.class);
    // Found as a plain View first so one lookup serves both the field and the listener; castView
    // then checks that the view really is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_select_specification, "field 'rl_select_specification' and method 'onViewClicked'");
    target.rl_select_specification = Utils.castView(view, R.id.rl_select_specification, "field 'rl_select_specification'", RelativeLayout.class);
    view_rl_select_specification = view;
    // target is final so the anonymous listener can capture it, and the listener holds the
    // activity until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dl_kf, "field 'dl_kf' and method 'onViewClicked'");
    // A view with this id that is not a DragLinearLayout fails the cast here.
    target.dl_kf = Utils.castView(view, R.id.dl_kf, "field 'dl_kf'", DragLinearLayout.class);
    view_dl_kf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIndicatorCourseTable = Utils.findRequiredViewAsType(source, R.id.indicator_course_table, "field 'mIndicatorCourseTable'", ShapeTextView.class);
    target.mIndicatorDetailDesc = Utils.findRequiredViewAsType(source, R.id.indicator_detail_desc, "field 'mIndicatorDetailDesc'", ShapeTextView.class);
    target.mIndicatorEvaluation = Utils.findRequiredViewAsType(source, R.id.indicator_evaluation, "field 'mIndicatorEvaluation'", ShapeTextView.class);
    target.mIndicatorTeacherDesc = Utils.findRequiredViewAsType(source, R.id.indicator_teacher_desc, "field 'mIndicatorTeacherDesc'", ShapeTextView.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    target.mTvCombo = Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'mTvCombo'", TextView.class);
    target.mTvCourseTable = Utils.findRequiredViewAsType(source, R.id.tv_course_table, "field 'mTvCourseTable'", TextView.class);
    target.mTvDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_detail_desc, "field 'mTvDetailDesc'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'mTvEvaluation'", TextView.class);
    target.mTvHaveBuys = Utils.findRequiredViewAsType(source, R.id.tv_have_buys, "field 'mTvHaveBuys'", TextView.class);
    target.mTvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'mTvSpecification'", TextView.class);
    target.mTvTeacherDesc = Utils.findRequiredViewAsType(source, R.id.tv_teacher_desc, "field 'mTvTeacherDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_course_table, "field 'rl_course_table' and method 'onViewClicked'");
    target.rl_course_table = Utils.castView(view, R.id.rl_course_table, "field 'rl_course_table'", RelativeLayout.class);
    view_rl_course_table = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These containers get no listener in this class; the activity can use them only through its
    // fields.
    target.rl_need_pay = Utils.findRequiredViewAsType(source, R.id.rl_need_pay, "field 'rl_need_pay'", RelativeLayout.class);
    target.rl_not_pay = Utils.findRequiredViewAsType(source, R.id.rl_not_pay, "field 'rl_not_pay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_select_combo, "field 'rl_select_combo' and method 'onViewClicked'");
    target.rl_select_combo = Utils.castView(view, R.id.rl_select_combo, "field 'rl_select_combo'", RelativeLayout.class);
    view_rl_select_combo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_teacher_desc, "field 'rl_teacher_desc' and method 'onViewClicked'");
    target.rl_teacher_desc = Utils.castView(view, R.id.rl_teacher_desc, "field 'rl_teacher_desc'", RelativeLayout.class);
    view_rl_teacher_desc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_to_look = Utils.findRequiredViewAsType(source, R.id.rl_to_look, "field 'rl_to_look'", RelativeLayout.class);
    // From here on the clickable views are not stored in the activity; only this class holds them,
    // for listener removal in unbind().
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    view_tv_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back is routed to the same onViewClicked as every other click here, so back handling lives
    // in that method too.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_course, "method 'onViewClicked'");
    view_tv_look_course = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_course, "method 'onViewClicked'");
    view_tv_get_course = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_goods, "method 'onViewClicked'");
    view_iv_share_goods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rl_detail_desc and rl_evaluation rows are clickable, while their content (mLlDetailDesc,
    // mRvEvaluation) is bound above as separate fields.
    view = Utils.findRequiredView(source, R.id.rl_detail_desc, "method 'onViewClicked'");
    view_rl_detail_desc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_evaluation, "method 'onViewClicked'");
    view_rl_evaluation = view;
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
    GoodsDetailActivity target = this.target;
    // Because target is nulled before anything else, a repeat call fails here with a clear message
    // rather than a NullPointerException on the already-cleared view* fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor so the activity holds no views after unbinding. A
    // field added to the constructor needs a matching line here.
    target.mRvEvaluation = null;
    target.mRvCourseTags = null;
    target.ll_add_text = null;
    target.mTvPrice = null;
    target.mTvCourseZq = null;
    target.mCbCollect = null;
    target.tv_course_desc = null;
    target.mLlDetailDesc = null;
    target.tv_goods_name = null;
    target.mRvCourseTable = null;
    target.mRvTeacherDesc = null;
    target.mTvCourseNums = null;
    target.tv_have_buys_one = null;
    target.mRlYh = null;
    target.tv_have_buys_two = null;
    target.tv_gift = null;
    target.rl_select_specification = null;
    target.dl_kf = null;
    target.mIndicatorCourseTable = null;
    target.mIndicatorDetailDesc = null;
    target.mIndicatorEvaluation = null;
    target.mIndicatorTeacherDesc = null;
    target.mLlPrice = null;
    target.mTvCombo = null;
    target.mTvCourseTable = null;
    target.mTvDetailDesc = null;
    target.mTvEndTime = null;
    target.mTvEvaluation = null;
    target.mTvHaveBuys = null;
    target.mTvSpecification = null;
    target.mTvTeacherDesc = null;
    target.rl_course_table = null;
    target.rl_need_pay = null;
    target.rl_not_pay = null;
    target.rl_select_combo = null;
    target.rl_teacher_desc = null;
    target.rl_to_look = null;

    // Detaching each listener stops the views from referencing the activity. Nulling the view*
    // fields then stops this object from referencing the views.
    view_rl_select_specification.setOnClickListener(null);
    view_rl_select_specification = null;
    view_dl_kf.setOnClickListener(null);
    view_dl_kf = null;
    view_rl_course_table.setOnClickListener(null);
    view_rl_course_table = null;
    view_rl_select_combo.setOnClickListener(null);
    view_rl_select_combo = null;
    view_rl_teacher_desc.setOnClickListener(null);
    view_rl_teacher_desc = null;
    view_tv_buy.setOnClickListener(null);
    view_tv_buy = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view_tv_look_course.setOnClickListener(null);
    view_tv_look_course = null;
    view_tv_get_course.setOnClickListener(null);
    view_tv_get_course = null;
    view_iv_share_goods.setOnClickListener(null);
    view_iv_share_goods = null;
    view_rl_detail_desc.setOnClickListener(null);
    view_rl_detail_desc = null;
    view_rl_evaluation.setOnClickListener(null);
    view_rl_evaluation = null;
  }
}
