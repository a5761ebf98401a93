/*
 * Hosts InsuranceFragment: initData puts a new fragment instance into the R.id.set container of
 * the shared activity_replaced layout. The activity itself supplies no title bar and ignores
 * clicks, leaving all behaviour to the fragment.
 */
package com.example.nzkjcdz.ui.carrenting.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.carrenting.fragment.InsuranceFragment;

/**
 * @description :保险
 */
public class InsuranceActivity extends BaseActivity {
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
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new InsuranceFragment()).commit();
    }
}
