/*
 * Wires FindBackPwdFragment's fields to views found in the source layout and sends both buttons'
 * clicks to the fragment's onClick. The button views are kept so that unbind can remove their
 * listeners. unbind clears the fragment's fields, and it may run only once.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class FindBackPwdFragment_ViewBinding implements Unbinder {
  private FindBackPwdFragment target;

  private View viewBtnGetCode;

  private View viewBtnFindCommit;

  @UiThread
  public FindBackPwdFragment_ViewBinding(final FindBackPwdFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is of a different type, so the
    // layout must contain all these views.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
    target.mEtFindTel = Utils.findRequiredViewAsType(source, R.id.et_find_tel, "field 'mEtFindTel'", MaterialEditText.class);
    target.mEtFindCode = Utils.findRequiredViewAsType(source, R.id.et_find_code, "field 'mEtFindCode'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    viewBtnGetCode = view;
    // DebouncingOnClickListener forwards a click to doClick and drops repeat clicks that arrive in
    // quick succession, so one tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_find_commit, "field 'mBtnFindCommit' and method 'onClick'");
    target.mBtnFindCommit = Utils.castView(view, R.id.btn_find_commit, "field 'mBtnFindCommit'", Button.class);
    viewBtnFindCommit = view;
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
    FindBackPwdFragment target = this.target;
    // The target is set to null after the first call, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtFindTel = null;
    target.mEtFindCode = null;
    target.mBtnGetCode = null;
    target.mBtnFindCommit = null;

    // Removing the listeners releases the anonymous classes that hold the fragment.
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnFindCommit.setOnClickListener(null);
    viewBtnFindCommit = null;
  }
}
