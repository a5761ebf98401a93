/*
 * Binds the views of TerminalDetailsFragment's layout to the fragment's fields and routes taps on
 * seven of them to its onClick, then undoes all of it in unbind. The constructor looks up every
 * view under source, casts it to its declared type and stores it on target; clickable views are
 * also kept in this class's own fields. unbind must run once, after the constructor: it clears
 * target's view fields, then detaches each stored listener. The target field doubles as the bound
 * or unbound flag that both methods share.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;

import lecho.lib.hellocharts.view.PieChartView;

/**
 * View bindings for the terminal details fragment
 */

public class TerminalDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and treats an already-null
   * value as a repeated call.
   */
  private TerminalDetailsFragment target;

  /**
   * These seven fields keep the views that got click listeners, so unbind() can detach each listener
   * later.
   */
  private View viewIvBack;

  private View viewIvRefresh;

  private View viewBtOpenCharge;

  private View viewRlMode;

  private View viewIvFixError;

  private View viewLlDetails;

  private View viewBtBespeak;

  /**
   * Runs on the UI thread and needs a source that contains every listed id, since each lookup here
   * is a required one: a missing id or a view of the wrong class throws an exception whose text
   * comes from the description string.
   */
  @UiThread
  public TerminalDetailsFragment_ViewBinding(TerminalDetailsFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the onClick method, so a missing iv_back is
    // reported against both in the exception text.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Keeping the uncast View here, apart from target.iv_back, lets unbind still reach the view
    // after it has nulled the fragment's field.
    viewIvBack = view;
    // ButterKnife's debouncing listener passes a click on to doClick only when no other debounced
    // click is in flight, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views route into the same target.onClick, which has to tell them apart
        // by view id.
        target.onClick(p0);
      }
    });
    // iv_refresh is wired the same way; adding another clickable view also means adding a stored
    // field like viewIvRefresh and a detach step in unbind.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'onClick'");
    target.iv_refresh = Utils.castView(view, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    viewIvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not kept in this
    // class; unbind only nulls them on target.
    target.iv_item_select_state = Utils.findRequiredViewAsType(source, R.id.iv_item_select_state, "field 'iv_item_select_state'", ImageView.class);
    target.tv_gun_name = Utils.findRequiredViewAsType(source, R.id.tv_gun_name, "field 'tv_gun_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_fast = Utils.findRequiredViewAsType(source, R.id.tv_fast, "field 'tv_fast'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_soc = Utils.findRequiredViewAsType(source, R.id.tv_soc, "field 'tv_soc'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_remain_time = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'tv_remain_time'", TextView.class);
    target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    target.tv_powerName = Utils.findRequiredViewAsType(source, R.id.tv_powerName, "field 'tv_powerName'", TextView.class);
    target.tv_voltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tv_voltage'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_electricityPrice = Utils.findRequiredViewAsType(source, R.id.tv_electricityPrice, "field 'tv_electricityPrice'", TextView.class);
    // The charge button follows the same find, cast, store and listen sequence as iv_back, and its
    // listener also ends in target.onClick.
    view = Utils.findRequiredView(source, R.id.bt_openCharge, "field 'bt_openCharge' and method 'onClick'");
    target.bt_openCharge = Utils.castView(view, R.id.bt_openCharge, "field 'bt_openCharge'", Button.class);
    viewBtOpenCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_servicePrice = Utils.findRequiredViewAsType(source, R.id.tv_servicePrice, "field 'tv_servicePrice'", TextView.class);
    target.toll_collector = Utils.findRequiredViewAsType(source, R.id.toll_collector, "field 'toll_collector'", TextView.class);
    target.tv_appointPrice = Utils.findRequiredViewAsType(source, R.id.tv_appointPrice, "field 'tv_appointPrice'", TextView.class);
    target.tv_parkingPrice = Utils.findRequiredViewAsType(source, R.id.tv_parkingPrice, "field 'tv_parkingPrice'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_quota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tv_quota'", TextView.class);
    target.rl_frequency = Utils.findRequiredViewAsType(source, R.id.rl_frequency, "field 'rl_frequency'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_mode, "field 'rl_mode' and method 'onClick'");
    target.rl_mode = Utils.castView(view, R.id.rl_mode, "field 'rl_mode'", RelativeLayout.class);
    viewRlMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_titleBar = Utils.findRequiredViewAsType(source, R.id.rl_titleBar, "field 'rl_titleBar'", RelativeLayout.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.tv_text_discount = Utils.findRequiredViewAsType(source, R.id.tv_text_discount, "field 'tv_text_discount'", TextView.class);
    target.tv_frequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tv_frequency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fix_error, "field 'iv_fix_error' and method 'onClick'");
    target.iv_fix_error = Utils.castView(view, R.id.iv_fix_error, "field 'iv_fix_error'", ImageView.class);
    viewIvFixError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_models = Utils.findRequiredViewAsType(source, R.id.tv_models, "field 'tv_models'", TextView.class);
    target.mFlNearPop = Utils.findRequiredViewAsType(source, R.id.fl_near_pop, "field 'mFlNearPop'", FrameLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.pcv_pieView = Utils.findRequiredViewAsType(source, R.id.pcv_pieView, "field 'pcv_pieView'", PieChartView.class);
    target.ll_current_soc = Utils.findRequiredViewAsType(source, R.id.ll_current_soc, "field 'll_current_soc'", LinearLayout.class);
    target.ll_remain_time = Utils.findRequiredViewAsType(source, R.id.ll_remain_time, "field 'll_remain_time'", LinearLayout.class);
    target.ll_surplus_time = Utils.findRequiredViewAsType(source, R.id.ll_surplus_time, "field 'll_surplus_time'", LinearLayout.class);
    target.ll_my_balance = Utils.findRequiredViewAsType(source, R.id.ll_my_balance, "field 'll_my_balance'", LinearLayout.class);
    target.iv_models = Utils.findRequiredViewAsType(source, R.id.iv_models, "field 'iv_models'", ImageView.class);
    // ll_details and bt_bespeak carry only a click handler, so there is no target field to assign
    // and the description names just the method; each View is held only in viewLlDetails or
    // viewBtBespeak.
    view = Utils.findRequiredView(source, R.id.ll_details, "method 'onClick'");
    viewLlDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bespeak, "method 'onClick'");
    viewBtBespeak = view;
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
    // Reading the field into a local before clearing it lets the rest of the method keep using the
    // fragment while this binding already counts as unbound.
    TerminalDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment release the old layout's views; code in the
    // fragment that touches them after this point gets null.
    target.iv_back = null;
    target.iv_refresh = null;
    target.iv_item_select_state = null;
    target.tv_gun_name = null;
    target.tv_state = null;
    target.tv_fast = null;
    target.tv_discount = null;
    target.tv_soc = null;
    target.tv_time = null;
    target.tv_remain_time = null;
    target.tv_current = null;
    target.tv_power = null;
    target.tv_powerName = null;
    target.tv_voltage = null;
    target.tv_price = null;
    target.tv_electricityPrice = null;
    target.bt_openCharge = null;
    target.tv_servicePrice = null;
    target.toll_collector = null;
    target.tv_appointPrice = null;
    target.tv_parkingPrice = null;
    target.tv_balance = null;
    target.tv_quota = null;
    target.rl_frequency = null;
    target.rl_mode = null;
    target.rl_titleBar = null;
    target.ll_discount = null;
    target.tv_text_discount = null;
    target.tv_frequency = null;
    target.iv_fix_error = null;
    target.tv_models = null;
    target.mFlNearPop = null;
    target.scroll_view = null;
    target.pcv_pieView = null;
    target.ll_current_soc = null;
    target.ll_remain_time = null;
    target.ll_surplus_time = null;
    target.ll_my_balance = null;
    target.iv_models = null;

    // Each listener is an anonymous class that captures target, so the view keeps the fragment
    // reachable until setOnClickListener(null) detaches it; these fields are non-null here because
    // the constructor set all seven before returning.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
    viewBtOpenCharge.setOnClickListener(null);
    viewBtOpenCharge = null;
    viewRlMode.setOnClickListener(null);
    viewRlMode = null;
    viewIvFixError.setOnClickListener(null);
    viewIvFixError = null;
    viewLlDetails.setOnClickListener(null);
    viewLlDetails = null;
    viewBtBespeak.setOnClickListener(null);
    viewBtBespeak = null;
  }
}
