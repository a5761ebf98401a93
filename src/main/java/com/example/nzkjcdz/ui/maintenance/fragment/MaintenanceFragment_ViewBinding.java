/*
 * Connects MaintenanceFragment's four view fields to the views with matching ids in the inflated
 * layout, and later clears them. The constructor looks each view up in source and casts it to its
 * field's type. unbind nulls the fields, which is why the fragment's network callbacks check
 * mRefreshLayout for null.
 */
package com.example.nzkjcdz.ui.maintenance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaintenanceFragment_ViewBinding implements Unbinder {
  private MaintenanceFragment target;

  @UiThread
  public MaintenanceFragment_ViewBinding(MaintenanceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent, naming the field
    // through the description string passed in.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.lv_maintenance = Utils.findRequiredViewAsType(source, R.id.lv_maintenance, "field 'lv_maintenance'", ListView.class);
    target.tv_ec = Utils.findRequiredViewAsType(source, R.id.tv_ec, "field 'tv_ec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.titleBar = null;
    target.mRefreshLayout = null;
    target.lv_maintenance = null;
    target.tv_ec = null;
  }
}
