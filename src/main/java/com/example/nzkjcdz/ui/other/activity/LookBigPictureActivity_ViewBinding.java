/*
 * Binds LookBigPictureActivity's single ViewPager from the layout and clears it again in unbind,
 * which throws if it is called a second time.
 */
package com.example.nzkjcdz.ui.other.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;

public class LookBigPictureActivity_ViewBinding implements Unbinder {
  private LookBigPictureActivity target;

  @UiThread
  public LookBigPictureActivity_ViewBinding(LookBigPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookBigPictureActivity_ViewBinding(LookBigPictureActivity target, View source) {
    this.target = target;

    // Fails at bind time if viewPager is missing or is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookBigPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
