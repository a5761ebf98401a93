/*
 * Binds CarTypeFrament's title bar and its two list views from the source view by id. Each lookup
 * throws if the id is missing or the view has another type. unbind clears all three fields once.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class CarTypeFrament_ViewBinding implements Unbinder {
  private CarTypeFrament target;

  @UiThread
  public CarTypeFrament_ViewBinding(CarTypeFrament target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.lv_brand = Utils.findRequiredViewAsType(source, R.id.lv_brand, "field 'lv_brand'", ListView.class);
    target.lv_type = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lv_type'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeFrament target = this.target;
    // A repeat unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.lv_brand = null;
    target.lv_type = null;
  }
}
