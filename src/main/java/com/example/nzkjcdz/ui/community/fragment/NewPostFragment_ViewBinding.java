/*
 * Binds NewPostFragment's title bar, type radio group, content field and photo grid to the views
 * with matching ids. It sends confirm button clicks to the fragment's onClick, and a click that
 * follows right after another is dropped. unbind clears the four fields and the listener. It
 * throws if called a second time.
 */
package com.example.nzkjcdz.ui.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class NewPostFragment_ViewBinding implements Unbinder {
  private NewPostFragment target;

  /**
   * Retained only so unbind can remove its click listener.
   */
  private View viewBtConfirm;

  @UiThread
  public NewPostFragment_ViewBinding(final NewPostFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The layout id add_photos is bound to the field photoLayout; the error text names the field,
    // not the id.
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.add_photos, "field 'photoLayout'", BGASortableNinePhotoLayout.class);
    // Only the confirm button is bound to onClick; the back arrow reaches onClick through the
    // title bar instead.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    viewBtConfirm = view;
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
    NewPostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.titleBar = null;
    target.rg_type = null;
    target.et_content = null;
    target.photoLayout = null;

    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
  }
}
