/*
 * Draws each coupon entry as a row showing its type, validity period, use range, amount and
 * minimum charge. The row's colours and background follow the coupon type. Three type names each
 * get their own background image and text colour, and any other type gets no background and the
 * dark text colour. Rows come from item_coupon_list_view and are recycled through a ViewHolder
 * stored in the view's tag. Because every branch sets the background and both colours, a recycled
 * row never carries styling over from an earlier coupon.
 */
package com.example.nzkjcdz.ui.discount.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.discount.bean.JsonCoupon;

import java.util.List;

public class discountAdapter extends BaseAdapter {
    private Context context;
    private List<JsonCoupon.CouponListBean.CouponDataBean> _couponDataBeanList;
    private LayoutInflater layoutInflater;

    /**
     * The list is kept by reference and must be non-null for getCount and getView. The context
     * must be non-null too, because it supplies both the inflater and the drawables.
     */
    public discountAdapter(Context context, List<JsonCoupon.CouponListBean.CouponDataBean> couponDataBeanList) {
        this.context = context;
        _couponDataBeanList = couponDataBeanList;
        if (context != null) {
            layoutInflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        // One row per entry; an empty list shows no rows.
        return _couponDataBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return _couponDataBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they are not stable when the list changes.
        return i;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View itemView = null;
        ViewHolder holder;
        // A row is inflated only when none is given to reuse; its holder is kept in the tag for
        // later binds.
        if (view == null) {
            itemView = layoutInflater.inflate(R.layout.item_coupon_list_view, viewGroup, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            itemView = view;
            holder = (ViewHolder) itemView.getTag();
        }
        holder.item_couponTypeEnum.setText(_couponDataBeanList.get(i).getCouponTypeEnum());
        holder.distime.setText("有效期：" + _couponDataBeanList.get(i).getStartDate() + "至" + _couponDataBeanList.get(i).getEndDate());

        // dissta shows the use range here, where InvalidCouponAdapter puts the status in the same
        // view.
        holder.dissta.setText(_couponDataBeanList.get(i).getUseRangeEnum());
        // Made visible on every bind, so the limit section shows even when the layout or a
        // previous use had it hidden.
        holder.ll_coupon_limitvalance.setVisibility(View.VISIBLE);
        // Joined with "" to make text; a balance of 20 shows as 20.
        holder.item_CouponAmount.setText(_couponDataBeanList.get(i).getCouponBalace() + "");
        // A limit balance of 100 reads 充电满100元可用.
        holder.item_limitBalance.setText("充电满" + _couponDataBeanList.get(i).getLimiBalance() + "元可用");
        // Types are matched by exact name. A null type, or one matching none of the three, gets no
        // background and the row's dark text colour.
        if ("电费券".equals(_couponDataBeanList.get(i).getCouponTypeEnum())) {
            // Each branch sets the background and both text colours, so a recycled row keeps
            // nothing from the coupon it showed before.
            holder.youhuiquan_backgroud.setBackground(context.getResources().getDrawable(R.mipmap.billcoupon_item));
            // ARGB colour: alpha ff (opaque) with RGB f76161.
            holder.item_limitBalance.setTextColor(0xfff76161);
            holder.item_CouponAmount.setTextColor(0xfff76161);
        } else if ("服务费券".equals(_couponDataBeanList.get(i).getCouponTypeEnum())) {
            // The same opaque ARGB form, with RGB 4a96ba.
            holder.item_limitBalance.setTextColor(0xff4a96ba);
            holder.item_CouponAmount.setTextColor(0xff4a96ba);
            holder.youhuiquan_backgroud.setBackground(context.getResources().getDrawable(R.mipmap.bg4));
        } else if ("现金券".equals(_couponDataBeanList.get(i).getCouponTypeEnum())) {
            holder.youhuiquan_backgroud.setBackground(context.getResources().getDrawable(R.mipmap.coupon));
            holder.item_limitBalance.setTextColor(0xff578eda);
            holder.item_CouponAmount.setTextColor(0xff578eda);
        } else {
            // A null background clears any image left from a recycled row.
            holder.youhuiquan_backgroud.setBackground(null);
            holder.item_limitBalance.setTextColor(context.getResources().getColor(R.color.text_dark));
            holder.item_CouponAmount.setTextColor(context.getResources().getColor(R.color.text_dark));
        }
        return itemView;
    }

    public class ViewHolder {
        private TextView item_couponTypeEnum, distime, dissta;
        private TextView item_CouponAmount, item_limitBalance;
        private LinearLayout youhuiquan_backgroud, ll_Site, ll_item, ll_coupon_limitvalance;

        /**
         * Looks up each child once per inflated row; ll_item and ll_Site are found here but
         * getView never touches them.
         */
        public ViewHolder(View view) {
            item_couponTypeEnum = (TextView) view.findViewById(R.id.item_couponTypeEnum);
            distime = (TextView) view.findViewById(R.id.distime);
            dissta = (TextView) view.findViewById(R.id.dissta);
            item_CouponAmount = (TextView) view.findViewById(R.id.item_CouponAmount);
            item_limitBalance = (TextView) view.findViewById(R.id.item_limitBalance);
            youhuiquan_backgroud = (LinearLayout) view.findViewById(R.id.youhuiquan_backgroud);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            ll_coupon_limitvalance = (LinearLayout) view.findViewById(R.id.ll_coupon_limitvalance);
            ll_Site = (LinearLayout) view.findViewById(R.id.ll_Site);
        }
    }

}
