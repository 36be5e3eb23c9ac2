/*
 * Binds the purchase-success screen. The title and tip views become fields, and the look-goods
 * button serves as both a field and a click target. Back and look-order are click targets only.
 * All three clicks go to onViewClicked(View), which receives the tapped view. unbind() nulls the
 * three fields and detaches the three listeners, and it may run only once.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.normalschooleducation.R;

/**
 * Binds ShopBuySuccessActivity's views and click handlers; unbind() may run only once.
 */
public class ShopBuySuccessActivity_ViewBinding implements Unbinder {
  private ShopBuySuccessActivity target;

  /**
   * This field, view2131296705 and view_stv_look_order exist only so that unbind() can clear each
   * view's listener.
   */
  private View view_stv_look_goods;

  private View view2131296705;

  private View view_stv_look_order;

  @UiThread
  public ShopBuySuccessActivity_ViewBinding(ShopBuySuccessActivity target) {
    // Binding against the decor view needs the activity's content view to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopBuySuccessActivity_ViewBinding(final ShopBuySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    // One lookup serves both roles. The description names the field and the method, so a missing
    // id reports both.
    view = Utils.findRequiredView(source, R.id.stv_look_goods, "field 'mStvLookGoods' and method 'onViewClicked'");
    // castView checks that the found view is a ShapeTextView and throws with the quoted field name
    // if it is not. The target field's type must accept that class.
    target.mStvLookGoods = Utils.castView(view, R.id.stv_look_goods, "field 'mStvLookGoods'", ShapeTextView.class);
    view_stv_look_goods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is not stored on the target. It is found only to attach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_look_order, "method 'onViewClicked'");
    view_stv_look_order = view;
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
    ShopBuySuccessActivity target = this.target;
    // The target reference doubles as the bound state. Null means the bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTips = null;
    target.mStvLookGoods = null;

    // Each listener holds the activity through the captured target, so clearing it lets the
    // activity be released.
    view_stv_look_goods.setOnClickListener(null);
    view_stv_look_goods = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view_stv_look_order.setOnClickListener(null);
    view_stv_look_order = null;
  }
}
