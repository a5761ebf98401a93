/*
 * Connects QuestionFragment to its layout. The title bar goes into mTitleBar, and eighteen
 * RelativeLayout rows are each stored in a fragment field and given a click listener that forwards
 * the clicked view to QuestionFragment.onClick. A second reference to every row is kept in this
 * class so unbind can clear the listeners as well as the fragment's fields. The constructor needs
 * the inflated layout as source. A missing id, or a row that is not a RelativeLayout, throws
 * before the remaining rows are bound.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class QuestionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses that null to reject a second
   * call.
   */
  private QuestionFragment target;
  /**
   * The viewRl fields mirror the fragment's rl_ fields; they exist so listeners can be removed
   * even after the fragment's own fields are nulled.
   */
  private View viewRlOne;
  private View viewRlJumpgun;
  private View viewRlLockgun;
  private View viewRlStopcharging;
  private View viewRlNonetwork;
  private View viewRlNocode;
  private View viewRlRequestrefund;
  private View viewRlBill;
  private View viewRlNotaccount;
  private View viewRlChargingrecord;
  private View viewRlNewwechat;
  private View viewRlChargingcharge;
  private View viewRlChargecalculation;
  private View viewRlDevelopmentsite;
  private View viewRlOpeninghours;
  private View viewRlIscharging;
  private View viewRlOffer;
  private View viewRlJdt;

  @UiThread
  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    View view;
    // The field is mTitleBar while the id is R.id.titleBar; the quoted text only appears in the
    // error message when the lookup fails.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
    // Found as a plain View first because the row serves both as a field and as a click target;
    // castView then checks it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rl_one' and method 'onClick'");
    target.rl_one = Utils.castView(view, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    viewRlOne = view;
    // Every listener forwards the clicked view itself, so QuestionFragment.onClick has to branch
    // on its id to pick the page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each row repeats the same steps: look it up, cast it into the field, remember the view,
    // attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_jumpgun, "field 'rl_jumpgun' and method 'onClick'");
    target.rl_jumpgun = Utils.castView(view, R.id.rl_jumpgun, "field 'rl_jumpgun'", RelativeLayout.class);
    viewRlJumpgun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Id, field and message all spell rl_Lockgun with a capital L, while the holder here is
    // viewRlLockgun.
    view = Utils.findRequiredView(source, R.id.rl_Lockgun, "field 'rl_Lockgun' and method 'onClick'");
    target.rl_Lockgun = Utils.castView(view, R.id.rl_Lockgun, "field 'rl_Lockgun'", RelativeLayout.class);
    viewRlLockgun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Mixed casing, such as rl_Stopcharging next to rl_jumpgun, is part of the names; renaming one
    // means changing the id, the field and both uses here.
    view = Utils.findRequiredView(source, R.id.rl_Stopcharging, "field 'rl_Stopcharging' and method 'onClick'");
    target.rl_Stopcharging = Utils.castView(view, R.id.rl_Stopcharging, "field 'rl_Stopcharging'", RelativeLayout.class);
    viewRlStopcharging = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Nonetwork, "field 'rl_Nonetwork' and method 'onClick'");
    target.rl_Nonetwork = Utils.castView(view, R.id.rl_Nonetwork, "field 'rl_Nonetwork'", RelativeLayout.class);
    viewRlNonetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nocode, "field 'rl_nocode' and method 'onClick'");
    target.rl_nocode = Utils.castView(view, R.id.rl_nocode, "field 'rl_nocode'", RelativeLayout.class);
    viewRlNocode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Requestrefund, "field 'rl_Requestrefund' and method 'onClick'");
    target.rl_Requestrefund = Utils.castView(view, R.id.rl_Requestrefund, "field 'rl_Requestrefund'", RelativeLayout.class);
    viewRlRequestrefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A click arriving before the main thread has re-enabled clicks after the last one is dropped,
    // so a quick double tap on a row opens a single page.
    view = Utils.findRequiredView(source, R.id.rl_bill, "field 'rl_bill' and method 'onClick'");
    target.rl_bill = Utils.castView(view, R.id.rl_bill, "field 'rl_bill'", RelativeLayout.class);
    viewRlBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The message text differs only by the row name, which is how a failed lookup for
    // rl_Notaccount is told apart from the others.
    view = Utils.findRequiredView(source, R.id.rl_Notaccount, "field 'rl_Notaccount' and method 'onClick'");
    target.rl_Notaccount = Utils.castView(view, R.id.rl_Notaccount, "field 'rl_Notaccount'", RelativeLayout.class);
    viewRlNotaccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Chargingrecord, "field 'rl_Chargingrecord' and method 'onClick'");
    target.rl_Chargingrecord = Utils.castView(view, R.id.rl_Chargingrecord, "field 'rl_Chargingrecord'", RelativeLayout.class);
    viewRlChargingrecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_newwechat, "field 'rl_newwechat' and method 'onClick'");
    target.rl_newwechat = Utils.castView(view, R.id.rl_newwechat, "field 'rl_newwechat'", RelativeLayout.class);
    viewRlNewwechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Chargingcharge, "field 'rl_Chargingcharge' and method 'onClick'");
    target.rl_Chargingcharge = Utils.castView(view, R.id.rl_Chargingcharge, "field 'rl_Chargingcharge'", RelativeLayout.class);
    viewRlChargingcharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Chargecalculation, "field 'rl_Chargecalculation' and method 'onClick'");
    target.rl_Chargecalculation = Utils.castView(view, R.id.rl_Chargecalculation, "field 'rl_Chargecalculation'", RelativeLayout.class);
    viewRlChargecalculation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Developmentsite, "field 'rl_Developmentsite' and method 'onClick'");
    target.rl_Developmentsite = Utils.castView(view, R.id.rl_Developmentsite, "field 'rl_Developmentsite'", RelativeLayout.class);
    viewRlDevelopmentsite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView throws rather than returning null when the found view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_Openinghours, "field 'rl_Openinghours' and method 'onClick'");
    target.rl_Openinghours = Utils.castView(view, R.id.rl_Openinghours, "field 'rl_Openinghours'", RelativeLayout.class);
    viewRlOpeninghours = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ischarging, "field 'rl_ischarging' and method 'onClick'");
    target.rl_ischarging = Utils.castView(view, R.id.rl_ischarging, "field 'rl_ischarging'", RelativeLayout.class);
    viewRlIscharging = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Offer, "field 'rl_Offer' and method 'onClick'");
    target.rl_Offer = Utils.castView(view, R.id.rl_Offer, "field 'rl_Offer'", RelativeLayout.class);
    viewRlOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_jdt is the last row; adding a row means a holder field, a block like this one, and
    // matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.rl_jdt, "field 'rl_jdt' and method 'onClick'");
    target.rl_jdt = Utils.castView(view, R.id.rl_jdt, "field 'rl_jdt'", RelativeLayout.class);
    viewRlJdt = view;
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
    // Reading target into a local before nulling the field lets the rest of unbind use it, while a
    // repeat call sees null and throws.
    QuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so QuestionFragment keeps no reference to views of a layout being torn down; code
    // that reads these fields afterwards gets null.
    target.mTitleBar = null;
    target.rl_one = null;
    target.rl_jumpgun = null;
    target.rl_Lockgun = null;
    target.rl_Stopcharging = null;
    target.rl_Nonetwork = null;
    target.rl_nocode = null;
    target.rl_Requestrefund = null;
    target.rl_bill = null;
    target.rl_Notaccount = null;
    target.rl_Chargingrecord = null;
    target.rl_newwechat = null;
    target.rl_Chargingcharge = null;
    target.rl_Chargecalculation = null;
    target.rl_Developmentsite = null;
    target.rl_Openinghours = null;
    target.rl_ischarging = null;
    target.rl_Offer = null;
    target.rl_jdt = null;

    // Listeners are removed through the viewRl copies because the fragment's fields were just
    // cleared; this drops each view's hold on the captured fragment.
    viewRlOne.setOnClickListener(null);
    viewRlOne = null;
    viewRlJumpgun.setOnClickListener(null);
    viewRlJumpgun = null;
    viewRlLockgun.setOnClickListener(null);
    viewRlLockgun = null;
    viewRlStopcharging.setOnClickListener(null);
    viewRlStopcharging = null;
    viewRlNonetwork.setOnClickListener(null);
    viewRlNonetwork = null;
    viewRlNocode.setOnClickListener(null);
    viewRlNocode = null;
    viewRlRequestrefund.setOnClickListener(null);
    viewRlRequestrefund = null;
    viewRlBill.setOnClickListener(null);
    viewRlBill = null;
    viewRlNotaccount.setOnClickListener(null);
    viewRlNotaccount = null;
    viewRlChargingrecord.setOnClickListener(null);
    viewRlChargingrecord = null;
    viewRlNewwechat.setOnClickListener(null);
    viewRlNewwechat = null;
    viewRlChargingcharge.setOnClickListener(null);
    viewRlChargingcharge = null;
    viewRlChargecalculation.setOnClickListener(null);
    viewRlChargecalculation = null;
    viewRlDevelopmentsite.setOnClickListener(null);
    viewRlDevelopmentsite = null;
    viewRlOpeninghours.setOnClickListener(null);
    viewRlOpeninghours = null;
    viewRlIscharging.setOnClickListener(null);
    viewRlIscharging = null;
    viewRlOffer.setOnClickListener(null);
    viewRlOffer = null;
    viewRlJdt.setOnClickListener(null);
    // The holder fields are nulled too, so this binding no longer references any view.
    viewRlJdt = null;
  }
}
