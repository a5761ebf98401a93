/*
 * Feeds a ListView with one row per advisory item, reading every value straight from the list it
 * was handed. getView inflates a row only when no recycled view is passed in, caching the row's
 * child views in a ViewHolder stored as the view's tag. It then fills the title, content, date,
 * image and a type badge. The list is held by reference, so its owner edits it and calls
 * notifyDataSetChanged, and getCount and getItem read that same list.
 */
package com.example.nzkjcdz.ui.advisory.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.advisory.bean.JsonAdvisonry;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AdvisoryAdapter extends BaseAdapter {

    private List<JsonAdvisonry.DataListBean> _dataListBeanList;
    private LayoutInflater layoutInflater;
    private Context context;

    /**
     * layoutInflater is only set when context is non-null, yet getView needs it whenever it must
     * inflate a fresh row.
     */
    public AdvisoryAdapter(Context context, List<JsonAdvisonry.DataListBean> dataListBeanList) {
        this.context = context;
        this._dataListBeanList = dataListBeanList;
        if (context != null) {
            layoutInflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        // Reads the live size, so it follows whatever the owner has done to the list.
        return _dataListBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return _dataListBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when items before it are removed.
        return position;
    }

    /**
     * View.setBackground, used for the badge, was added in API level 16 (JELLY_BEAN), hence the
     * annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Recycled rows already carry their ViewHolder as a tag; only fresh rows are inflated and
        // searched with findViewById.
        if (convertView == null) {
            // Passing parent with false gives the row the list's layout params while leaving
            // attachment to the ListView.
            convertView = layoutInflater.inflate(R.layout.item_advertise_list_view, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Prefixing "" turns a null field into the text "null" rather than throwing.
        viewHolder.tv_title.setText("" + _dataListBeanList.get(position).getName());
        viewHolder.tv_content.setText("" + _dataListBeanList.get(position).getContent());
        // Keeps characters 0 through 9 of the publish time text; text shorter than ten characters,
        // including a null turned into the four-character "null", makes substring throw.
        String new_tiem = ("" + _dataListBeanList.get(position).getPublishTime()).substring(0, 10);
        viewHolder.tv_time.setText("" + new_tiem);
        ImageLoader.getInstance().displayImage("http://" + HttpSocket.getHost() + _dataListBeanList.get(position).getImageUrl(), viewHolder.iv_advisory, ImageLoadUtils.getSlNormalOptions());

        // Maps each known typeEnum code to badge text and a drawable; a value matching none of the
        // seven leaves tv_show_type untouched, and a null typeEnum throws on equals.
        if (_dataListBeanList.get(position).getTypeEnum().equals("GuangGao")) {
            viewHolder.tv_show_type.setText("广告");
            viewHolder.tv_show_type.setBackground(context.getResources().getDrawable(R.drawable.tv_gg));
        } else if (_dataListBeanList.get(position).getTypeEnum().equals("XinWen")) {
            viewHolder.tv_show_type.setText("新闻");
            viewHolder.tv_show_type.setBackground(context.getResources().getDrawable(R.drawable.tv_xw));
        } else if (_dataListBeanList.get(position).getTypeEnum().equals("TanChuangGuangGao")) {
            viewHolder.tv_show_type.setText("弹窗");
            viewHolder.tv_show_type.setBackground(context.getResources().getDrawable(R.drawable.tv_fillet));
        } else if (_dataListBeanList.get(position).getTypeEnum().equals("HengFu")) {
            viewHolder.tv_show_type.setText("横幅");
            viewHolder.tv_show_type.setBackground(context.getResources().getDrawable(R.drawable.tv_hf));
        } else if (_dataListBeanList.get(position).getTypeEnum().equals("MaiZhuChe")) {
            viewHolder.tv_show_type.setText("买租车");
            viewHolder.tv_show_type.setBackground(context.getResources().getDrawable(R.drawable.tv_mzc));
        } else if (_dataListBeanList.get(position).getTypeEnum().equals("HeZuoZiXun")) {
            viewHolder.tv_show_type.setText("合作");
            viewHolder.tv_show_type.setBackground(context.getResources().getDrawable(R.drawable.tv_hz));
        } else if (_dataListBeanList.get(position).getTypeEnum().equals("GouMaiCheXian")) {
            viewHolder.tv_show_type.setText("车险");
            viewHolder.tv_show_type.setBackground(context.getResources().getDrawable(R.drawable.tv_cx));
        }
        return convertView;
    }

    /**
     * Caches one row's child views so that recycled rows skip the lookups.
     */
    public class ViewHolder {
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_content;
        private TextView tv_show_type;
        private ImageView iv_advisory;

        public ViewHolder(View convertView) {
            tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            tv_show_type = (TextView) convertView.findViewById(R.id.tv_show_type);
            iv_advisory = (ImageView) convertView.findViewById(R.id.iv_advisory);
        }
    }
}
