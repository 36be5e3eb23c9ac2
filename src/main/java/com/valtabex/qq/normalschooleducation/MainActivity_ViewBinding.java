/*
 * Connects MainActivity's @BindView fields to their views: the constructor finds each id under a
 * source view and assigns it, and unbind sets every field back to null. The one-argument
 * constructor uses the window's decor view as the search root.
 */
package com.valtabex.qq.normalschooleducation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.mMyFragment = Utils.findRequiredViewAsType(source, R.id.myFragment, "field 'mMyFragment'", FrameLayout.class);
    target.mRbHomePractice = Utils.findRequiredViewAsType(source, R.id.rb_home_practice, "field 'mRbHomePractice'", RadioButton.class);
    target.mRbShop = Utils.findRequiredViewAsType(source, R.id.rb_shop, "field 'mRbShop'", RadioButton.class);
    target.mRbMyCourse = Utils.findRequiredViewAsType(source, R.id.rb_my_course, "field 'mRbMyCourse'", RadioButton.class);
    target.mRbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'mRbMine'", RadioButton.class);
    target.mBottomTab = Utils.findRequiredViewAsType(source, R.id.bottom_tab, "field 'mBottomTab'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyFragment = null;
    target.mRbHomePractice = null;
    target.mRbShop = null;
    target.mRbMyCourse = null;
    target.mRbMine = null;
    target.mBottomTab = null;
  }
}
