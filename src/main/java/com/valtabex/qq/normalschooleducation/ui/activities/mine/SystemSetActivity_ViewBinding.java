/*
 * Connects SystemSetActivity to its layout through ButterKnife. The constructor looks up the title
 * and three check boxes into the activity's fields. It points the clicks of nine views at the
 * activity's single onViewClicked(View), which tells them apart by the clicked view. Each
 * clickable view is also kept in a private field so that unbind() can remove its listener later.
 * The binding must be created after the activity's content view is set, and unbind() ends it for
 * good.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class SystemSetActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind(), which is how a second unbind() is
   * detected.
   */
  private SystemSetActivity target;

  /**
   * Kept only to detach the listener in unbind(); the activity has no field for this view, and the
   * same holds for the other clickable views below.
   */
  private View view_iv_back;

  private View view_tv_clear_record;

  private View view_tv_my_equipment;

  private View view_tv_check_update;

  private View view_tv_privacy;

  private View view_tv_user_agreement;

  private View view_tv_change_phone;

  private View view_tv_delete_user;

  private View view_stv_logout;

  public SystemSetActivity_ViewBinding(SystemSetActivity target) {
    // Searches the whole window from the decor view, so the layout must already be set on the
    // activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SystemSetActivity_ViewBinding(final SystemSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent from the layout or the view has another type, so a layout change fails at bind time
    // rather than at first use.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The three check boxes are bound only as fields; no click listener is attached to them here.
    target.mCbSkipNext = Utils.findRequiredViewAsType(source, R.id.cb_skip_next, "field 'mCbSkipNext'", CheckBox.class);
    target.mCbAddWrong = Utils.findRequiredViewAsType(source, R.id.cb_add_wrong, "field 'mCbAddWrong'", CheckBox.class);
    target.mCbRightRemove = Utils.findRequiredViewAsType(source, R.id.cb_right_remove, "field 'mCbRightRemove'", CheckBox.class);
    // The local is reused for every clickable view, so each result is copied to its own field
    // right away, before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    // The anonymous listener captures the final target, so the activity stays reachable from this
    // view until unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_record, "method 'onViewClicked'");
    view_tv_clear_record = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_equipment, "method 'onViewClicked'");
    view_tv_my_equipment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_update, "method 'onViewClicked'");
    view_tv_check_update = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    view_tv_privacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    view_tv_user_agreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "method 'onViewClicked'");
    view_tv_change_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_user, "method 'onViewClicked'");
    view_tv_delete_user = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_logout, "method 'onViewClicked'");
    view_stv_logout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemSetActivity target = this.target;
    // A second unbind() throws rather than passing silently, because the first one already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer holds the view tree; code that
    // touches them after unbind() sees null.
    target.mTvTitle = null;
    target.mCbSkipNext = null;
    target.mCbAddWrong = null;
    target.mCbRightRemove = null;

    // Removing the listeners drops the views' references to the activity, which each anonymous
    // listener holds through target.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_clear_record.setOnClickListener(null);
    view_tv_clear_record = null;
    view_tv_my_equipment.setOnClickListener(null);
    view_tv_my_equipment = null;
    view_tv_check_update.setOnClickListener(null);
    view_tv_check_update = null;
    view_tv_privacy.setOnClickListener(null);
    view_tv_privacy = null;
    view_tv_user_agreement.setOnClickListener(null);
    view_tv_user_agreement = null;
    view_tv_change_phone.setOnClickListener(null);
    view_tv_change_phone = null;
    view_tv_delete_user.setOnClickListener(null);
    view_tv_delete_user = null;
    view_stv_logout.setOnClickListener(null);
    view_stv_logout = null;
  }
}
