/*
 * Binds one insurance type per row: its name, then up to four sub-entries from carInsureInfo
 * placed in the fixed slots layout_one to layout_four. Slot i is shown and filled only when the
 * list has more than i entries, and is hidden otherwise, so a row with fewer entries collapses the
 * unused slots. Entries after the fourth are never displayed. Any exception while filling the
 * slots is caught and printed, so one bad item does not break the list.
 */
package com.example.nzkjcdz.ui.carrenting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.carrenting.bean.CarInsureInfo;
import com.example.nzkjcdz.ui.carrenting.bean.CarInsureLists;

import java.util.Collections;
import java.util.List;

/**
 * @description :保险列表
 */

public class InsuranceListAdapter extends BGARecyclerViewAdapter<CarInsureLists.DataList> {


    public InsuranceListAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CarInsureLists.DataList model) {
        helper.setText(R.id.insuranceName, model.insuranceName);

        // Row i is shown only when entry i exists (a missing list counts as empty), so a recycled row never keeps another
        // item's text.
        try {
            List<CarInsureInfo> carInsureInfo = model.carInsureInfo == null ? Collections.<CarInsureInfo>emptyList() : model.carInsureInfo;
            if (carInsureInfo != null) {
                // Example: with two entries, layout_one and layout_two become visible with entries
                // 0 and 1, and layout_three and layout_four are set to GONE.
                if (carInsureInfo.size() > 0) {
                    helper.setVisibility(R.id.layout_one, View.VISIBLE);
                    helper.setText(R.id.son_insuranceName1, carInsureInfo.get(0).name);
                    helper.setText(R.id.son_detail_1, carInsureInfo.get(0).detail);
                } else {
                    helper.setVisibility(R.id.layout_one, View.GONE);
                }

                if (carInsureInfo.size() > 1) {
                    helper.setVisibility(R.id.layout_two, View.VISIBLE);
                    helper.setText(R.id.son_insuranceName2, carInsureInfo.get(1).name);
                    helper.setText(R.id.son_detail_2, carInsureInfo.get(1).detail);
                } else {
                    helper.setVisibility(R.id.layout_two, View.GONE);
                }

                if (carInsureInfo.size() > 2) {
                    helper.setVisibility(R.id.layout_three, View.VISIBLE);
                    helper.setText(R.id.son_insuranceName3, carInsureInfo.get(2).name);
                    helper.setText(R.id.son_detail_3, carInsureInfo.get(2).detail);
                } else {
                    helper.setVisibility(R.id.layout_three, View.GONE);
                }

                // This is the last slot; a list of five or more entries still shows only indices 0
                // to 3.
                if (carInsureInfo.size() > 3) {
                    helper.setVisibility(R.id.layout_four, View.VISIBLE);
                    helper.setText(R.id.son_insuranceName4, carInsureInfo.get(3).name);
                    helper.setText(R.id.son_detail_4, carInsureInfo.get(3).detail);
                } else {
                    helper.setVisibility(R.id.layout_four, View.GONE);
                }


            }
        } catch (Exception e) {
            // The error is only printed, so slots after the one that failed (for example a null
            // element whose name is read) keep their previous visibility and text.
            e.printStackTrace();
        }
    }
}
