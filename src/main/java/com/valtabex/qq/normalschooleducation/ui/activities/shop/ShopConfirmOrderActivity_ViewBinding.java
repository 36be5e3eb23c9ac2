/*
 * Binds ShopConfirmOrderActivity's address, goods, combo, coupon, invite-code, payment and price
 * views into its fields. It also sends ten click targets to the activity's single
 * onViewClicked(View), which tells them apart by the passed view's id. Three views are both fields
 * and click targets, looked up once for both roles: the select-address text and the two
 * invite-code boxes. unbind() nulls all twenty-four fields and detaches all ten listeners in the
 * same order they were set.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.valtabex.qq.normalschooleducation.R;

/**
 * Binds ShopConfirmOrderActivity's views and click handlers; unbind() may run only once.
 */
public class ShopConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind(). Null marks the bindings as already
   * cleared.
   */
  private ShopConfirmOrderActivity target;

  /**
   * Each view_ field below, and view2131296705, keeps one click target so that unbind() can clear
   * its listener. None of them is read anywhere else in this class.
   */
  private View view_tv_select_address;

  /**
   * The two invite-code boxes are stored on the target as TextView and also take clicks. A tap on
   * either reaches onViewClicked rather than only focusing it.
   */
  private View view_edt_invite_code;

  private View view_edt_invite_code_one;

  private View view2131296705;

  private View view_tv_modify_address;

  /**
   * The two payment rows take the clicks, while their indicator images mIvWechatPay and mIvAlipy
   * are bound separately without listeners.
   */
  private View view_rl_wechat;

  private View view_rl_alipy;

  /**
   * The buy button, whose debouncing listener turns a fast double tap into one onViewClicked call.
   */
  private View view_tv_buy;

  /**
   * The coupon rows take clicks, while the texts inside them, mTvCoupon and mTvCouponOne, are
   * plain fields.
   */
  private View view_rl_coupon;

  private View view_rl_coupon_one;

  @UiThread
  public ShopConfirmOrderActivity_ViewBinding(ShopConfirmOrderActivity target) {
    // Using the decor view as root searches the whole window, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopConfirmOrderActivity_ViewBinding(final ShopConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Found once with findRequiredView and then type-checked by castView. The description names
    // both the field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'mTvSelectAddress' and method 'onViewClicked'");
    target.mTvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'mTvSelectAddress'", TextView.class);
    view_tv_select_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards the tapped view, so adding a click target here
        // also needs a matching case in the activity's onViewClicked.
        target.onViewClicked(p0);
      }
    });
    target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mTvAddressName'", TextView.class);
    target.mTvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'mTvAddressPhone'", TextView.class);
    target.mTvAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_address_content, "field 'mTvAddressContent'", TextView.class);
    target.mLlAddressContent = Utils.findRequiredViewAsType(source, R.id.ll_address_content, "field 'mLlAddressContent'", LinearLayout.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    // tv_goods_gg, like the other fields, is assigned by name. A rename in the activity must be
    // mirrored here and in unbind().
    target.tv_goods_gg = Utils.findRequiredViewAsType(source, R.id.tv_goods_gg, "field 'tv_goods_gg'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvCouponOne = Utils.findRequiredViewAsType(source, R.id.tv_coupon_one, "field 'mTvCouponOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_invite_code, "field 'mEdtInviteCode' and method 'onViewClicked'");
    // castView returns a TextView here, so the activity's field type must accept a TextView.
    target.mEdtInviteCode = Utils.castView(view, R.id.edt_invite_code, "field 'mEdtInviteCode'", TextView.class);
    view_edt_invite_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_invite_code_one, "field 'mEdtInviteCodeOne' and method 'onViewClicked'");
    target.mEdtInviteCodeOne = Utils.castView(view, R.id.edt_invite_code_one, "field 'mEdtInviteCodeOne'", TextView.class);
    view_edt_invite_code_one = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to tv_combo_yh the views are fields only, and no listener is attached to them.
    target.mIvWechatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay, "field 'mIvWechatPay'", ImageView.class);
    target.mIvAlipy = Utils.findRequiredViewAsType(source, R.id.iv_alipy, "field 'mIvAlipy'", ImageView.class);
    target.mRvComboInfo = Utils.findRequiredViewAsType(source, R.id.rv_combo_info, "field 'mRvComboInfo'", RecyclerView.class);
    target.mRvComboInfoOne = Utils.findRequiredViewAsType(source, R.id.rv_combo_info_one, "field 'mRvComboInfoOne'", RecyclerView.class);
    target.sll_show_address = Utils.findRequiredViewAsType(source, R.id.sll_show_address, "field 'sll_show_address'", ShapeLinearLayout.class);
    target.mSllNormalGoods = Utils.findRequiredViewAsType(source, R.id.sll_normal_goods, "field 'mSllNormalGoods'", ShapeLinearLayout.class);
    target.mSllCombineGoods = Utils.findRequiredViewAsType(source, R.id.sll_combine_goods, "field 'mSllCombineGoods'", ShapeLinearLayout.class);
    target.mTvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'mTvNeedPay'", TextView.class);
    target.mSllComboOrderInfo = Utils.findRequiredViewAsType(source, R.id.sll_combo_order_info, "field 'mSllComboOrderInfo'", ShapeLinearLayout.class);
    // Expects the ConstraintLayout utils ImageFilterView. A layout that used another image class
    // under this id would make the lookup throw.
    target.ifv_goods_pic = Utils.findRequiredViewAsType(source, R.id.ifv_goods_pic, "field 'ifv_goods_pic'", ImageFilterView.class);
    target.tv_combo_yh = Utils.findRequiredViewAsType(source, R.id.tv_combo_yh, "field 'tv_combo_yh'", TextView.class);
    // The remaining seven views are click-only. They are found for their listener alone and not
    // stored on the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_address, "method 'onViewClicked'");
    view_tv_modify_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both payment rows go to the same handler, which receives the row that was tapped.
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onViewClicked'");
    view_rl_wechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipy, "method 'onViewClicked'");
    view_rl_alipy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    view_tv_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onViewClicked'");
    view_rl_coupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon_one, "method 'onViewClicked'");
    view_rl_coupon_one = view;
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
    ShopConfirmOrderActivity target = this.target;
    // A repeated unbind() throws here instead of failing on the already-null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSelectAddress = null;
    target.mTvAddressName = null;
    target.mTvAddressPhone = null;
    target.mTvAddressContent = null;
    target.mLlAddressContent = null;
    target.mTvGoodsName = null;
    target.tv_goods_gg = null;
    target.mTvGoodsPrice = null;
    target.mTvCoupon = null;
    target.mTvCouponOne = null;
    target.mEdtInviteCode = null;
    target.mEdtInviteCodeOne = null;
    target.mIvWechatPay = null;
    target.mIvAlipy = null;
    target.mRvComboInfo = null;
    target.mRvComboInfoOne = null;
    target.sll_show_address = null;
    target.mSllNormalGoods = null;
    target.mSllCombineGoods = null;
    target.mTvNeedPay = null;
    target.mSllComboOrderInfo = null;
    target.ifv_goods_pic = null;
    target.tv_combo_yh = null;

    // Clearing the listeners removes the views' hold on the anonymous listeners, which capture the
    // activity.
    view_tv_select_address.setOnClickListener(null);
    view_tv_select_address = null;
    view_edt_invite_code.setOnClickListener(null);
    view_edt_invite_code = null;
    view_edt_invite_code_one.setOnClickListener(null);
    view_edt_invite_code_one = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view_tv_modify_address.setOnClickListener(null);
    view_tv_modify_address = null;
    view_rl_wechat.setOnClickListener(null);
    view_rl_wechat = null;
    view_rl_alipy.setOnClickListener(null);
    view_rl_alipy = null;
    view_tv_buy.setOnClickListener(null);
    view_tv_buy = null;
    view_rl_coupon.setOnClickListener(null);
    view_rl_coupon = null;
    view_rl_coupon_one.setOnClickListener(null);
    view_rl_coupon_one = null;
  }
}
