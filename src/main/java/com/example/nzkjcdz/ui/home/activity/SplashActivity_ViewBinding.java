/*
 * Binds the splash skip button both as the mBtnSplashSkip field and as the click source for the
 * activity's onClick. The one-argument constructor searches from the window's decor view, so it
 * must run after the activity's content is set. unbind clears the field and the listener, and
 * throws if called twice.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View viewBtnSplashSkip;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // Button and fails with the field's name if it is not.
    view = Utils.findRequiredView(source, R.id.btn_splash_skip, "field 'mBtnSplashSkip' and method 'onClick'");
    target.mBtnSplashSkip = Utils.castView(view, R.id.btn_splash_skip, "field 'mBtnSplashSkip'", Button.class);
    viewBtnSplashSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSplashSkip = null;

    // Detaching the listener drops its reference to the activity.
    viewBtnSplashSkip.setOnClickListener(null);
    viewBtnSplashSkip = null;
  }
}
