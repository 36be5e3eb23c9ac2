/*
 * Binds MyMessageActivity's view fields and back-button handler from a root view, and undoes that
 * in unbind. Each required lookup by id and type fails with an exception if the view is missing,
 * so a layout without these ids fails at construction. Back clicks pass through a debouncing
 * listener to onViewClicked. unbind nulls the activity's fields, detaches the click listener and
 * throws IllegalStateException if called a second time.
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

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view7f0901c1;

  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // The decor view is the root of the whole window, so the ids are searched across the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mRvMessage'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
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
    MyMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvMessage = null;
    target.mSmartLayout = null;

    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
  }
}
