/*
 * Connects MyIncomeActivity's seven views to its fields and routes four clickable views, the two
 * tabs, the back arrow and the withdraw button, to its onViewClicked(View). Every lookup happens
 * in the constructor and throws if an id is missing or a view has the wrong type. The four view
 * fields exist only so that unbind() can remove those listeners again.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIncomeActivity_ViewBinding implements Unbinder {
  private MyIncomeActivity target;

  private View view_tv_income_tab;

  private View view_tv_withdraw_tab;

  private View view_iv_back;

  private View view_stv_withdraw;

  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    // The decor view is the search root, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvTotalReward = Utils.findRequiredViewAsType(source, R.id.tv_total_reward, "field 'mTvTotalReward'", TextView.class);
    // Each tab is both a field and a click source. It is found once, cast to TextView for its
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_income_tab, "field 'mTvIncomeTab' and method 'onViewClicked'");
    target.mTvIncomeTab = Utils.castView(view, R.id.tv_income_tab, "field 'mTvIncomeTab'", TextView.class);
    view_tv_income_tab = view;
    // The listener passes the tapped view on, because onViewClicked switches on its id to choose
    // between tab change, back and withdraw.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_tab, "field 'mTvWithdrawTab' and method 'onViewClicked'");
    target.mTvWithdrawTab = Utils.castView(view, R.id.tv_withdraw_tab, "field 'mTvWithdrawTab'", TextView.class);
    view_tv_withdraw_tab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvIncomeDetail = Utils.findRequiredViewAsType(source, R.id.rv_income_detail, "field 'mRvIncomeDetail'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    // iv_back and stv_withdraw have no field in the activity, so only their views are kept, for
    // unbind().
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_withdraw, "method 'onViewClicked'");
    view_stv_withdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyIncomeActivity target = this.target;
    // A second unbind() throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBalance = null;
    target.mTvTotalReward = null;
    target.mTvIncomeTab = null;
    target.mTvWithdrawTab = null;
    target.mRvIncomeDetail = null;
    target.mSmartLayout = null;

    // Each listener captures target, so removing it ends the views' hold on the activity.
    view_tv_income_tab.setOnClickListener(null);
    view_tv_income_tab = null;
    view_tv_withdraw_tab.setOnClickListener(null);
    view_tv_withdraw_tab = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_stv_withdraw.setOnClickListener(null);
    view_stv_withdraw = null;
  }
}
