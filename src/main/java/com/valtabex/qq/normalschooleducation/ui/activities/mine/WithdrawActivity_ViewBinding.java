/*
 * Wires WithdrawActivity to its layout. It assigns seven view fields by id and sends clicks on the
 * back, bind, withdraw-all and confirm views to the single onViewClicked handler, which tells them
 * apart by view id. The four click views are held so unbind can detach their listeners and release
 * the activity.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View ivBackView;

  private View srlWithdrawBindView;

  private View tvAllWithdrawView;

  private View stvConfirmWithdrawView;

  /**
   * Searches from the window's decor view, so the activity's content must be set before binding.
   */
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another class, naming the field in
    // the message, so a mismatched layout fails at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtInputMoney = Utils.findRequiredViewAsType(source, R.id.edt_input_money, "field 'mEdtInputMoney'", EditText.class);
    target.mIvWechatIcon = Utils.findRequiredViewAsType(source, R.id.iv_wechat_icon, "field 'mIvWechatIcon'", ImageView.class);
    target.mTvWechatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'mTvWechatName'", TextView.class);
    target.mLlHaveBind = Utils.findRequiredViewAsType(source, R.id.ll_have_bind, "field 'mLlHaveBind'", LinearLayout.class);
    target.tv_bind_name = Utils.findRequiredViewAsType(source, R.id.tv_bind_name, "field 'tv_bind_name'", TextView.class);
    target.tv_min_withdraw_money = Utils.findRequiredViewAsType(source, R.id.tv_min_withdraw_money, "field 'tv_min_withdraw_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // All four listeners are debouncing: a second tap arriving before the re-enable step posted to
    // the main thread has run is dropped. This cuts down on a double tap on confirm sending two
    // withdrawal requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.srl_withdraw_bind, "method 'onViewClicked'");
    srlWithdrawBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "method 'onViewClicked'");
    tvAllWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm goes through the same handler as the other views; onViewClicked, not this binding,
    // decides between authorizing and withdrawing.
    view = Utils.findRequiredView(source, R.id.stv_confirm_withdraw, "method 'onViewClicked'");
    stvConfirmWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEdtInputMoney = null;
    target.mIvWechatIcon = null;
    target.mTvWechatName = null;
    target.mLlHaveBind = null;
    target.tv_bind_name = null;
    target.tv_min_withdraw_money = null;

    // Detaching the listeners breaks the references from these views back to the activity, since
    // each anonymous listener holds it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    srlWithdrawBindView.setOnClickListener(null);
    srlWithdrawBindView = null;
    tvAllWithdrawView.setOnClickListener(null);
    tvAllWithdrawView = null;
    stvConfirmWithdrawView.setOnClickListener(null);
    stvConfirmWithdrawView = null;
  }
}
