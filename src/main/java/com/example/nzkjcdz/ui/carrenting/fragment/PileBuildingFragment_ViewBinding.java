/*
 * Binds PileBuildingFragment's form to its layout. The constructor assigns twelve view fields: the
 * text inputs, the two mount images, the ownership radio group with its three buttons, and the
 * photo grid. It also attaches debounced click listeners to the confirm button and the two
 * mount-type rows, all forwarding to the fragment's onClick. The three click views are kept in
 * this class because unbind must remove their listeners after clearing the fragment's fields.
 * unbind may be called only once.
 */
package com.example.nzkjcdz.ui.carrenting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class PileBuildingFragment_ViewBinding implements Unbinder {
  private PileBuildingFragment target;

  /**
   * The three click-target views are held only by this binding, since the fragment has no fields
   * for them.
   */
  private View btConfirmView;

  private View llWallHangingView;

  private View llVerticalColumnView;

  @UiThread
  public PileBuildingFragment_ViewBinding(final PileBuildingFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", MaterialEditText.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", MaterialEditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", MaterialEditText.class);
    target.iv_wall_hanging = Utils.findRequiredViewAsType(source, R.id.iv_wall_hanging, "field 'iv_wall_hanging'", ImageView.class);
    target.iv_vertical_column = Utils.findRequiredViewAsType(source, R.id.iv_vertical_column, "field 'iv_vertical_column'", ImageView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rb_owner = Utils.findRequiredViewAsType(source, R.id.rb_owner, "field 'rb_owner'", RadioButton.class);
    target.rb_tenant = Utils.findRequiredViewAsType(source, R.id.rb_tenant, "field 'rb_tenant'", RadioButton.class);
    target.rb_other = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rb_other'", RadioButton.class);
    // The layout id add_photos differs from the field name photoLayout: the lookup uses the id,
    // and the error text names the field.
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.add_photos, "field 'photoLayout'", BGASortableNinePhotoLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", MaterialEditText.class);
    // findRequiredView throws with this description if the id is absent, so the layout must
    // contain bt_confirm even though no field refers to it.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button and both mount rows share the same onClick, so the fragment has to tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_wall_hanging, "method 'onClick'");
    llWallHangingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vertical_column, "method 'onClick'");
    llVerticalColumnView = view;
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
    PileBuildingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing anything makes a second unbind fail at the check
    // above.
    this.target = null;

    target.titleBar = null;
    target.tv_phone = null;
    target.tv_name = null;
    target.tv_address = null;
    target.iv_wall_hanging = null;
    target.iv_vertical_column = null;
    target.rg = null;
    target.rb_owner = null;
    target.rb_tenant = null;
    target.rb_other = null;
    target.photoLayout = null;
    target.tv_number = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the fragment
    // along with the views.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    llWallHangingView.setOnClickListener(null);
    llWallHangingView = null;
    llVerticalColumnView.setOnClickListener(null);
    llVerticalColumnView = null;
  }
}
