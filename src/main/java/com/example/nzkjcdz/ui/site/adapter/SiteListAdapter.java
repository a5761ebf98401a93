/*
 * Turns each station record into a list row, and starts route navigation when the row's navigation
 * view is tapped. fillData fills the row views from the record's string fields, parsing prices,
 * score and opening hours along the way. setItemChildListener registers the navigation view so its
 * taps reach onItemChildClick, which reads the app-wide user location and the row's coordinates.
 * Both paths catch every exception, so bad data gives a toast or a partly updated row instead of a
 * crash.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.site.activity.GPSNaviActivity;
import com.example.nzkjcdz.ui.site.bean.AllSiteInfo;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

/**
 * Binds one AllSiteInfo.SiteInfo into a list row. Price strings are in hundredths of the shown 元
 * amount, so each is divided by 100 before display. As its own item-child click listener, a row's
 * 导航 navigates from the device's location to that station.
 */
public class SiteListAdapter extends BGARecyclerViewAdapter<AllSiteInfo.SiteInfo> implements BGAOnItemChildClickListener {



    /**
     * Keeps at least one integer digit and one or two decimals, so 2 prints as "2.0" and 1.234 as
     * "1.23"; one instance serves every row.
     */
    private DecimalFormat df = new DecimalFormat("######0.0#");


    public SiteListAdapter(RecyclerView recyclerView,int layoutResId) {
        super(recyclerView, layoutResId);

    }
        @Override
        protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
            // Only this child view id is wired for clicks, which is why onItemChildClick can
            // ignore every other id.
            helper.setItemChildClickListener(R.id.tv_item_list_nav);

        }


        @Override
        public void onItemChildClick(ViewGroup parent, View childView, int position) {
            if (childView.getId() != R.id.tv_item_list_nav) {
                return;
            }
            AllSiteInfo.SiteInfo site = getItem(position);
            // If the app has no user location yet, reading its latitude throws; a site coordinate
            // that is null or not numeric makes parseDouble throw. Either way the catch shows a
            // toast instead of opening navigation.
            try {
                NaviLatLng userLocation = App.getInstance().userLocation;
                Intent intent = new Intent(parent.getContext(), GPSNaviActivity.class);
                intent.putExtra("startLa", userLocation.getLatitude());
                intent.putExtra("startLo", userLocation.getLongitude());
                // The site's y string is sent as the destination latitude and x as its longitude,
                // in the same order as the start point.
                intent.putExtra("endLa", Double.parseDouble(site.y));
                intent.putExtra("endLo", Double.parseDouble(site.x));
                parent.getContext().startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(App.getInstance(), "当前位置的数据为空，请稍后再试...", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, AllSiteInfo.SiteInfo data) {

            Log.d("wxc1130",    "    "+data.getName()+"     差价： "+data.getPriceDiff()+"      预约费 ："+data.getAppointPrice()+"      是否优惠："
                    +data.isHasDiscount()+"          优惠时间 ："+data.getStationdiscount() + "    服务费："+data.servicePrice +"     电费："+ data.eletrPrice) ;

            // Everything below shares one try block. The first parse failure, such as a price
            // string that is not a number, ends binding for this row, and views not yet reached
            // keep what they showed before; the exception is only printed.
            try {


                TextView tv_site_name = helper.getView(R.id.tv_site_name);
                TextView tvPopDistance = helper.getView(R.id.tv_distance);
                TextView tv_price = helper.getView(R.id.tv_price);
                TextView tv_fast_number = helper.getView(R.id.tv_fast_number);
                TextView tv_slow_number = helper.getView(R.id.tv_slow_number);
                TextView tv_address = helper.getView(R.id.tv_address);
                TextView tv_parking = helper.getView(R.id.tv_parking);
                TextView tv_time_am = helper.getView(R.id.tv_time_am);
                TextView tv_time_pm = helper.getView(R.id.tv_time_pm);
                TextView tv_operator = helper.getView(R.id.tv_operator);
                TextView tv_item_subsidy = helper.getView(R.id.tv_item_subsidy);
                RatingBar rb_rating_bar = helper.getView(R.id.rb_rating_bar);
                LinearLayout ll_site12 = helper.getView(R.id.ll_site12);
                LinearLayout view = helper.getView(R.id.lay_tehui);
                TextView txt_time = helper.getView(R.id.txt_time);
                LinearLayout lay_youhui = helper.getView(R.id.lay_youhui);
                TextView txt_youhui_tip = helper.getView(R.id.txt_youhui_tip);
                TextView txt_youhui_old = helper.getView(R.id.txt_youhui_old);
                TextView tv_item_list_nav = helper.getView(R.id.tv_item_list_nav);


                if (data.izHaveVendingMachine) {
                    helper.setVisibility(R.id.tv_vending_machine, View.VISIBLE);
                } else {
                    helper.setVisibility(R.id.tv_vending_machine, View.GONE);
                }

                // A null subsidy is treated like an empty one, so the subsidy line is hidden in
                // both cases.
                String subsidy = data.subsidy == null ? "" : data.subsidy;
                if (subsidy.equals("")) {
                    tv_item_subsidy.setVisibility(View.GONE);
                } else {
                    tv_item_subsidy.setText("充电优惠：" + subsidy);
                    tv_item_subsidy.setVisibility(View.VISIBLE);
                }

                // The parking view is hidden when parkingFlag is true; otherwise it repeats the
                // subsidy text and stays hidden when there is none.
                if (data.parkingFlag) {
                    tv_parking.setVisibility(View.GONE);
                } else {
                    if (data.subsidy == null || data.subsidy.equals("")) {
                        tv_parking.setVisibility(View.GONE);
                    } else {
                        tv_parking.setVisibility(View.VISIBLE);
                        tv_parking.setText("" + data.subsidy);
                    }
                }

                tv_site_name.setText(data.name);
                tvPopDistance.setText(data.distance + " km");
                tv_address.setText("地址：" + data.stationAddress);
                tv_fast_number.setText(data.fastFreeCount);
                tv_slow_number.setText(data.slowFreeCount);

                // A missing score, including the literal string "null", shows a full five stars;
                // any other value must parse as a float or binding stops.
                if (data.score == null ||  data.score.equals("") || data.score.equals("null")) {
                    rb_rating_bar.setRating(5);
                }else{
                    rb_rating_bar.setRating(Float.parseFloat(data.score == null ? "0" : data.score));
                }


                // Missing prices count as 0; both prices are added in their raw unit, and every
                // displayed amount is that sum divided by 100.
                String servicePrice = data.servicePrice == null ? "0" : data.servicePrice;
                double servicePriceDouble = Double.parseDouble(servicePrice);

                String eletrPrice = data.eletrPrice == null ? "0" : data.eletrPrice;

                double eletrPriceDouble = Double.parseDouble(eletrPrice);

                double totalAmount = servicePriceDouble + eletrPriceDouble;

                // Example with servicePrice "80" and eletrPrice "120": totalAmount is 200, so with
                // no discount the row shows 2.0. With "免服务费" only the electricity shows, as 1.2.
                // With priceDiff "优惠0.5元" the words are stripped to 0.5, scaled to 50, and (200 -
                // 50) / 100 shows 1.5 next to a struck-through 2.0. priceDiff must be non-null
                // whenever hasDiscount is set.
                if (data.hasDiscount) {
                    if (data.priceDiff.equals("免服务费")) {
//                    有优惠，优惠项为免服务费
                        double totalAmount2 = eletrPriceDouble/100;
                        tv_price.setText(df.format(totalAmount2));
                    } else {

                        //有优惠 ，优惠项为现金优惠
                        String youhuiPrice = data.priceDiff.replace("优惠", "").replace("元", "");
                        double yhPrice = Double.parseDouble(youhuiPrice);
                        double totalAmount2 = (totalAmount - (yhPrice * 100))/100;

                        tv_price.setText(df.format(totalAmount2));
                    }

//                原价XXX元。显示在这里
                    double totalAmount1 = totalAmount/100;

                    txt_youhui_old.setText(" 原价" + df.format(totalAmount1) + "元 ");
//                添加中划线适配
                    txt_youhui_old.getPaint().setFlags(txt_youhui_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    ll_site12.setVisibility(View.VISIBLE);

                    txt_time.setText(data.discountTime);
                    txt_youhui_tip.setText(data.priceDiff);


                } else {
//                无优惠，优惠相关控件不需要显示。
                    ll_site12.setVisibility(View.GONE);
                    totalAmount = totalAmount /100;
                    tv_price.setText(df.format(totalAmount));

                }


                // Missing times become "0", so a row with no hours at all lands in the first
                // branch below and shows 全天不开放.
                String amOpenTime = data.amOpenTime == null ? "0" : data.amOpenTime;
                String amCloseTime = data.amCloseTime == null ? "0" : data.amCloseTime;
                String pmOpenTime = data.pmOpenTime == null ? "0" : data.pmOpenTime;
                String pmCloseTime = data.pmCloseTime == null ? "0" : data.pmCloseTime;


                // Normalise the noon and midnight boundaries, so that a day split as 11:59/12:00
                // or 12:00/12:01, and a close of 23:59, compare as one span ending at 24:00.
                if (amCloseTime.equals("11:59") && pmOpenTime.equals("12:00")) {
                    amCloseTime = "12:00";
                }
                if (amCloseTime.equals("12:00") && pmOpenTime.equals("12:01")) {
                    pmOpenTime = "12:00";
                }
                if (pmCloseTime.equals("23:59")) {
                    pmCloseTime = "24:00";
                }

                // Example: 08:00-11:59 and 12:00-23:59 become 08:00-12:00 and 12:00-24:00; the
                // halves meet at 12:00 and the ends differ, so one line reads 08:00-24:00. With
                // 00:00 as the opening time, the line reads 全天开放 instead.
                if (amOpenTime.equals(amCloseTime) &&  pmOpenTime.equals(pmCloseTime)) {
                    tv_time_am.setText("全天不开放");
                    tv_time_am.setVisibility(View.VISIBLE);
                    tv_time_pm.setVisibility(View.GONE);
                } else if (amCloseTime.equals(pmOpenTime)) {
                    if (amOpenTime.equals(pmCloseTime)) {
                        tv_time_am.setText("全天开放");
                        tv_time_am.setVisibility(View.VISIBLE);
                        tv_time_pm.setVisibility(View.GONE);
                    } else {
                        if (amOpenTime.equals("00:00") && pmCloseTime.equals("24:00")) {
                            tv_time_am.setText("全天开放");
                        } else if (amOpenTime.equals("00:00") && pmCloseTime.equals("23:59")) {
                            tv_time_am.setText("全天开放");
                        } else {
                            tv_time_am.setText(amOpenTime + "-" + pmCloseTime);
                        }
                        tv_time_am.setVisibility(View.VISIBLE);
                        tv_time_pm.setVisibility(View.GONE);
                    }
                } else {
                    // When the halves do not meet, each half gets its own line, and a half whose
                    // open and close times are equal is hidden.
                    if (!amOpenTime.equals(amCloseTime)) {
                        tv_time_am.setText(amOpenTime + "-" + amCloseTime);
                        tv_time_am.setVisibility(View.VISIBLE);
                    } else {
                        tv_time_am.setVisibility(View.GONE);
                    }

                    if (!pmOpenTime.equals(pmCloseTime)) {
                        tv_time_pm.setText(pmOpenTime + "-" + pmCloseTime);
                        tv_time_pm.setVisibility(View.VISIBLE);
                    } else {
                        tv_time_pm.setVisibility(View.GONE);
                    }

                }


                if (data.isauto) {
                    tv_operator.setVisibility(View.VISIBLE);

                } else {
                    tv_operator.setVisibility(View.GONE);
                }


                String icon = data.icon;

                ImageView iv_site = helper.getView(R.id.iv_site);


                // The shared image loader fetches the icon asynchronously into the row's image
                // view, using the app's normal display options.
                ImageLoader.getInstance().displayImage(
                        icon,
                        iv_site,
                        ImageLoadUtils.getNormalOptions()
                );



            }catch (Exception e){
                e.printStackTrace();
            }

        }
}
