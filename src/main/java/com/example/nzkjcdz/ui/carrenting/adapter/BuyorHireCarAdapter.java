/*
 * Binds one buy-or-rent business entry per row: the car type, brand and description go into text
 * views, and Glide loads imageUrl into iv_image with rounded corners. It fills rows from
 * BusinessInfoLists.DataList items, and each row uses the layout id given to the constructor.
 */
package com.example.nzkjcdz.ui.carrenting.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.carrenting.bean.BusinessInfoLists;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * @description :购车租车
 */

public class BuyorHireCarAdapter extends BGARecyclerViewAdapter<BusinessInfoLists.DataList> {

    public BuyorHireCarAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BusinessInfoLists.DataList model) {
        helper.setText(R.id.carType, model.carType);
        helper.setText(R.id.carBrand, model.carBrand);
        helper.setText(R.id.desc, model.desc);
        // The placeholder shows while the image loads and then cross-fades to it;
        // RoundedCornersTransformation gets radius 20 and margin 0, and it reuses Glide's bitmap
        // pool for the mContext that the base adapter provides.
        ImageView iv_image = helper.getView(R.id.iv_image);
        Glide.with(mContext)
                .load(model.imageUrl)
                .bitmapTransform(new RoundedCornersTransformation(Glide.get(mContext).getBitmapPool(), 20, 0))
                .placeholder(R.mipmap.zhuang)//占位图
                .crossFade()
                .into(iv_image);

    }
}
