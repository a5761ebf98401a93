/*
 * Hosts the pile-building form. initData swaps a new PileBuildingFragment into the R.id.set
 * container, while the activity itself supplies no title bar and ignores clicks.
 */
package com.example.nzkjcdz.ui.carrenting.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.carrenting.fragment.PileBuildingFragment;

/**
 * @description :预约建桩
 */
public class PileBuildingActivity extends BaseActivity {
    @Override
    public void onClick(View v) {

    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replaced;
    }

    @Override
    protected void initData() {
        // Each call commits a fresh fragment instance, replacing whatever the container already
        // held.
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new PileBuildingFragment()).commit();
    }
}
