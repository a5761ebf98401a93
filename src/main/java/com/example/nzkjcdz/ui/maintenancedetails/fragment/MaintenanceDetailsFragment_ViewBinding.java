/*
 * Connects MaintenanceDetailsFragment to its inflated layout. The constructor looks up each
 * annotated view in source, assigns it to the fragment's field, and gives the navigation text and
 * the confirm button debounced listeners that forward to the fragment's onClick. unbind reverses
 * this by nulling the fields and detaching those listeners, and works only once per binding.
 */
package com.example.nzkjcdz.ui.maintenancedetails.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class MaintenanceDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the binding as already released.
     */
    private MaintenanceDetailsFragment target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the fragment's
     * fields are nulled.
     */
    private View viewTvNavigation;
    private View viewBtConfirm;

    @UiThread
    public MaintenanceDetailsFragment_ViewBinding(final MaintenanceDetailsFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if the id is missing from source, so a layout lacking any
        // of these views fails here rather than later with a null field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tv_navigation' and method 'onClick'");
        target.tv_navigation = Utils.castView(view, R.id.tv_navigation, "field 'tv_navigation'", TextView.class);
        viewTvNavigation = view;
        // DebouncingOnClickListener drops clicks arriving in quick succession, which reduces
        // double submits from the confirm button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_Repairname = Utils.findRequiredViewAsType(source, R.id.tv_Repairname, "field 'tv_Repairname'", TextView.class);
        target.tv_Introduction = Utils.findRequiredViewAsType(source, R.id.tv_Introduction, "field 'tv_Introduction'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        // The EditText field et_Ownername is looked up by the id tv_Ownername, as the fragment's
        // annotation declares; et_contactnumber likewise uses tv_contactnumber.
        target.et_Ownername = Utils.findRequiredViewAsType(source, R.id.tv_Ownername, "field 'et_Ownername'", EditText.class);
        target.et_contactnumber = Utils.findRequiredViewAsType(source, R.id.tv_contactnumber, "field 'et_contactnumber'", EditText.class);
        target.et_Repairpart = Utils.findRequiredViewAsType(source, R.id.et_Repairpart, "field 'et_Repairpart'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
        target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
        viewBtConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_maintenance = Utils.findRequiredViewAsType(source, R.id.iv_maintenance, "field 'iv_maintenance'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintenanceDetailsFragment target = this.target;
        // A second call throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tv_navigation = null;
        target.tv_Repairname = null;
        target.tv_Introduction = null;
        target.tv_address = null;
        target.tv_distance = null;
        target.tv_phone = null;
        target.et_Ownername = null;
        target.et_contactnumber = null;
        target.et_Repairpart = null;
        target.bt_confirm = null;
        target.iv_maintenance = null;

        // Removing the listeners stops clicks on these views from reaching the released fragment.
        viewTvNavigation.setOnClickListener(null);
        viewTvNavigation = null;
        viewBtConfirm.setOnClickListener(null);
        viewBtConfirm = null;
    }
}
