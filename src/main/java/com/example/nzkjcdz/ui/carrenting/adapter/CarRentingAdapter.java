/*
 * Binds CarRentingInfo entries to a RecyclerView row layout chosen by the caller. fillData copies
 * the model's image and six text fields into fixed view ids in that layout.
 */
package com.example.nzkjcdz.ui.carrenting.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.carrenting.bean.CarRentingInfo;

/**
 * @description :试驾车型列表(固定数据)
 */
public class CarRentingAdapter extends BGARecyclerViewAdapter<CarRentingInfo> {

    public CarRentingAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CarRentingInfo model) {
        // The row layout must contain all seven ids used here, because each setter looks up its
        // view by id. model.image is used as a drawable resource id.
        helper.setImageResource(R.id.iv_image, model.image);
        helper.setText(R.id.tv_name, model.name);
        helper.setText(R.id.tv_brand, model.brand);
        helper.setText(R.id.tv_guidancePrice, model.guidancePrice);
        helper.setText(R.id.tv_subsidy, model.subsidy);
        helper.setText(R.id.tv_purchase, model.purchase);
        helper.setText(R.id.tv_rentLoan, model.rentLoan);
    }
}
