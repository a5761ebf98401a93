/*
 * Binds the SetIP screen's views by id into the activity's fields and routes clicks on the IP
 * field, the port field and the save button to SetIP.onClick through debouncing listeners. The
 * constructor looks up every view once, and unbind reverses it by nulling the activity's fields
 * and detaching the three listeners. The binding holds the target until unbind runs, and a second
 * unbind call throws.
 */
package com.example.nzkjcdz.ui.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class SetIP_ViewBinding implements Unbinder {
  private SetIP target;

  /**
   * Raw view references for the three clickable views are kept here so unbind can remove their
   * click listeners after the target's fields are cleared.
   */
  private View etIpView;
  private View etPortView;
  private View btnSaveLoginOutView;

  @UiThread
  public SetIP_ViewBinding(SetIP target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetIP_ViewBinding(final SetIP target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    View view;
    // The same view is looked up once and reused both for the typed field and for attaching the
    // click listener.
    view = Utils.findRequiredView(source, R.id.et_ip, "field 'etIp' and method 'onClick'");
    target.etIp = Utils.castView(view, R.id.et_ip, "field 'etIp'", EditText.class);
    etIpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_port, "field 'etPort' and method 'onClick'");
    target.etPort = Utils.castView(view, R.id.et_port, "field 'etPort'", EditText.class);
    etPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_login_out, "field 'btnSaveLoginOut' and method 'onClick'");
    target.btnSaveLoginOut = Utils.castView(view, R.id.btn_save_login_out, "field 'btnSaveLoginOut'", Button.class);
    btnSaveLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSellerno = Utils.findRequiredViewAsType(source, R.id.et_sellerno, "field 'etSellerno'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetIP target = this.target;
    // A null target means unbind already ran, so repeated calls fail fast instead of dereferencing
    // cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etIp = null;
    target.etPort = null;
    target.btnSaveLoginOut = null;
    target.etSellerno = null;

    etIpView.setOnClickListener(null);
    etIpView = null;
    etPortView.setOnClickListener(null);
    etPortView = null;
    btnSaveLoginOutView.setOnClickListener(null);
    btnSaveLoginOutView = null;
  }
}
