/*
 * Connects MySpreadCodeActivity to its layout. The constructor looks up each annotated view in the
 * source view and stores it in the activity's fields. It also attaches a debouncing click listener
 * to each of the four clickable views, and each listener forwards to onViewClicked. It keeps
 * references to those clickable views, so unbind can remove their listeners and then clear both
 * the activity's fields and its own.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class MySpreadCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private MySpreadCodeActivity target;

  private View view_tv_right;

  private View view_iv_back;

  private View view_ll_send_friend;

  private View view_ll_friend_circle;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be in the
   * window before this runs or the required lookups fail.
   */
  public MySpreadCodeActivity_ViewBinding(MySpreadCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySpreadCodeActivity_ViewBinding(final MySpreadCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field or method, if the
    // id is absent or the view has another type, so a mismatch between layout and fields shows up
    // as soon as binding happens.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_right is both a field and a click target, so it is found once as a View, cast to TextView
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view_tv_right = view;
    // The clicked view is passed through, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    target.mRvPoster = Utils.findRequiredViewAsType(source, R.id.rv_poster, "field 'mRvPoster'", RecyclerView.class);
    target.mTvAgentInfo = Utils.findRequiredViewAsType(source, R.id.tv_agent_info, "field 'mTvAgentInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_friend, "method 'onViewClicked'");
    view_ll_send_friend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend_circle, "method 'onViewClicked'");
    view_ll_friend_circle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySpreadCodeActivity target = this.target;
    // A second unbind fails here instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvQrCode = null;
    target.mRvPoster = null;
    target.mTvAgentInfo = null;

    // Listeners are removed before the references are dropped, because once this class forgets a
    // view it can no longer reach it to detach the listener.
    view_tv_right.setOnClickListener(null);
    view_tv_right = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_ll_send_friend.setOnClickListener(null);
    view_ll_send_friend = null;
    view_ll_friend_circle.setOnClickListener(null);
    view_ll_friend_circle = null;
  }
}
