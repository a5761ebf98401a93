/*
 * Binds AdvisoryFragment's four view fields from the inflated layout and clears them again on
 * unbind. Butter Knife's findRequiredViewAsType throws if an id is missing or the view has another
 * type. unbind may run once; afterwards the fragment's view fields are null, which its reply
 * callbacks check for.
 */
package com.example.nzkjcdz.ui.advisory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AdvisoryFragment_ViewBinding implements Unbinder {
  private AdvisoryFragment target;

  @UiThread
  public AdvisoryFragment_ViewBinding(AdvisoryFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.tv_ec = Utils.findRequiredViewAsType(source, R.id.tv_ec, "field 'tv_ec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvisoryFragment target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.listview = null;
    target.mRefreshLayout = null;
    target.tv_ec = null;
  }
}
