/*
 * Binds ScanActivity's title bar and both input fields by id, and wires the confirm button to
 * target.onClick through a DebouncingOnClickListener. The button view is kept in viewBtConfirm so
 * that unbind can remove its listener. unbind nulls the fields, detaches the listener and may run
 * only once; a second call throws IllegalStateException.
 */
package com.example.nzkjcdz.ui.scan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * Held only so unbind can reach the button again and clear its listener.
   */
  private View viewBtConfirm;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.et_pileNo = Utils.findRequiredViewAsType(source, R.id.et_pileNo, "field 'et_pileNo'", EditText.class);
    target.et_gunNo = Utils.findRequiredViewAsType(source, R.id.et_gunNo, "field 'et_gunNo'", EditText.class);
    // findRequiredView checks only that the id exists; the quoted text names the bound method in
    // the error message.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    viewBtConfirm = view;
    // Butter Knife's debouncing listener drops clicks that come too close after the previous one
    // and forwards the rest to onClick with the clicked view.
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
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_pileNo = null;
    target.et_gunNo = null;

    // Removing the listener means the button no longer calls back into the activity after unbind.
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
  }
}
