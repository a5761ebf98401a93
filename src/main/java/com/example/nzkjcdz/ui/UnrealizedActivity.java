/*
 * Shows a coming-soon placeholder screen: initData looks up the title bar and sets its title, and
 * the bar's back button routes to onClick, which closes the activity.
 */
package com.example.nzkjcdz.ui;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * 功能暂未开放
 */
public class UnrealizedActivity extends BaseActivity {
    private TitleBarLayout titleBar;

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unrealized;
    }

    @Override
    protected void initData() {
        // titleBar is only assigned here, so getTitleBar returns null if it is called before
        // initData.
        titleBar = (TitleBarLayout) findViewById(R.id.titleBar);
        titleBar.setTitle("敬请期待");
        titleBar.setBackOnClick(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finishActivity();
        }
    }
}
