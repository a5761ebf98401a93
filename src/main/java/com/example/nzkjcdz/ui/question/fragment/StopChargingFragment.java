/*
 * Shows a fixed answer page for users who cannot find the stop-charging button. initData fills the
 * title bar with the question and enables back, and a back tap finishes the host activity.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

public class StopChargingFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBarLayout;

    @Override
    protected int getLayoutResource() {
        return R.layout.stopcharging_fragment;
    }

    @Override
    protected void initData() {
        titleBarLayout.setBackOnClick(this);
        titleBarLayout.setTitle("找不到停止充电按钮怎么处理?");
        titleBarLayout.setBackVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id, and only the back icon has a case.
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }
}
