/*
 * Binds CoursePlayDetailActivity's title, video player and lesson list fields to their views by id
 * and sends back-button taps to onViewClicked through a debouncing listener. unbind clears the
 * three fields and the listener, and throws if it is called a second time.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.ui.widgets.JzvdStdPlayNext;

public class CoursePlayDetailActivity_ViewBinding implements Unbinder {
  private CoursePlayDetailActivity target;

  private View view_iv_back;

  @UiThread
  public CoursePlayDetailActivity_ViewBinding(CoursePlayDetailActivity target) {
    // Ids are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePlayDetailActivity_ViewBinding(final CoursePlayDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The player is looked up as JzvdStdPlayNext, so the layout's jpn_video view must be of that
    // type for the lookup to succeed.
    target.mJpnVideo = Utils.findRequiredViewAsType(source, R.id.jpn_video, "field 'mJpnVideo'", JzvdStdPlayNext.class);
    target.mRvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mRvCourseList'", RecyclerView.class);
    // The back view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePlayDetailActivity target = this.target;
    // A second unbind fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    // After unbind the activity's player field is null, so it must not be used past this point.
    target.mJpnVideo = null;
    target.mRvCourseList = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
  }
}
