/*
 * Connects a ScanActivity to its layout by looking up the barcode view, title text and title bar
 * under a root view and storing them in the activity's fields. It also wires iv_back to
 * onViewClicked(). The one-argument constructor searches the window's decor view, so the content
 * view must be set first. unbind() may run only once; it clears the three fields and removes the
 * back listener.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.firstpage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * Kept only so unbind() can remove the listener from iv_back.
   */
  private View backView;

  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.mBarcodeView = Utils.findRequiredViewAsType(source, R.id.dbv, "field 'mBarcodeView'", DecoratedBarcodeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.rl_personal_back = Utils.findRequiredViewAsType(source, R.id.rl_personal_back, "field 'rl_personal_back'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked() takes no argument, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // target doubles as the bound flag, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarcodeView = null;
    target.mTvTitle = null;
    target.rl_personal_back = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
