/*
 * Connects HomePageFragment to its layout: it looks up the banners, grids, scroll view, refresh
 * layout and text views by id into the fragment's fields, and sends clicks on tv_list_key,
 * bt_city, iv_notice and ll_1 to ll_4 to HomePageFragment.onClick. References to the clicked views
 * are kept in this object so that unbind can take the listeners off again. Binding runs once per
 * created view and unbind once per destroyed view; calling unbind a second time throws.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.NoScrollGridView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Listener-bearing views; iv_notice and ll_1 to ll_4 have no field on the fragment, so these are
   * the only references used to detach them.
   */
  private View viewTvListKey;

  private View viewBtCity;

  private View viewIvNotice;

  private View viewLl1;

  private View viewLl2;

  private View viewLl3;

  private View viewLl4;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a wrong view type throws during binding, so
    // layout and field types must change together.
    target.bannerNotice = Utils.findRequiredViewAsType(source, R.id.banner_notice, "field 'bannerNotice'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_list_key, "field 'tv_list_key' and method 'onClick'");
    target.tv_list_key = Utils.castView(view, R.id.tv_list_key, "field 'tv_list_key'", TextView.class);
    viewTvListKey = view;
    // Each listener forwards to onClick with the tapped view; DebouncingOnClickListener drops a
    // tap that comes before its posted re-enable runs, and that guard is shared by all bound
    // views, so a rapid double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_city, "field 'bt_city' and method 'onClick'");
    target.bt_city = Utils.castView(view, R.id.bt_city, "field 'bt_city'", Button.class);
    viewBtCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_read = Utils.findRequiredViewAsType(source, R.id.view_read, "field 'view_read'", TextView.class);
    target.bannerAdvertisement = Utils.findRequiredViewAsType(source, R.id.banner_advertisement, "field 'bannerAdvertisement'", Banner.class);
    target.gv_advertisement = Utils.findRequiredViewAsType(source, R.id.gv_advertisement, "field 'gv_advertisement'", NoScrollGridView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'mGridView'", NoScrollGridView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.gvShopping = Utils.findRequiredViewAsType(source, R.id.gv_shopping, "field 'gvShopping'", GridView.class);
    // mRefreshLayout is declared as the RefreshLayout interface, so the view found must implement
    // it or the cast throws.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.gvMiddle = Utils.findRequiredViewAsType(source, R.id.gv_middle_advertisement, "field 'gvMiddle'", NoScrollGridView.class);
    // From here on views are bound for clicks only; the description string names just the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClick'");
    viewIvNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onClick'");
    viewLl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onClick'");
    viewLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'onClick'");
    viewLl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'onClick'");
    viewLl4 = view;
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
    // Clearing target before anything else makes a repeated unbind throw IllegalStateException
    // rather than touch views again.
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view fields lets the destroyed view tree be garbage-collected while
    // the fragment itself is kept.
    target.bannerNotice = null;
    target.tv_list_key = null;
    target.bt_city = null;
    target.view_read = null;
    target.bannerAdvertisement = null;
    target.gv_advertisement = null;
    target.mGridView = null;
    target.scroll_view = null;
    target.gvShopping = null;
    target.mRefreshLayout = null;
    target.gvMiddle = null;

    // The anonymous listeners capture target, so they are removed from each view and the view
    // references dropped.
    viewTvListKey.setOnClickListener(null);
    viewTvListKey = null;
    viewBtCity.setOnClickListener(null);
    viewBtCity = null;
    viewIvNotice.setOnClickListener(null);
    viewIvNotice = null;
    viewLl1.setOnClickListener(null);
    viewLl1 = null;
    viewLl2.setOnClickListener(null);
    viewLl2 = null;
    viewLl3.setOnClickListener(null);
    viewLl3 = null;
    viewLl4.setOnClickListener(null);
    viewLl4 = null;
  }
}
