/*
 * Hosts the maintenance list screen: initData places a new MaintenanceFragment into the R.id.set
 * container, and since that fragment sets up its own title bar, getTitleBar returns null and
 * onClick does nothing.
 */
package com.example.nzkjcdz.ui.maintenance.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.maintenance.fragment.MaintenanceFragment;

/**
 * 维修保养
 */

public class MaintenanceActivity extends BaseActivity {
    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.maintenance_main;
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new MaintenanceFragment()).commit();
    }
}
