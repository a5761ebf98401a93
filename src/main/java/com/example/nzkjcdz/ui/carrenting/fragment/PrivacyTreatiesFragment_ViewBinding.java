/*
 * Binds the single titleBarLayout field of PrivacyTreatiesFragment from the view with id titleBar,
 * and clears it on unbind. A second unbind throws IllegalStateException because the first call
 * nulls target.
 */
package com.example.nzkjcdz.ui.carrenting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class PrivacyTreatiesFragment_ViewBinding implements Unbinder {
  private PrivacyTreatiesFragment target;

  @UiThread
  public PrivacyTreatiesFragment_ViewBinding(PrivacyTreatiesFragment target, View source) {
    this.target = target;

    // The field name differs from the id, so the error message names the field rather than the id.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyTreatiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
  }
}
