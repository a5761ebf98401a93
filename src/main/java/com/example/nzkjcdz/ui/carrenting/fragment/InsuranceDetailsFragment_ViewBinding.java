/*
 * Connects InsuranceDetailsFragment's fields to views in its layout and routes the confirm
 * button's clicks to the fragment's onClick. The constructor finds seven views by id, failing on a
 * missing or mistyped one, and keeps the confirm button so unbind can detach its listener. unbind
 * then nulls every bound field and may run only once.
 */
package com.example.nzkjcdz.ui.carrenting.fragment;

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
import com.sflin.csstextview.CSSTextView;

public class InsuranceDetailsFragment_ViewBinding implements Unbinder {
  private InsuranceDetailsFragment target;

  /**
   * Kept separately because unbind nulls target.btConfirm but still needs the view to remove its
   * listener.
   */
  private View btConfirmView;

  @UiThread
  public InsuranceDetailsFragment_ViewBinding(final InsuranceDetailsFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    target.tv_insuranceType = Utils.findRequiredViewAsType(source, R.id.tv_insuranceType, "field 'tv_insuranceType'", CSSTextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", MaterialEditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", MaterialEditText.class);
    target.tv_Desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_Desc'", MaterialEditText.class);
    // One lookup serves both the field and the click method, which is why the error text names
    // both.
    View view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    // Debouncing keeps a rapid second tap from reaching onClick again straight away.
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
    InsuranceDetailsFragment target = this.target;
    // A second call throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.iv_title = null;
    target.tv_insuranceType = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_Desc = null;
    target.btConfirm = null;

    // Removing the listener drops the reference that the anonymous listener holds to the fragment.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
