/*
 * Hosts the shop details screen by supplying its layout with no title bar and placing a
 * MaintenanceDetailsFragment, which does all the work, into the layout's set container.
 */
package com.example.nzkjcdz.ui.maintenancedetails.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.maintenancedetails.fragment.MaintenanceDetailsFragment;

public class MaintenanceDetailsActivity extends BaseActivity {

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.maintenancedetails_main;
    }

    @Override
    protected void initData() {
        // replace swaps whatever the set container already holds for a new details fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.set,new MaintenanceDetailsFragment())
                .commit();
    }

    @Override
    public void onClick(View v) {

    }
}
