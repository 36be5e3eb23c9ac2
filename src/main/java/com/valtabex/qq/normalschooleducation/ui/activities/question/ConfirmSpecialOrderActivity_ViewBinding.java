/*
 * Connects ConfirmSpecialOrderActivity to its layout: the constructor looks up each bound view by
 * id, stores it in the activity field and sends clicks on the listed views to onViewClicked. The
 * clickable views are also held here so that unbind can clear their listeners, along with the
 * activity fields.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.question;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class ConfirmSpecialOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null target means unbind already ran.
   */
  private ConfirmSpecialOrderActivity target;

  /**
   * Clickable views are kept here, not only on the activity, so unbind can remove their listeners
   * even for views with no activity field.
   */
  private View ivAgreeView;

  private View ivBackView;

  private View rlAlipyView;

  private View rlWechatView;

  private View rlCouponView;

  private View tvBuyRuleView;

  private View tvConfirmPayView;

  public ConfirmSpecialOrderActivity_ViewBinding(ConfirmSpecialOrderActivity target) {
    // Binds against the activity's decor view, which holds the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmSpecialOrderActivity_ViewBinding(final ConfirmSpecialOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is missing or the view
    // has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'mRvTags'", RecyclerView.class);
    target.mIvAlipy = Utils.findRequiredViewAsType(source, R.id.iv_alipy, "field 'mIvAlipy'", ImageView.class);
    target.mIvWechatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay, "field 'mIvWechatPay'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mEdtInviteCode = Utils.findRequiredViewAsType(source, R.id.edt_invite_code, "field 'mEdtInviteCode'", EditText.class);
    // The agree icon is both a bound field and a click source, so it is found once, cast into the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'mIvAgree' and method 'onViewClicked'");
    target.mIvAgree = Utils.castView(view, R.id.iv_agree, "field 'mIvAgree'", ImageView.class);
    ivAgreeView = view;
    // The debouncing listener ignores rapid repeat clicks before the activity's handler sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'mTvNeedPay'", TextView.class);
    target.mIvVipFlag = Utils.findRequiredViewAsType(source, R.id.iv_vip_flag, "field 'mIvVipFlag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipy, "method 'onViewClicked'");
    rlAlipyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onViewClicked'");
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onViewClicked'");
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_rule, "method 'onViewClicked'");
    tvBuyRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "method 'onViewClicked'");
    tvConfirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmSpecialOrderActivity target = this.target;
    // A second unbind call fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvTags = null;
    target.mIvAlipy = null;
    target.mIvWechatPay = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvCoupon = null;
    target.mEdtInviteCode = null;
    target.mIvAgree = null;
    target.mTvNeedPay = null;
    target.mIvVipFlag = null;

    // Listeners are removed before the references are dropped so the views no longer point back to
    // the activity.
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAlipyView.setOnClickListener(null);
    rlAlipyView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    tvBuyRuleView.setOnClickListener(null);
    tvBuyRuleView = null;
    tvConfirmPayView.setOnClickListener(null);
    tvConfirmPayView = null;
  }
}
