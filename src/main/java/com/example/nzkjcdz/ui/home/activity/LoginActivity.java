/*
 * Hosts LoginFragment in the shared single-container layout, with no title bar.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.home.fragment.LoginFragment;

/**
 * 登录界面,找回密码在同一个容器中入栈显示
 */
public class LoginActivity extends BaseActivity {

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
        // Replaces the container's content unconditionally, with no check for a fragment already
        // in R.id.set.
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new LoginFragment()).commit();
    }

    @Override
    public void onClick(View v) {

    }
}
