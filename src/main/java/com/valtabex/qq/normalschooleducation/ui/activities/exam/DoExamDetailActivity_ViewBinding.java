/*
 * Looks up seven views of a DoExamDetailActivity by id and stores them in its fields. Six of them
 * are hooked to onViewClicked through ButterKnife's debouncing listener; the view pager only gets
 * a field. Each clickable view is also kept in a private field of the binding so unbind() can
 * later take its listener off. unbind() clears the activity's fields first, then the listeners,
 * and uses a null target to reject a second call.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.exam;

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

import com.valtabex.qq.normalschooleducation.R;

/**
 * Binds DoExamDetailActivity's views and click handlers; unbind() may run only once.
 */
public class DoExamDetailActivity_ViewBinding implements Unbinder {
  private DoExamDetailActivity target;

  /**
   * These six fields hold exactly the views given a listener below; view2131296705 holds the
   * iv_back view.
   */
  private View view_cb_collect;

  private View view_iv_btn_pf;

  private View view_iv_btn_set;

  private View view2131296705;

  private View view_tv_question_num;

  private View view_tv_share;

  @UiThread
  public DoExamDetailActivity_ViewBinding(DoExamDetailActivity target) {
    // Uses the decor view, so this constructor works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoExamDetailActivity_ViewBinding(final DoExamDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing id reports both
    // uses. findRequiredView throws when the id is absent, and castView throws when the view is
    // not a CheckBox.
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'mCbCollect' and method 'onViewClicked'");
    target.mCbCollect = Utils.castView(view, R.id.cb_collect, "field 'mCbCollect'", CheckBox.class);
    view_cb_collect = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // It then passes the view on so onViewClicked can branch on its id.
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
    view = Utils.findRequiredView(source, R.id.iv_btn_set, "field 'mIvBtnSet' and method 'onViewClicked'");
    target.mIvBtnSet = Utils.castView(view, R.id.iv_btn_set, "field 'mIvBtnSet'", ImageView.class);
    view_iv_btn_set = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_num, "field 'mTvQuestionNum' and method 'onViewClicked'");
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
    // The pager has no click handler, so no view field is kept for it and unbind() only nulls the
    // activity's field.
    target.mVpRealTi = Utils.findRequiredViewAsType(source, R.id.vp_real_ti, "field 'mVpRealTi'", ViewPager.class);
  }

  /**
   * Subclasses that override this must call super so these references are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    DoExamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbCollect = null;
    target.mIvBtnPf = null;
    target.mIvBtnSet = null;
    target.mIvBack = null;
    target.mTvQuestionNum = null;
    target.mTvShare = null;
    target.mVpRealTi = null;

    // Detaching the listeners removes the anonymous listeners' hold on the old activity from the
    // views.
    view_cb_collect.setOnClickListener(null);
    view_cb_collect = null;
    view_iv_btn_pf.setOnClickListener(null);
    view_iv_btn_pf = null;
    view_iv_btn_set.setOnClickListener(null);
    view_iv_btn_set = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view_tv_question_num.setOnClickListener(null);
    view_tv_question_num = null;
    view_tv_share.setOnClickListener(null);
    view_tv_share = null;
  }
}
