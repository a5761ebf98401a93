/*
 * Connects BuyorHireCarDetailsFragment to its inflated layout. The constructor finds each required
 * view by id, casts it, stores it in the fragment's field, and attaches debounced click listeners
 * to the business-type field and the confirm button. unbind reverses this by nulling those fields
 * and removing the listeners; it may run once, and a second call throws.
 */
package com.example.nzkjcdz.ui.carrenting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class BuyorHireCarDetailsFragment_ViewBinding implements Unbinder {
  private BuyorHireCarDetailsFragment target;

  /**
   * Click targets are kept so that unbind can detach their listeners after the fragment's fields
   * are nulled.
   */
  private View businessTypeView;

  private View btConfirmView;

  @UiThread
  public BuyorHireCarDetailsFragment_ViewBinding(final BuyorHireCarDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.et_Rentplan = Utils.findRequiredViewAsType(source, R.id.et_Rentplan, "field 'et_Rentplan'", EditText.class);
    target.tv_carType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'tv_carType'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", MaterialEditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", MaterialEditText.class);
    // The business-type field feeds both onClick and onViewClicked, in that order, from a single
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.businessType, "field 'businessType', method 'onClick', and method 'onViewClicked'");
    target.businessType = Utils.castView(view, R.id.businessType, "field 'businessType'", MaterialEditText.class);
    businessTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onViewClicked();
      }
    });
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyorHireCarDetailsFragment target = this.target;
    // target doubles as the bound flag: it is nulled first, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_Rentplan = null;
    target.tv_carType = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.businessType = null;
    target.tv_desc = null;
    target.btConfirm = null;
    target.iv_title = null;

    businessTypeView.setOnClickListener(null);
    businessTypeView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
