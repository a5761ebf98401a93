/*
 * Binds AddCarFragment's title bar, car image, delete icon and four input fields from the given
 * source view. Clicks on the car type and year rows, their fields, the save button and the back
 * icon all go to the fragment's onClick. Unlike the activity bindings there is only the
 * two-argument constructor, so the caller must pass the inflated fragment view as the search root.
 * Each clickable view is kept so unbind can remove its listener. unbind nulls everything and
 * throws if run twice.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class AddCarFragment_ViewBinding implements Unbinder {
  private AddCarFragment target;

  /**
   * These six fields hold the clickable views only so unbind can detach their listeners. The two
   * fields that are also data inputs are stored on the fragment as well.
   */
  private View viewLlCarType;

  private View viewEtCarType;

  private View viewLlCarYer;

  private View viewEtCarYer;

  private View viewBtnSaveCar;

  private View viewIvBack;

  @UiThread
  public AddCarFragment_ViewBinding(final AddCarFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.iv_car = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'iv_car'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.et_car_phone = Utils.findRequiredViewAsType(source, R.id.et_car_phone, "field 'et_car_phone'", MaterialEditText.class);
    target.et_car_mileage = Utils.findRequiredViewAsType(source, R.id.et_car_mileage, "field 'et_car_mileage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_car_type, "method 'onClick'");
    viewLlCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_car_type is both a field and a click target, so one lookup serves both. castView checks
    // that the found view is a MaterialEditText before assigning it, and the same view then gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.et_car_type, "field 'et_car_type' and method 'onClick'");
    target.et_car_type = Utils.castView(view, R.id.et_car_type, "field 'et_car_type'", MaterialEditText.class);
    viewEtCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_yer, "method 'onClick'");
    viewLlCarYer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_car_yer uses the same pattern: the year field is a click target as well as its ll_car_yer
    // row.
    view = Utils.findRequiredView(source, R.id.et_car_yer, "field 'et_car_yer' and method 'onClick'");
    target.et_car_yer = Utils.castView(view, R.id.et_car_yer, "field 'et_car_yer'", MaterialEditText.class);
    viewEtCarYer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_saveCar, "method 'onClick'");
    viewBtnSaveCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back must exist in this fragment's layout, because findRequiredView throws when it is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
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
    AddCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.iv_car = null;
    target.iv_delete = null;
    target.et_car_phone = null;
    target.et_car_mileage = null;
    // et_car_type and et_car_yer are nulled with the other fields here, and their listeners are
    // removed through the view fields below.
    target.et_car_type = null;
    target.et_car_yer = null;

    // Each anonymous listener captures target, so removing it drops the views' reference to the
    // fragment even if the views outlive it.
    viewLlCarType.setOnClickListener(null);
    viewLlCarType = null;
    viewEtCarType.setOnClickListener(null);
    viewEtCarType = null;
    viewLlCarYer.setOnClickListener(null);
    viewLlCarYer = null;
    viewEtCarYer.setOnClickListener(null);
    viewEtCarYer = null;
    viewBtnSaveCar.setOnClickListener(null);
    viewBtnSaveCar = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
