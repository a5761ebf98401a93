/*
 * Binds SiteListFragment1's refresh layout and recycler view from the given view by id and clears
 * them again in unbind; it installs no listeners.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SiteListFragment1_ViewBinding implements Unbinder {
  private SiteListFragment1 target;

  @UiThread
  public SiteListFragment1_ViewBinding(SiteListFragment1 target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteListFragment1 target = this.target;
    // Calling unbind twice throws. Setting refreshLayout to null is the state that
    // SiteListFragment1's request callbacks test before they finish the refresh.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
