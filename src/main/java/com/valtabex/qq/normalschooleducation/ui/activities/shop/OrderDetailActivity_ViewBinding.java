/*
 * Looks up each required view of the order detail screen by id, stores it in the activity's
 * fields, and wires the back button to the activity's no-argument onViewClicked. The one-argument
 * constructor binds against the window's decor view, so the activity's content view must already
 * be set; the two-argument form accepts any root. unbind() reverses the work: it clears the stored
 * target, nulls every field it filled and detaches the back button's listener.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

/**
 * Binds OrderDetailActivity's views and click handlers; unbind() may run only once.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(). A null here is how a second
   * unbind() is detected.
   */
  private OrderDetailActivity target;

  /**
   * The back button, kept only so that unbind() can remove its click listener.
   */
  private View view2131296705;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searching the decor view covers the whole window, so the lookups below can reach any view in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text names the field in that error, so a layout change fails here rather than as
    // a null later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    target.mLlAddressContent = Utils.findRequiredViewAsType(source, R.id.ll_address_content, "field 'mLlAddressContent'", LinearLayout.class);
    target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mTvAddressName'", TextView.class);
    target.mTvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'mTvAddressPhone'", TextView.class);
    target.mTvAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_address_content, "field 'mTvAddressContent'", TextView.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    target.mTvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'mTvRealPay'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296705 = view;
    // The debouncing listener drops a click that comes right after another, so a double tap on
    // back calls onViewClicked once. The listener captures target, which is why unbind() must
    // detach it.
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
    OrderDetailActivity target = this.target;
    // On a repeated call the fields would already be null and view2131296705 would throw a
    // NullPointerException, so this check fails first with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvOrderState = null;
    target.mLlAddressContent = null;
    target.mTvAddressName = null;
    target.mTvAddressPhone = null;
    target.mTvAddressContent = null;
    target.mRvGoods = null;
    target.mTvTotalPrice = null;
    target.mTvDiscount = null;
    target.mTvRealPay = null;
    target.mTvOrderNumber = null;
    target.mTvCreateTime = null;
    target.mTvPayTime = null;

    // Detaching the listener drops the view's reference to the anonymous listener, and through it
    // to the activity.
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
  }
}
