/*
 * Wires RequestrefundFragment's title bar field to the titleBar view when constructed. unbind
 * clears both that field and the stored target reference. The target must be bound before it is
 * unbound, and unbind can succeed only once.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class RequestrefundFragment_ViewBinding implements Unbinder {
  private RequestrefundFragment target;

  @UiThread
  public RequestrefundFragment_ViewBinding(RequestrefundFragment target, View source) {
    this.target = target;

    // Throws at bind time if titleBar is missing from the source view or is of a different type.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestrefundFragment target = this.target;
    // Having a null target means unbind already ran, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field frees the fragment from holding the view after unbinding.
    target.titleBarLayout = null;
  }
}
