/*
 * Attaches PersonalInfoActivity to its layout. The constructor resolves the eight view fields from
 * the source view and installs a debouncing click listener on eight clickable views, each
 * forwarding the clicked view to onViewClicked. tv_unbind_wx is both a field and a click target,
 * while the other seven click targets are held only by this class. unbind clears the activity's
 * fields, detaches every listener and drops the held views, and it may run only once.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private PersonalInfoActivity target;

  /**
   * Each view_ field keeps a click target so unbind can remove its listener; seven of them are not
   * stored on the activity at all.
   */
  private View view_tv_unbind_wx;

  private View view_iv_back;

  private View view_ll_head;

  private View view_ll_wx_qr;

  private View view_tv_save_nickname;

  private View view_tv_save_wx;

  private View view_ll_phone;

  private View view_tv_bind_agent;

  /**
   * Binds against the window's decor view, so the activity's layout must already be inflated into
   * the window.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description if the id is
    // missing or the view has another type, so a mismatch between layout and fields fails as soon
    // as the binding is created.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIfvUserIcon = Utils.findRequiredViewAsType(source, R.id.ifv_user_icon, "field 'mIfvUserIcon'", ImageFilterView.class);
    target.mEdtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'mEdtNickname'", EditText.class);
    target.mEdtWxAccount = Utils.findRequiredViewAsType(source, R.id.edt_wx_account, "field 'mEdtWxAccount'", EditText.class);
    target.mIvWxQr = Utils.findRequiredViewAsType(source, R.id.iv_wx_qr, "field 'mIvWxQr'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEdtAgentCode = Utils.findRequiredViewAsType(source, R.id.edt_agent_code, "field 'mEdtAgentCode'", EditText.class);
    // Found once as a plain View and then cast, so the same instance serves as both field and
    // click target.
    view = Utils.findRequiredView(source, R.id.tv_unbind_wx, "field 'mTvUnbindWx' and method 'onViewClicked'");
    target.mTvUnbindWx = Utils.castView(view, R.id.tv_unbind_wx, "field 'mTvUnbindWx'", TextView.class);
    view_tv_unbind_wx = view;
    // The listener debounces rapid repeat clicks and passes the clicked view to onViewClicked,
    // whose switch picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining click targets follow one pattern: find the view, keep it in a view_ field and
    // attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    view_ll_head = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_qr, "method 'onViewClicked'");
    view_ll_wx_qr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_nickname, "method 'onViewClicked'");
    view_tv_save_nickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_wx, "method 'onViewClicked'");
    view_tv_save_wx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    view_ll_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_agent, "method 'onViewClicked'");
    view_tv_bind_agent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Guards against a second unbind, when the view_ fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references after unbinding.
    target.mTvTitle = null;
    target.mIfvUserIcon = null;
    target.mEdtNickname = null;
    target.mEdtWxAccount = null;
    target.mIvWxQr = null;
    target.mTvPhone = null;
    target.mEdtAgentCode = null;
    target.mTvUnbindWx = null;

    // Listeners are detached before the references are nulled, because once this class forgets a
    // view it can no longer reach it to remove the listener.
    view_tv_unbind_wx.setOnClickListener(null);
    view_tv_unbind_wx = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_ll_head.setOnClickListener(null);
    view_ll_head = null;
    view_ll_wx_qr.setOnClickListener(null);
    view_ll_wx_qr = null;
    view_tv_save_nickname.setOnClickListener(null);
    view_tv_save_nickname = null;
    view_tv_save_wx.setOnClickListener(null);
    view_tv_save_wx = null;
    view_ll_phone.setOnClickListener(null);
    view_ll_phone = null;
    view_tv_bind_agent.setOnClickListener(null);
    view_tv_bind_agent = null;
  }
}
