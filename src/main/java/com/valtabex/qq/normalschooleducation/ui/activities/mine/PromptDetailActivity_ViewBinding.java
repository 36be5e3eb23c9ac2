/*
 * Binds PromptDetailActivity's title and list views from the source view and attaches a debouncing
 * listener on the back button that calls the no-argument onViewClicked; unbind, allowed only once,
 * clears both fields and removes that listener.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class PromptDetailActivity_ViewBinding implements Unbinder {
  private PromptDetailActivity target;

  private View view_iv_back;

  public PromptDetailActivity_ViewBinding(PromptDetailActivity target) {
    // Uses the decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public PromptDetailActivity_ViewBinding(final PromptDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvPromptDetail = Utils.findRequiredViewAsType(source, R.id.rv_prompt_detail, "field 'mRvPromptDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PromptDetailActivity target = this.target;
    // A second call throws here, before any already-cleared reference is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvPromptDetail = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
  }
}
