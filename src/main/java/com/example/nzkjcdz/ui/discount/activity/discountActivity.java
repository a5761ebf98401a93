/*
 * Shows the coupon screen as two swipeable pages, valid coupons at page 0 and the other list at
 * page 1, kept in step with a RadioGroup of tabs. initData must run first: it sets up the title
 * bar, both fragments, the adapter and the listeners. Checking a radio button moves the pager, and
 * selecting a page checks the radio button at the same child index. So the group's children must
 * be in the same order as the pages. The title bar's back button is routed to onClick, which
 * closes the activity.
 */
package com.example.nzkjcdz.ui.discount.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.discount.adapter.MainFragAdapter;
import com.example.nzkjcdz.ui.discount.fragment.MainViewPager;
import com.example.nzkjcdz.ui.discount.fragment.NovalidFragment;
import com.example.nzkjcdz.ui.discount.fragment.ValidFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务名称：优惠券
 */

public class discountActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private NovalidFragment novalid;
    private ValidFragment validf;
    private RadioGroup radioGroup;
    private MainViewPager vp;
    private List<Fragment> fragments;
    @BindView(R.id.titleBar)
    public TitleBarLayout mTitleBar;

    @Override
    protected View getTitleBar() {
        // No title bar view is handed to the base class; the title bar is looked up and set up in
        // initData instead.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount;

    }

    @Override
    protected void initData() {
        // Looked up directly by id, so mTitleBar holds the view here whether or not a binding ran
        // before.
        mTitleBar = (TitleBarLayout) findViewById(R.id.titleBar);
        mTitleBar.setTitle("优惠券管理");
        mTitleBar.setBackOnClick(this);
        mTitleBar.setBackVisibility(View.VISIBLE);
        validf = new ValidFragment();
        novalid = new NovalidFragment();
        //找到radioGroup
        radioGroup = (RadioGroup) findViewById(R.id.rg);
        //设置监听
        radioGroup.setOnCheckedChangeListener(this);
        //设置fragment适配器
        fragments = new ArrayList<>();
        // List order fixes the page index: validf is page 0 and novalid is page 1, matching
        // radio_yx and radio_wx in onCheckedChanged.
        fragments.add(validf);
        fragments.add(novalid);
        MainFragAdapter adapter = new MainFragAdapter(getSupportFragmentManager(), fragments);
        //找到viewpager
        vp = (MainViewPager) findViewById(R.id.viewPager);
        // With only two pages, a limit of 2 keeps both fragments alive while switching instead of
        // recreating them.
        vp.setOffscreenPageLimit(2);
        vp.setAdapter(adapter);
        vp.setNoScroll(false);
        initListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's current checked id rather than checkedId. Any id other than the two
        // tabs leaves the pager where it is.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.radio_yx:
                vp.setCurrentItem(0);
                break;

            case R.id.radio_wx:
                vp.setCurrentItem(1);
                break;
        }
    }


    private void initListener() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the page position as a child index of the group, so page 1 checks the
                // second child. Checking it fires onCheckedChanged, which asks the pager for the
                // page it is already on.
                RadioButton rb = (RadioButton) radioGroup.getChildAt(position);
                rb.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
