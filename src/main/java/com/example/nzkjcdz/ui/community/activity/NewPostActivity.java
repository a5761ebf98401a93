/*
 * Hosts the new-post screen. It supplies the activity_new_post layout and no title bar view, and
 * initData replaces the set container's content with a fresh NewPostFragment. onClick does
 * nothing.
 */
package com.example.nzkjcdz.ui.community.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.community.fragment.NewPostFragment;

public class NewPostActivity extends BaseActivity {
    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_post;
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new NewPostFragment()).commit();

    }

    @Override
    public void onClick(View v) {

    }
}
