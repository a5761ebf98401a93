/*
 * Binds PayActivity's title bar, balance view and amount field, and forwards bt_pay clicks through
 * a DebouncingOnClickListener to the activity's onClick. The one-argument constructor uses the
 * window's decor view as the search root. unbind nulls the fields, removes the listener, and
 * throws if it is called twice.
 */
package com.example.nzkjcdz.ui.money.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Held so unbind can remove the listener set on the pay button.
   */
  private View viewBtPay;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "method 'onClick'");
    viewBtPay = view;
    // The debouncing listener ignores further taps until the main thread re-enables it, so a quick
    // double tap does not call onClick twice in a row.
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
    PayActivity target = this.target;
    // Guards against a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_balance = null;
    target.et_money = null;

    viewBtPay.setOnClickListener(null);
    viewBtPay = null;
  }
}
