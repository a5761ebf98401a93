/*
 * Binds ChargeActivity's title bar and the ll_bills container by id under a source view, and nulls
 * them in unbind. The one-argument form looks the ids up in the window's decor view. A second
 * unbind throws IllegalStateException, because the first clears target.
 */
package com.example.nzkjcdz.ui.scan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    // Must be a LinearLayout, since ChargeActivity adds and later finds order rows in it by child
    // index.
    target.ll_bills = Utils.findRequiredViewAsType(source, R.id.ll_bills, "field 'll_bills'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.titleBar = null;
    target.ll_bills = null;
  }
}
