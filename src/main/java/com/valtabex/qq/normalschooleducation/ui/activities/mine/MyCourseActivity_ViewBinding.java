/*
 * Connects MyCourseActivity's back arrow, title, course list and SmartRefreshLayout to its fields,
 * and sends back-arrow clicks to its no-argument onViewClicked(). All four lookups happen in the
 * constructor, on the UI thread as the annotations require. unbind() undoes them and detaches the
 * single listener.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtabex.qq.normalschooleducation.R;

/**
 * Binds MyCourseActivity's views and click handlers; unbind() may run only once.
 */
public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  /**
   * Holds the back-arrow view so that unbind() can remove its click listener.
   */
  private View view2131296705;

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is both a field and a click source. It is found once, checked as an ImageView by
    // castView, and then kept for unbind().
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvMyCourse = Utils.findRequiredViewAsType(source, R.id.rv_my_course, "field 'mRvMyCourse'", RecyclerView.class);
    // Only the layout itself is bound here, and this class attaches no refresh or load-more
    // listeners to it.
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRvMyCourse = null;
    target.mSmartLayout = null;

    // Removing the listener ends the anonymous listener's hold on target.
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
  }
}
