/*
 * Draws each coupon entry as a greyed-out row: an invalid-coupon background and title image, grey
 * limit text, the type, the validity period and the coupon's status. It shares the
 * item_coupon_list_view row layout with discountAdapter, hides that layout's ll_item section and
 * centres the status text. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.example.nzkjcdz.ui.discount.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.discount.bean.JsonCoupon;

import java.util.List;

public class InvalidCouponAdapter extends BaseAdapter {
    private Context context;
    private List<JsonCoupon.CouponListBean.CouponDataBean> _couponDataBeanList;
    private LayoutInflater layoutInflater;

    public InvalidCouponAdapter(Context context, List<JsonCoupon.CouponListBean.CouponDataBean> couponDataBeanList) {
        this.context = context;
        _couponDataBeanList = couponDataBeanList;
        if (context != null) {
            // getView inflates and reads drawables through context, so both need a non-null
            // context.
            layoutInflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is the row count.
        return _couponDataBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return _couponDataBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View itemView = null;
        ViewHolder holder;
        if (view == null) {
            // New rows are inflated only when the list view offers none to reuse.
            itemView = layoutInflater.inflate(R.layout.item_coupon_list_view, viewGroup, false);

            holder = new ViewHolder(itemView);

            itemView.setTag(holder);
        } else {
            itemView = view;
            holder = (ViewHolder) itemView.getTag();
        }
        // Every bind sets the background and all the text, so a recycled row keeps nothing from
        // the coupon it showed before.
        holder.ll_coupon_limitvalance.setBackground(context.getResources().getDrawable(R.mipmap.invalidcoupon_item));
        // A limit balance of 50 gives 充电满50元可用.
        holder.item_limitBalance.setText("充电满" + _couponDataBeanList.get(i).getLimiBalance() + "元可用");
        holder.item_couponTypeEnum.setText(_couponDataBeanList.get(i).getCouponTypeEnum());
        // Start and end are joined as given; for example, start A and end B read 有效期：A至B.
        holder.distime.setText("有效期：" + _couponDataBeanList.get(i).getStartDate() + "至" + _couponDataBeanList.get(i).getEndDate());

        // The status text fills dissta, where discountAdapter shows the use range instead.
        holder.dissta.setText(_couponDataBeanList.get(i).getCouponStatusEnum());
        holder.youhuiquan_backgroud.setBackground(context.getResources().getDrawable(R.mipmap.invalidcoupon_title));
        // Hidden on every bind, so any row passing through here shows no ll_item section.
        holder.ll_item.setVisibility(View.GONE);
        holder.dissta.setGravity(Gravity.CENTER);
        // The colour is ARGB: alpha ff (opaque) and RGB 909191, a grey.
        holder.item_limitBalance.setTextColor(0xff909191);

        return itemView;
    }

    /**
     * Holds the row's child views found once per inflated row, so rebinding skips the findViewById
     * calls.
     */
    public class ViewHolder {
        private TextView item_couponTypeEnum, distime, dissta;
        private ImageView tv;
        private LinearLayout youhuiquan_backgroud, ll_item, ll_coupon_limitvalance;
        private TextView item_limitBalance;

        public ViewHolder(View view) {

            item_couponTypeEnum = (TextView) view.findViewById(R.id.item_couponTypeEnum);
            distime = (TextView) view.findViewById(R.id.distime);
            dissta = (TextView) view.findViewById(R.id.dissta);
            youhuiquan_backgroud = (LinearLayout) view.findViewById(R.id.youhuiquan_backgroud);
            item_limitBalance = (TextView) view.findViewById(R.id.item_limitBalance);
            ll_coupon_limitvalance = (LinearLayout) view.findViewById(R.id.ll_coupon_limitvalance);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
        }
    }
}
