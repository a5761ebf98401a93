/*
 * Shows a fixed answer page for the refund question. getLayoutResource names the layout, and
 * initData titles the bar, shows its back button and routes that button to this fragment's
 * onClick. That click finishes the whole host activity rather than popping just this fragment.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * One answer page from the question list. Its only interaction is the title bar's back button.
 */
public class RequestrefundFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBarLayout;

    @Override
    protected int getLayoutResource() {
        return R.layout.requestrefund_fragment;
    }

    @Override
    protected void initData() {
        titleBarLayout.setTitle("如何申请退款?");
        titleBarLayout.setBackVisibility(View.VISIBLE);
        // Registers this fragment as the back button's listener, so a tap reaches onClick with the
        // iv_back view.
        titleBarLayout.setBackOnClick(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // finish() closes the hosting activity, so every fragment it holds goes with it.
                getActivity().finish();
                break;
        }
    }
}
