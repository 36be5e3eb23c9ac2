/*
 * Binds MyNotesActivity's title, notes list, refresh layout and subject strip from a root view,
 * connects the back button, and releases all of it in unbind. Each lookup requires a view of the
 * given id and type, so a layout missing one of these ids fails at construction with an exception.
 * Back clicks go through a debouncing listener to onViewClicked. unbind clears the four fields and
 * the back button's listener, and throws IllegalStateException if it is called again.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.ui.widgets.MyRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyNotesActivity_ViewBinding implements Unbinder {
  private MyNotesActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view7f0901c1;

  public MyNotesActivity_ViewBinding(MyNotesActivity target) {
    // The decor view is the root of the whole window, so the ids are searched across the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyNotesActivity_ViewBinding(final MyNotesActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvMyNotes = Utils.findRequiredViewAsType(source, R.id.rv_my_notes, "field 'mRvMyNotes'", MyRecycleView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.mRvTopClassify = Utils.findRequiredViewAsType(source, R.id.rv_top_classify, "field 'mRvTopClassify'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyNotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvMyNotes = null;
    target.smartLayout = null;
    target.mRvTopClassify = null;

    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
  }
}
