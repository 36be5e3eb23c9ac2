/*
 * Connects FeedbackActivity's title, input and grid fields to its layout, and sends taps on both
 * the back view and the commit view to the one onViewClicked, which tells them apart by id. Both
 * listeners are debouncing. unbind clears the fields, detaches both listeners and throws if called
 * a second time.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.ui.widgets.MyGridView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view7f0901c1;

  private View view7f09042a;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Looks the views up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtInputContent = Utils.findRequiredViewAsType(source, R.id.edt_input_content, "field 'mEdtInputContent'", EditText.class);
    target.mGvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'mGvPic'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_commit, "method 'onViewClicked'");
    view7f09042a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEdtInputContent = null;
    target.mGvPic = null;

    // The kept view references let unbind remove both click listeners.
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f09042a.setOnClickListener(null);
    view7f09042a = null;
  }
}
