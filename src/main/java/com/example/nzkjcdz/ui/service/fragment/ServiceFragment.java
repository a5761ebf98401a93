/*
 * Fragment with a layout and no behaviour: initData and onClick are empty, so the page shows only
 * the static content of fragment_service.
 */
package com.example.nzkjcdz.ui.service.fragment;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;

/**
 * 服务(首页创建,没有显示)
 */
public class ServiceFragment extends BaseFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
