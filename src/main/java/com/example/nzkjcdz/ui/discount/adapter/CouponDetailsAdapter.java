/*
 * Feeds a list of coupon entries to an adapter view, one grid_item cell per entry, showing only
 * the entry's use range as text.
 */
package com.example.nzkjcdz.ui.discount.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.discount.bean.JsonCoupon;

import java.util.List;

public class CouponDetailsAdapter extends BaseAdapter {
    private Context context;
    private List<JsonCoupon.CouponListBean.CouponDataBean> _couponDataBeanList;
    private LayoutInflater layoutInflater;

    public CouponDetailsAdapter(Context context, List<JsonCoupon.CouponListBean.CouponDataBean> couponDataBeanList) {
        this.context = context;
        _couponDataBeanList = couponDataBeanList;
        if (context != null) {
            // With a null context, layoutInflater stays null, so getView can only inflate new
            // cells when a context was given.
            layoutInflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        // The list is held by reference and must be non-null; the adapter view learns of changes
        // to it only through notifyDataSetChanged.
        return _couponDataBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return _couponDataBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids move when entries are inserted or removed.
        return i;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View itemView = null;
        ViewHolder holder;
        // A cell is inflated only when there is none to recycle; its ViewHolder rides in the
        // view's tag so reused cells skip the id lookups.
        if (view == null) {
            itemView = layoutInflater.inflate(R.layout.gird_item, viewGroup, false);

            holder = new ViewHolder(itemView);

            itemView.setTag(holder);
        } else {
            itemView = view;
            holder = (ViewHolder) itemView.getTag();
        }

        // Joining with "" turns the value into a String; a null use range shows as the text null.
        holder.txt_icon.setText(_couponDataBeanList.get(i).getUseRangeEnum() + "");
        return itemView;
    }

    public class ViewHolder {
        private TextView txt_icon;

        public ViewHolder(View view) {
            txt_icon = (TextView) view.findViewById(R.id.txt_icon);
        }
    }

}
