/*
 * Fills each row of an AdapterView from one BroadcastInfo.DynamicsActivity, writing only its title
 * into tv_name; the layout id comes from the constructor and no child click listeners are
 * registered here.
 */
package com.example.nzkjcdz.ui.home.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.home.bean.BroadcastInfo;

/**
 * 资讯列表:一行一个标题
 */
public class InformationAdapter extends BGAAdapterViewAdapter<BroadcastInfo.DynamicsActivity> {

    public InformationAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BroadcastInfo.DynamicsActivity model) {
        helper.setText(R.id.tv_name, model.title);
    }
}
