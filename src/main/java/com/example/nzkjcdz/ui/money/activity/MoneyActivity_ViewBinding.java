/*
 * Binds MoneyActivity's title bar, balance and account text views from the inflated layout, and
 * sends recharge button clicks to the activity's onClick. The one-argument constructor searches
 * from the window's decor view. unbind nulls every bound field and removes the button listener so
 * the activity is no longer referenced, and it may run only once.
 */
package com.example.nzkjcdz.ui.money.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class MoneyActivity_ViewBinding implements Unbinder {
  private MoneyActivity target;

  /**
   * Kept only so unbind can detach the click listener from the recharge button.
   */
  private View viewBtRecharge;

  @UiThread
  public MoneyActivity_ViewBinding(MoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyActivity_ViewBinding(final MoneyActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    // findRequiredView throws if the layout has no bt_recharge, so a layout without it fails when
    // binding rather than when tapped.
    view = Utils.findRequiredView(source, R.id.bt_recharge, "method 'onClick'");
    viewBtRecharge = view;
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
    MoneyActivity target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_balance = null;
    target.tv_account = null;

    viewBtRecharge.setOnClickListener(null);
    viewBtRecharge = null;
  }
}
