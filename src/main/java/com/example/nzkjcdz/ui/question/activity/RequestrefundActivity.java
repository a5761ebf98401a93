/*
 * Hosts RequestrefundFragment in the activity_replaced layout. The activity returns no title bar
 * of its own and its click handler is empty.
 */
package com.example.nzkjcdz.ui.question.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.question.fragment.RequestrefundFragment;

/**
 * 问答页,标题和返回由RequestrefundFragment处理
 */
public class RequestrefundActivity extends BaseActivity {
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
        // replace swaps the contents of R.id.set for a new RequestrefundFragment, so only one is
        // ever in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new RequestrefundFragment()).commit();
    }

    @Override
    public void onClick(View v) {

    }
}
