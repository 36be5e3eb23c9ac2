/*
 * Connects MyWrongQuestionActivity's three annotated fields and its two click targets to the
 * layout's views, and undoes that in unbind. The back arrow and the export button both call the
 * same onViewClicked(View) and pass the tapped view, which the activity uses to tell them apart.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.question;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.normalschooleducation.R;

public class MyWrongQuestionActivity_ViewBinding implements Unbinder {
  private MyWrongQuestionActivity target;

  /**
   * Held so unbind can remove the listener it set; there is one such field per click target.
   */
  private View view7f0901c1;

  private View view7f090436;

  public MyWrongQuestionActivity_ViewBinding(MyWrongQuestionActivity target) {
    // Searches the whole window through the decor view; a missing id makes findRequiredView fail
    // during construction.
    this(target, target.getWindow().getDecorView());
  }

  public MyWrongQuestionActivity_ViewBinding(final MyWrongQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mCbRightRemove = Utils.findRequiredViewAsType(source, R.id.cb_right_remove, "field 'mCbRightRemove'", CheckBox.class);
    target.mRvWrongClassify = Utils.findRequiredViewAsType(source, R.id.rv_wrong_classify, "field 'mRvWrongClassify'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_dc_wrong_question, "method 'onViewClicked'");
    view7f090436 = view;
    // Debounced like the back arrow, so repeat taps on export in quick succession are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWrongQuestionActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mCbRightRemove = null;
    target.mRvWrongClassify = null;

    // Both listeners are detached and their views released, so neither view keeps a path back to
    // the activity.
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f090436.setOnClickListener(null);
    view7f090436 = null;
  }
}
