/*
 * Hosts KfFragment in the R.id.set container and has no title bar of its own, returning null from
 * getTitleBar; onClick is empty, so clicks routed to this activity do nothing.
 */
package com.example.nzkjcdz.ui.kf.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.kf.fragment.KfFragment;

/**
 * 联系客服
 */
public class KfActivity extends BaseActivity {
    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kf;
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new KfFragment()).commit();
    }

    @Override
    public void onClick(View v) {

    }
}
