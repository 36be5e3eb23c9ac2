/*
 * Wires ShopFragment's fields and click handler to the inflated layout. The constructor finds each
 * required view in source, casts it and stores it in the fragment. It gives the advertisement
 * image and the search icon debouncing click listeners that forward to onViewClicked. unbind
 * clears those fields and listeners and may run only once.
 */
package com.valtabex.qq.normalschooleducation.ui.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  private View ifvAdvertiseView;

  private View ivSearchView;

  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    target.mRvShopClassify = Utils.findRequiredViewAsType(source, R.id.rv_shop_classify, "field 'mRvShopClassify'", RecyclerView.class);
    target.mRvShopGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop_goods, "field 'mRvShopGoods'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    View view;
    // This view becomes both a field and a click source, so it is kept in ifvAdvertiseView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ifv_advertise, "field 'ifv_advertise' and method 'onViewClicked'");
    target.ifv_advertise = Utils.castView(view, R.id.ifv_advertise, "field 'ifv_advertise'", ImageFilterView.class);
    ifvAdvertiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEdtSearchContent = Utils.findRequiredViewAsType(source, R.id.edt_search_content, "field 'mEdtSearchContent'", EditText.class);
    // The search icon gets only a click listener and no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvShopClassify = null;
    target.mRvShopGoods = null;
    target.smartLayout = null;
    target.ifv_advertise = null;
    target.mEdtSearchContent = null;

    // Removing the listeners drops their references to the fragment.
    ifvAdvertiseView.setOnClickListener(null);
    ifvAdvertiseView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
