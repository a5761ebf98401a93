/*
 * Shows a static privacy-terms page. initData titles the bar and shows its back arrow, and a tap
 * on that arrow reaches onClick, which closes the fragment.
 */
package com.example.nzkjcdz.ui.carrenting.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * @description :隐私条款(预约试驾)
 */
public class PrivacyTreatiesFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBarLayout;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_privacy_treaties;
    }

    @Override
    protected void initData() {
        titleBarLayout.setTitle("隐私条款");
        titleBarLayout.setBackVisibility(View.VISIBLE);
        titleBarLayout.setBackOnClick(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow id is handled; any other click is ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                finishFragment();
                break;
        }
    }
}
