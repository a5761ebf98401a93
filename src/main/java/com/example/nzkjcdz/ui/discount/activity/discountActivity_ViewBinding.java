/*
 * Binds discountActivity's views for Butter Knife: construction finds the titleBar view, checks it
 * is a TitleBarLayout and stores it in mTitleBar, and unbind clears it again.
 */
package com.example.nzkjcdz.ui.discount.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class discountActivity_ViewBinding implements Unbinder {
  private discountActivity target;

  @UiThread
  public discountActivity_ViewBinding(discountActivity target) {
    // With no source view given, the activity window's decor view is the root searched for the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public discountActivity_ViewBinding(discountActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    discountActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
