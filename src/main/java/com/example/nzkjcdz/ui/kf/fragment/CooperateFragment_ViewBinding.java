/*
 * Binds CooperateFragment's view fields from its inflated layout and wires the confirm button to
 * its onClick, then undoes all of it on unbind. The constructor fails if an id is missing or has
 * the wrong type. unbind may run only once and nulls every field, so later code can tell the views
 * are gone.
 */
package com.example.nzkjcdz.ui.kf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CooperateFragment_ViewBinding implements Unbinder {
  private CooperateFragment target;

  /**
   * Kept so unbind can remove the click listener set here.
   */
  private View btConfirmView;

  @UiThread
  public CooperateFragment_ViewBinding(final CooperateFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    target.tv_Depict = Utils.findRequiredViewAsType(source, R.id.tv_depict, "field 'tv_Depict'", MaterialEditText.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_Name'", MaterialEditText.class);
    target.tv_Phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_Phone'", MaterialEditText.class);
    target.tv_City = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_City'", MaterialEditText.class);
    View view;
    // One lookup serves both the bt_Confirm field and the click wiring.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_Confirm' and method 'onClick'");
    target.bt_Confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_Confirm'", Button.class);
    btConfirmView = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so a double tap on
    // confirm calls onClick once.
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
    CooperateFragment target = this.target;
    // A null target marks the bindings as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.iv_title = null;
    target.tv_Depict = null;
    target.tv_Name = null;
    target.tv_Phone = null;
    target.tv_City = null;
    target.bt_Confirm = null;

    // Removes the listener so the button no longer refers to this binding or the fragment.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
