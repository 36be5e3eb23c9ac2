/*
 * Binds the three views MyCourseFragment uses, with no click handling, and clears them again in
 * unbind.
 */
package com.valtabex.qq.normalschooleducation.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtabex.qq.normalschooleducation.R;

public class MyCourseFragment_ViewBinding implements Unbinder {
  private MyCourseFragment target;

  @UiThread
  public MyCourseFragment_ViewBinding(MyCourseFragment target, View source) {
    // Each lookup throws at binding time if the id is missing or the view has another type.
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvMyCourse = Utils.findRequiredViewAsType(source, R.id.rv_my_course, "field 'mRvMyCourse'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseFragment target = this.target;
    // Nulling the target first makes a second unbind throw; afterwards the fragment's three view
    // fields are null, which its success callback checks before finishing the refresh.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvMyCourse = null;
    target.mSmartLayout = null;
  }
}
