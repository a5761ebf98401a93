/*
 * Feeds the maintenance list, where each row shows one shop entry's name, address, description,
 * distance and image. The list is held by reference, so the fragment fills and clears that same
 * list and then calls notifyDataSetChanged to redraw. getView reuses recycled rows through a
 * ViewHolder kept in the row's tag and loads each image with Glide.
 */
package com.example.nzkjcdz.ui.maintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.maintenance.bean.JsonMaintenance;

import java.util.List;

public class MaintenanceAdapter extends BaseAdapter {
    private Context context;
    private List<JsonMaintenance.DataListBean> _dataListBeans;
    private LayoutInflater layoutInflater;

    public MaintenanceAdapter(Context context, List<JsonMaintenance.DataListBean> _dataListBeans) {
        this.context = context;
        this._dataListBeans = _dataListBeans;
        // The inflater is built once here and reused for every new row.
        if (context != null) {
            this.layoutInflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        return _dataListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return _dataListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id is tied to a place in the list, not to an
        // entry.
        return position;
    }

    /**
     * Caches a row's five child views so that a recycled row skips the findViewById lookups.
     */
    public class ViewHolder {
        private ImageView iv_lv_item;    //展示图片
        private TextView tv_name;    //标题
        private TextView tv_distance;    //距离
        private TextView tv_Introduction;    //简介
        private TextView tv_addr;    //地址


        public ViewHolder(View convertView) {
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
            tv_Introduction = (TextView) convertView.findViewById(R.id.tv_Introduction);
            tv_addr = (TextView) convertView.findViewById(R.id.tv_addr);
            iv_lv_item = (ImageView) convertView.findViewById(R.id.iv_lv_item);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means there is no row to recycle: one is inflated and its holder is
        // attached as the tag. Otherwise the tag returns the holder made when that row was first
        // inflated.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_maintenance_list_view, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_name.setText("" + _dataListBeans.get(position).getName());  //标题
        viewHolder.tv_addr.setText("地址:" + _dataListBeans.get(position).getAddress());  //地址
        viewHolder.tv_Introduction.setText("简介:" + _dataListBeans.get(position).getDescribe());  //简介
        // distance is the value the fragment computed, e.g. 3.2 is shown as "距离:3.2km".
        viewHolder.tv_distance.setText("距离:" + _dataListBeans.get(position).distance + "km");  //距离
        // The R.mipmap.zhuang placeholder shows until the image loads, and DiskCacheStrategy.NONE
        // keeps Glide from writing the image to its disk cache.
        Glide.with(context).load(_dataListBeans.get(position).getListImg()).placeholder(R.mipmap.zhuang).diskCacheStrategy(DiskCacheStrategy.NONE).into(viewHolder.iv_lv_item);
        return convertView;
    }
}
