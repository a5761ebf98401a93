/*
 * Fills each AdapterView item from one FunctionInfo, putting its name in tv_function and its icon
 * resource in iv_function.
 */
package com.example.nzkjcdz.ui.home.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.home.bean.FunctionInfo;

/**
 * 首页功能块,点击ll_function
 */
public class FunctionAdapter extends BGAAdapterViewAdapter<FunctionInfo> {

    public FunctionAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        // Registering ll_function as an item child lets taps anywhere on the cell reach the
        // item-child click listener set on this adapter.
        helper.setItemChildClickListener(R.id.ll_function);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FunctionInfo model) {
        helper.setText(R.id.tv_function, model.getName());
        helper.setImageResource(R.id.iv_function, model.getImageResId());
    }
}
