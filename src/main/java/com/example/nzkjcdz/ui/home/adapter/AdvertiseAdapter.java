/*
 * Fills list rows with DynamicsActivity banner images. fillData loads the model's photopath into
 * the row's image through the shared ImageLoader with the normal display options.
 * setItemChildListener registers that image, so taps on it reach the adapter's item child click
 * listener together with the row position.
 */
package com.example.nzkjcdz.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.home.bean.BroadcastInfo;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 首页中间的横条图,点击图片
 */
public class AdvertiseAdapter extends BGAAdapterViewAdapter<BroadcastInfo.DynamicsActivity> {

    public AdvertiseAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.iv_advertise);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BroadcastInfo.DynamicsActivity model) {
        ImageView imageView = helper.getView(R.id.iv_advertise);
        ImageLoader.getInstance().displayImage(model.photopath, imageView, ImageLoadUtils.getNormalOptions());
    }
}
