/*
 * Hosts HomeFragment in the shared single-container layout, with no title bar. initData adds the
 * fragment only when the container is empty.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.home.fragment.HomeFragment;

/**
 * 主界面:底部标签页(HomeFragment)
 */
public class HomeActivity extends BaseActivity {

    @Override
    protected View getTitleBar() {
        // Returning null means this screen provides no title bar.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replaced;
    }

    @Override
    protected void initData() {
        // 重建(如旋转屏幕)时恢复的HomeFragment和它的标签页保留
        if (getSupportFragmentManager().findFragmentById(R.id.set) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.set, new HomeFragment()).commit();
        }
    }

    /**
     * Left empty; this activity has no click handling of its own.
     */
    @Override
    public void onClick(View v) {

    }
}
