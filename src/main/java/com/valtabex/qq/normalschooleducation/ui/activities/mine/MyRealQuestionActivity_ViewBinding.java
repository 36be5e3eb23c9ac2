/*
 * Binds MyRealQuestionActivity's title text, question list and refresh layout from a view tree
 * into the activity's fields, and makes back-button clicks call onViewClicked; unbind undoes each
 * of these.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRealQuestionActivity_ViewBinding implements Unbinder {
  private MyRealQuestionActivity target;

  /**
   * Holds the back view so unbind can detach its click listener later.
   */
  private View view2131296705;

  public MyRealQuestionActivity_ViewBinding(MyRealQuestionActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyRealQuestionActivity_ViewBinding(final MyRealQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvRealQuestion = Utils.findRequiredViewAsType(source, R.id.rv_real_question, "field 'mRvRealQuestion'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296705 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyRealQuestionActivity target = this.target;
    // Clearing target first makes a second unbind call fail fast instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvRealQuestion = null;
    target.smartLayout = null;

    view2131296705.setOnClickListener(null);
    view2131296705 = null;
  }
}
