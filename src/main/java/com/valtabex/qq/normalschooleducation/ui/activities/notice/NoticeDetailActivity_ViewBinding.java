/*
 * Connects NoticeDetailActivity to its views. The constructor finds each required id under a root
 * view (by default the window's decor view), assigns the view to the matching activity field, and
 * routes clicks on the back and share views to onViewClicked. unbind reverses this by clearing the
 * fields and listeners. It may run once only; a second call throws IllegalStateException.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  /**
   * The two click views are kept so that unbind can remove their listeners.
   */
  private View view7f0901c1;

  private View view7f0905dc;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // Uses the decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view is not of the given class;
    // the quoted field name is used in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlAddWeb = Utils.findRequiredViewAsType(source, R.id.ll_add_web, "field 'mLlAddWeb'", LinearLayout.class);
    target.mTvReadNums = Utils.findRequiredViewAsType(source, R.id.tv_read_nums, "field 'mTvReadNums'", TextView.class);
    target.mRvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'mRvAttachment'", RecyclerView.class);
    target.mRvCorrelationCourse = Utils.findRequiredViewAsType(source, R.id.rv_correlation_course, "field 'mRvCorrelationCourse'", RecyclerView.class);
    target.rv_summary_list = Utils.findRequiredViewAsType(source, R.id.rv_summary_list, "field 'rv_summary_list'", RecyclerView.class);
    target.mTvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'mTvNoticeTitle'", TextView.class);
    target.mTvPublishData = Utils.findRequiredViewAsType(source, R.id.tv_publish_data, "field 'mTvPublishData'", TextView.class);
    target.mStvNoticeClassify = Utils.findRequiredViewAsType(source, R.id.stv_notice_classify, "field 'mStvNoticeClassify'", ShapeTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901c1 = view;
    // DebouncingOnClickListener filters repeated clicks before doClick passes the view on, so
    // onViewClicked can tell back from share by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_detail, "method 'onViewClicked'");
    view7f0905dc = view;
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
    // The target is read into a local and the field is cleared first, so a second unbind call
    // fails the null check instead of clearing the fields again.
    NoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLlAddWeb = null;
    target.mTvReadNums = null;
    target.mRvAttachment = null;
    target.mRvCorrelationCourse = null;
    target.rv_summary_list = null;
    target.mTvNoticeTitle = null;
    target.mTvPublishData = null;
    target.mStvNoticeClassify = null;

    // Removing the listeners drops the references they hold to the activity.
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f0905dc.setOnClickListener(null);
    view7f0905dc = null;
  }
}
