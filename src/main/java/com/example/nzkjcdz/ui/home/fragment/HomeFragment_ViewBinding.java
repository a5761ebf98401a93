/*
 * Connects HomeFragment to its layout and sends its clicks to HomeFragment.onClick. The
 * constructor finds each view by id in source, stores the radio group, the NoScrollViewPager, four
 * RadioButtons and four LinearLayouts in the fragment's fields, and gives those eight views plus
 * iv_scan a debouncing click listener. Each clickable view is also kept in a field here, because
 * unbind needs it to remove the listener again. unbind may run once, after the constructor; it
 * clears the fragment's fields and every listener so neither side holds the old view tree.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.NoScrollViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private HomeFragment target;

  /**
   * The nine clickable views are kept here only for unbind; iv_scan has no field on the fragment,
   * so viewIvScan is its sole reference.
   */
  private View viewRbHome;

  private View viewRbService;

  private View viewRbCommunity;

  private View viewIvScan;

  private View viewRbPersonal;

  private View viewLlPersonal;

  private View viewLlCommunity;

  private View viewLlService;

  private View viewLlHome;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so removing or retyping a view in the layout fails at bind time rather than later as a
    // null field.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.rb_community, "field 'rb_community' and method 'onClick'");
    target.rb_community = Utils.castView(view, R.id.rb_community, "field 'rb_community'", RadioButton.class);
    viewRbCommunity = view;
    // DebouncingOnClickListener ignores taps that come before its posted re-enable runs on the
    // main thread, and that guard is shared by all bound views, so a fast double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_service, "field 'rb_service' and method 'onClick'");
    target.rb_service = Utils.castView(view, R.id.rb_service, "field 'rb_service'", RadioButton.class);
    viewRbService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'rb_home' and method 'onClick'");
    target.rb_home = Utils.castView(view, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    viewRbHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_personal, "field 'rb_personal' and method 'onClick'");
    target.rb_personal = Utils.castView(view, R.id.rb_personal, "field 'rb_personal'", RadioButton.class);
    viewRbPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'll_service' and method 'onClick'");
    target.ll_service = Utils.castView(view, R.id.ll_service, "field 'll_service'", LinearLayout.class);
    viewLlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_community, "field 'll_community' and method 'onClick'");
    target.ll_community = Utils.castView(view, R.id.ll_community, "field 'll_community'", LinearLayout.class);
    viewLlCommunity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onClick'");
    target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    viewLlHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal, "field 'll_personal' and method 'onClick'");
    target.ll_personal = Utils.castView(view, R.id.ll_personal, "field 'll_personal'", LinearLayout.class);
    viewLlPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every listener calls the same onClick with the tapped view, so the view passed in is all
    // onClick has to tell iv_scan from the tabs.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    viewIvScan = view;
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
    HomeFragment target = this.target;
    // Reading and clearing target first makes a second unbind throw IllegalStateException instead
    // of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's hold on the old views so they can be collected
    // while the fragment object lives on.
    target.radioGroup = null;
    target.mViewPager = null;
    target.rb_community = null;
    target.rb_service = null;
    target.rb_home = null;
    target.rb_personal = null;
    target.ll_service = null;
    target.ll_community = null;
    target.ll_home = null;
    target.ll_personal = null;

    // Each anonymous listener captures target, so it is removed from its view and the view
    // reference dropped as well.
    viewRbHome.setOnClickListener(null);
    viewRbHome = null;
    viewRbService.setOnClickListener(null);
    viewRbService = null;
    viewRbCommunity.setOnClickListener(null);
    viewRbCommunity = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewRbPersonal.setOnClickListener(null);
    viewRbPersonal = null;
    viewLlPersonal.setOnClickListener(null);
    viewLlPersonal = null;
    viewLlCommunity.setOnClickListener(null);
    viewLlCommunity = null;
    viewLlService.setOnClickListener(null);
    viewLlService = null;
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
  }
}
