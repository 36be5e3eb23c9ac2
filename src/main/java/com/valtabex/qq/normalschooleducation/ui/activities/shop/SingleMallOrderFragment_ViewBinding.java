/*
 * Binds a fragment's order list and refresh layout from the root view passed in, and clears both
 * in unbind(). There is no constructor that finds the root itself, and no click handlers.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtabex.qq.normalschooleducation.R;

/**
 * Binds SingleMallOrderFragment's views; unbind() may run only once.
 */
public class SingleMallOrderFragment_ViewBinding implements Unbinder {
  private SingleMallOrderFragment target;

  @UiThread
  public SingleMallOrderFragment_ViewBinding(SingleMallOrderFragment target, View source) {
    this.target = target;

    // Both lookups throw, naming the field, if the id is missing from source or the view has the
    // wrong class.
    target.mRvHd = Utils.findRequiredViewAsType(source, R.id.rv_hd, "field 'mRvHd'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleMallOrderFragment target = this.target;
    // Throws on a second unbind(), because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHd = null;
    target.smartLayout = null;
  }
}
