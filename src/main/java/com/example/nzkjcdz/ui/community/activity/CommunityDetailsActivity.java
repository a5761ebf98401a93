/*
 * Hosts the community post details screen. It supplies the activity_community layout and no title
 * bar view, and initData puts a new CommunityDetailsFragment into the set container, which does
 * all the screen's work. Clicks are ignored.
 */
package com.example.nzkjcdz.ui.community.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.community.fragment.CommunityDetailsFragment;

public class CommunityDetailsActivity extends BaseActivity {
    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community;
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new CommunityDetailsFragment()).commit();
    }

    @Override
    public void onClick(View v) {

    }
}
