/*
 * Shows a web page in a WebView under a title bar. initData fills both from the launching Intent,
 * and clicks on the back arrow come to onClick, which closes the activity.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.view.View;
import android.webkit.WebView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * 活动、资讯和广告的网页:extras "url"(地址)和 "title"(标题)
 */
public class EventActivity extends BaseActivity {
    private TitleBarLayout titleBar;

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event;
    }

    @Override
    protected void initData() {
        // The title bar is found here, so getTitleBar returns null if it is called before initData
        // runs.
        titleBar = (TitleBarLayout) findViewById(R.id.titleBar);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setBackOnClick(this);
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; other clicks are ignored.
        if (v.getId() == R.id.iv_back) {
            finishActivity();
        }
    }
}
