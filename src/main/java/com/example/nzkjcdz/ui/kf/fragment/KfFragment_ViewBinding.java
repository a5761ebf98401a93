/*
 * Binds KfFragment's title bar, call button and tv_qq text by id, and forwards taps on btn_kf_call
 * and btn_kf_qq to KfFragment.onClick through debouncing listeners that ignore repeat taps until
 * re-enabled. unbind releases everything once: it clears the fragment's three fields and both
 * listeners, and a second call throws.
 */
package com.example.nzkjcdz.ui.kf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class KfFragment_ViewBinding implements Unbinder {
  private KfFragment target;

  /**
   * Held so unbind can detach listeners; btn_kf_qq has no fragment field, so viewBtnKfQq is its
   * only reference.
   */
  private View viewBtnKfCall;

  private View viewBtnKfQq;

  @UiThread
  public KfFragment_ViewBinding(final KfFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    // The call button is both a field and a click source, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_kf_call, "field 'mBtnKfCall' and method 'onClick'");
    target.mBtnKfCall = Utils.castView(view, R.id.btn_kf_call, "field 'mBtnKfCall'", Button.class);
    viewBtnKfCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_kf_qq, "method 'onClick'");
    viewBtnKfQq = view;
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
    KfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mBtnKfCall = null;
    target.tv_qq = null;

    viewBtnKfCall.setOnClickListener(null);
    viewBtnKfCall = null;
    viewBtnKfQq.setOnClickListener(null);
    viewBtnKfQq = null;
  }
}
