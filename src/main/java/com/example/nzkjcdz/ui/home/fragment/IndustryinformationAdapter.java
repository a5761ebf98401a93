/*
 * Fills a list of industry news rows from a caller-supplied list of DynamicsActivity items and
 * shows at most five of them. The list is kept by reference, so changes the caller makes to it
 * appear after the adapter is refreshed. Rows reuse views through a ViewHolder kept in each view's
 * tag.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.home.bean.BroadcastInfo;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

//行业信息
public class IndustryinformationAdapter extends BaseAdapter {
    /**
     * Cap on visible rows: with 8 items getCount returns 5, and with 3 items it returns 3.
     */
    private int MAX_ITEM_COUNT = 5;
    private LayoutInflater layoutInflater;
    private Context context;
    private ArrayList<BroadcastInfo.DynamicsActivity> _dynamicsactivityNewS;

    public IndustryinformationAdapter(Context context, ArrayList<BroadcastInfo.DynamicsActivity> dynamicsactivityNewS) {
        this.context = context;
        _dynamicsactivityNewS = dynamicsactivityNewS;
        // The inflater exists only when a non-null context was given, and getView relies on it to
        // create new rows.
        if (context != null) {
            layoutInflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        if (_dynamicsactivityNewS.size() > MAX_ITEM_COUNT)
            return Math.min(MAX_ITEM_COUNT, _dynamicsactivityNewS.size());
        else {
            return _dynamicsactivityNewS.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return _dynamicsactivityNewS.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        // A fresh row is inflated and tagged with its holder, while a recycled row reuses its
        // holder so findViewById is not repeated.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_advertisement, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Concatenating with an empty string turns a null title into the text null instead of
        // passing null to setText.
        viewHolder.tv_name.setText("" + _dynamicsactivityNewS.get(i).title);

        String time = _dynamicsactivityNewS.get(i).addtime == null ? "" : _dynamicsactivityNewS.get(i).addtime;
        // Only the first 11 characters of addtime are shown, so a 19-character timestamp is cut to
        // 11. A null value becomes empty and shorter values are shown whole.
        if (time.length() >= 11) {
            time = time.substring(0, 11);
        }

        viewHolder.tv_time.setText(time);
        viewHolder.tv_type.setText("" +_dynamicsactivityNewS.get(i).dynamicsbody);
        // The image loads asynchronously into the reused ImageView, with the common options from
        // ImageLoadUtils.
        ImageLoader.getInstance().displayImage(_dynamicsactivityNewS.get(i).photopath, viewHolder.iv_imageView, ImageLoadUtils.getNormalOptions());
        return view;
    }

    /**
     * Holds a row's four child views, looked up once when the row is inflated.
     */
    public class ViewHolder {

        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_type;
        private ImageView iv_imageView;

        public ViewHolder(View view) {
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_type = view.findViewById(R.id.tv_type);
            iv_imageView = view.findViewById(R.id.iv_imageView);
        }
    }
}
