/*
 * Binds the views of a FirstSearchActivity to its fields and sends clicks on four views to its
 * onViewClicked method, using ButterKnife helpers. The constructor looks up each required view
 * under the given root and casts it where a field receives it. It also keeps each clickable view
 * so that unbind can detach its listener later. unbind is meant to run once after the constructor:
 * it clears the activity's fields and listeners, and a second call throws IllegalStateException.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.valtabex.qq.normalschooleducation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FirstSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private FirstSearchActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; iv_back and sll_pzst
   * have no matching field in the activity.
   */
  private View tvCurrentKmView;

  private View sllSearchPzView;

  private View ivBackView;

  private View sllPzstView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs, or the required lookups throw.
   */
  public FirstSearchActivity_ViewBinding(FirstSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirstSearchActivity_ViewBinding(final FirstSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description text only feeds the exception ButterKnife throws when the id is missing,
    // naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_current_km, "field 'mTvCurrentKm' and method 'onViewClicked'");
    target.mTvCurrentKm = Utils.castView(view, R.id.tv_current_km, "field 'mTvCurrentKm'", TextView.class);
    tvCurrentKmView = view;
    // The debouncing listener drops a click that lands before the previous click's handling has
    // finished on the main thread. Every bound view forwards to the same onViewClicked, which has
    // to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtSearchContent = Utils.findRequiredViewAsType(source, R.id.edt_search_content, "field 'mEdtSearchContent'", EditText.class);
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
    target.mLlCurrentSearch = Utils.findRequiredViewAsType(source, R.id.ll_current_search, "field 'mLlCurrentSearch'", LinearLayout.class);
    target.mRvHaveSearch = Utils.findRequiredViewAsType(source, R.id.rv_have_search, "field 'mRvHaveSearch'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sll_search_pz, "field 'sll_search_pz' and method 'onViewClicked'");
    target.sll_search_pz = Utils.castView(view, R.id.sll_search_pz, "field 'sll_search_pz'", ShapeLinearLayout.class);
    sllSearchPzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; the activity keeps no field for the back view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sll_pzst, "method 'onViewClicked'");
    sllPzstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FirstSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCurrentKm = null;
    target.mEdtSearchContent = null;
    target.mRvHistory = null;
    target.mLlCurrentSearch = null;
    target.mRvHaveSearch = null;
    target.smartLayout = null;
    target.sll_search_pz = null;

    // Detaching the listeners keeps a later click on a view that outlives the binding from
    // reaching the released activity.
    tvCurrentKmView.setOnClickListener(null);
    tvCurrentKmView = null;
    sllSearchPzView.setOnClickListener(null);
    sllSearchPzView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    sllPzstView.setOnClickListener(null);
    sllPzstView = null;
  }
}
