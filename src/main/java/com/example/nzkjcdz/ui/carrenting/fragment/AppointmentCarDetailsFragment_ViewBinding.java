/*
 * Connects an AppointmentCarDetailsFragment to its inflated layout. The constructor looks up each
 * required view by id, casts it into the matching fragment field, and wires the time field and the
 * confirm button to the fragment's onClick through a debouncing listener. unbind reverses this
 * once, nulling the fields and removing the listeners so the fragment no longer holds the views. A
 * second unbind throws IllegalStateException.
 */
package com.example.nzkjcdz.ui.carrenting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.sflin.csstextview.CSSTextView;

public class AppointmentCarDetailsFragment_ViewBinding implements Unbinder {
  private AppointmentCarDetailsFragment target;

  /**
   * Kept so that unbind can detach the listener from the time field.
   */
  private View tvTimeView;

  private View btConfirmView;

  @UiThread
  public AppointmentCarDetailsFragment_ViewBinding(final AppointmentCarDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", MaterialEditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", MaterialEditText.class);
    // tv_time is both a field and a click target, so it is found once, then cast for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", MaterialEditText.class);
    tvTimeView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_carType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'tv_carType'", TextView.class);
    target.tv_contract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tv_contract'", CSSTextView.class);
    // bt_confirm has no fragment field; it is looked up only so it can get a click listener.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    btConfirmView = view;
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
    AppointmentCarDetailsFragment target = this.target;
    // target is cleared right after this check, so any later call to unbind fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_time = null;
    target.tv_carType = null;
    target.tv_contract = null;

    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
