/*
 * Hosts the membership rules screen: it supplies no title bar, inflates the activity_money layout
 * and, in initData, places a new MembershipRulesFragment into the container with id set.
 */
package com.example.nzkjcdz.membershiprules.activtity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.membershiprules.fragment.MembershipRulesFragment;

/**
 * 会员规则界面
 */
public class MembershipRulesActivity extends BaseActivity {
    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money;
    }

    @Override
    protected void initData() {
        // replace rather than add, so any fragment already in the set container is swapped out.
        getSupportFragmentManager().beginTransaction().replace(R.id.set,new MembershipRulesFragment()).commit();
    }

    @Override
    public void onClick(View view) {

    }


}
