/*
 * Connects MyFragment to its layout. Six display views are looked up and stored in the fragment's
 * fields. Eleven rows and buttons each get a click listener that forwards to MyFragment.onClick,
 * and two of those are also stored as fields. Every clickable view is kept in its own field here
 * so unbind can detach its listener. A lookup fails with an exception naming the field or method
 * when an id is missing or the view has another type.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by the first unbind, which makes a second unbind throw.
   */
  private MyFragment target;

  /**
   * Each viewX field holds one clicked view only so unbind can remove its listener; none is read
   * anywhere else.
   */
  private View viewBtnLogin;

  private View viewTvBespeak;

  private View viewTvCoupon;

  private View viewTvMemberRules;

  private View viewTvInvite;

  private View viewTvAddCar;

  private View viewTvAdvisory;

  private View viewTvQuestion;

  private View viewTvMoney;

  private View viewTvSetIp;

  private View viewTvLogout;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view before it is copied into its own field.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.ll_member = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'll_member'", LinearLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.ll_cars = Utils.findRequiredViewAsType(source, R.id.ll_cars, "field 'll_cars'", LinearLayout.class);
    // btn_login is both a field and a click target, so it is found as a plain View and then cast
    // to Button; the message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    viewBtnLogin = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_bespeak has no field in MyFragment; it is kept here only for its listener.
    view = Utils.findRequiredView(source, R.id.tv_bespeak, "method 'onClick'");
    viewTvBespeak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All eleven listeners call the same onClick, and MyFragment tells the rows apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onClick'");
    viewTvCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_rules, "method 'onClick'");
    viewTvMemberRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onClick'");
    viewTvInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car, "method 'onClick'");
    viewTvAddCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advisory, "method 'onClick'");
    viewTvAdvisory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question, "method 'onClick'");
    viewTvQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money, "method 'onClick'");
    viewTvMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_ip, "method 'onClick'");
    viewTvSetIp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_logout, like btn_login, is bound as a field so refresh can toggle its visibility.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onClick'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    viewTvLogout = view;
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
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views once its layout is gone.
    target.titleBar = null;
    target.ll_member = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.ll_cars = null;
    target.btn_login = null;
    target.tv_logout = null;

    // Clearing each listener removes the view's reference to the listener and, through it, to the
    // captured fragment.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvBespeak.setOnClickListener(null);
    viewTvBespeak = null;
    viewTvCoupon.setOnClickListener(null);
    viewTvCoupon = null;
    viewTvMemberRules.setOnClickListener(null);
    viewTvMemberRules = null;
    viewTvInvite.setOnClickListener(null);
    viewTvInvite = null;
    viewTvAddCar.setOnClickListener(null);
    viewTvAddCar = null;
    viewTvAdvisory.setOnClickListener(null);
    viewTvAdvisory = null;
    viewTvQuestion.setOnClickListener(null);
    viewTvQuestion = null;
    viewTvMoney.setOnClickListener(null);
    viewTvMoney = null;
    viewTvSetIp.setOnClickListener(null);
    viewTvSetIp = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
  }
}
