/*
 * Looks up MyRedressWrongActivity's title, correction list, subject tab list and refresh layout in
 * a view tree and assigns them to the activity's fields, and makes the back button call
 * onViewClicked; unbind clears the same fields and listener.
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

public class MyRedressWrongActivity_ViewBinding implements Unbinder {
  private MyRedressWrongActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View view2131296705;

  public MyRedressWrongActivity_ViewBinding(MyRedressWrongActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyRedressWrongActivity_ViewBinding(final MyRedressWrongActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvRedressWrong = Utils.findRequiredViewAsType(source, R.id.rv_redress_wrong, "field 'mRvRedressWrong'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.mRvTopClassify = Utils.findRequiredViewAsType(source, R.id.rv_top_classify, "field 'mRvTopClassify'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyRedressWrongActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvRedressWrong = null;
    target.smartLayout = null;
    target.mRvTopClassify = null;

    view2131296705.setOnClickListener(null);
    view2131296705 = null;
  }
}
