/*
 * Hosts the cooperation inquiry screen by placing a new CooperateFragment into the R.id.set
 * container of activity_kf, leaving the title bar and clicks to that fragment.
 */
package com.example.nzkjcdz.ui.kf.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.kf.fragment.CooperateFragment;

/**
 * 合作咨询
 */
public class CooperateActivity extends BaseActivity {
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

        getSupportFragmentManager().beginTransaction().replace(R.id.set, new CooperateFragment()).commit();


    }

    @Override
    public void onClick(View v) {

    }
}
