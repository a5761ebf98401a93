/*
 * Binds one membership tier per RecyclerView item. fillData writes the tier's name, points, reward
 * amount, service discount and free-order count into the item's text views. It then compares the
 * tier's package name with five fixed Chinese tier names to choose the card background, three icon
 * drawables and two text colours. The base adapter supplies mContext and calls fillData for each
 * position.
 */
package com.example.nzkjcdz.membershiprules.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.membershiprules.json.JsonMembershiprules;

/**会员等级adapter*/
public class MemberAdapter extends BGARecyclerViewAdapter<JsonMembershiprules.ListBean> {
    private Context context;
    /**
     * The item layout id is passed to the base adapter, which inflates it for each row. Its views
     * must include every id that fillData looks up.
     */
    public MemberAdapter(Context context, RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        this.context=context;

    }

    /**
     * Needed because View.setBackground, called on ll_bg in each tier branch, exists only from API
     * 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, JsonMembershiprules.ListBean model) {
        TextView tv_member=helper.getView(R.id.tv_member);
        // Concatenating with an empty string turns a null package name into the text "null"
        // instead of throwing here.
        tv_member.setText(model.getPackageName()+"");
        RelativeLayout ll_bg=helper.getView(R.id.ll_bg);
        ImageView iv_lw=helper.getView(R.id.iv_lw);
        ImageView iv_je=helper.getView(R.id.iv_je);
        ImageView iv_mf=helper.getView(R.id.iv_mf);
        TextView tv_integral=helper.getView(R.id.tv_integral);
        TextView tv_fmcs=helper.getView(R.id.tv_fmcs);
        TextView tv_jlje=helper.getView(R.id.tv_jlje);
        TextView tv_wfyh=helper.getView(R.id.tv_wfyh);
        // Each line is a label plus the raw model value and a unit. For example, an amountOfReward
        // of 20 shows 奖励金额:20元, and a serviceChargeRate of 5 shows 服务优惠:5%.
        tv_integral.setText("会员积分:"+model.getMemberPoints());
        tv_jlje.setText("奖励金额:"+model.getAmountOfReward()+"元");
        tv_wfyh.setText("服务优惠:"+model.getServiceChargeRate()+"%");
        tv_fmcs.setText("免单次数:"+model.getFreeSingleCount()+"次");
        // Tiers are matched by exact string equality on the package name, so a null name throws
        // NullPointerException at this call. A name that matches none of the five branches gets no
        // background, icons or colours set in this method.
        if (model.getPackageName().equals("银卡会员")) {
            // The card background is set with setBackground, while the three icons use the
            // deprecated setBackgroundDrawable. Both paths read the drawables through mContext.
            ll_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.vip_yk));
            iv_lw.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.vip_yk_lw));
            iv_je.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.vip_yk_je));
            iv_mf.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.vip_yk_mf));
            // In every branch, the tier name and points share one colour, and the free-order,
            // reward and discount lines share a second, secondary colour.
            tv_member.setTextColor(Color.parseColor("#FFFFFF"));
            tv_integral.setTextColor(Color.parseColor("#FFFFFF"));
            tv_fmcs.setTextColor(Color.parseColor("#E5E6ED"));
            tv_jlje.setTextColor(Color.parseColor("#E5E6ED"));
            tv_wfyh.setTextColor(Color.parseColor("#E5E6ED"));
        } else if (model.getPackageName().equals("金卡会员")) {
            ll_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.vip_jk));
            // Unlike the other tiers, the gold tier's first icon uses vip_jk_icon rather than a
            // *_lw drawable.
            iv_lw.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.vip_jk_icon));
            iv_je.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.vip_jk_je));
            iv_mf.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.vip_jk_mf));
            tv_member.setTextColor(Color.parseColor("#3E3630"));
            tv_integral.setTextColor(Color.parseColor("#3E3630"));
            tv_fmcs.setTextColor(Color.parseColor("#746352"));
            tv_jlje.setTextColor(Color.parseColor("#746352"));
            tv_wfyh.setTextColor(Color.parseColor("#746352"));
        } else if (model.getPackageName().equals("白金会员")) {
            ll_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.vip_bj));
            iv_lw.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.vip_bj_lw));
            iv_je.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.vip_bj_je));
            iv_mf.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.vip_bj_mf));
            tv_member.setTextColor(Color.parseColor("#6B788B"));
            tv_integral.setTextColor(Color.parseColor("#6B788B"));
            tv_fmcs.setTextColor(Color.parseColor("#7A899F"));
            tv_jlje.setTextColor(Color.parseColor("#7A899F"));
            tv_wfyh.setTextColor(Color.parseColor("#7A899F"));
        } else if (model.getPackageName().equals("钻石会员")) {
            ll_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.vip_zs));
            iv_lw.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.vip_zs_lw));
            iv_je.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.vip_zs_je));
            iv_mf.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.vip_zs_mf));
            tv_member.setTextColor(Color.parseColor("#FFFFFF"));
            tv_integral.setTextColor(Color.parseColor("#FFFFFF"));
            tv_fmcs.setTextColor(Color.parseColor("#F8F2E9"));
            tv_jlje.setTextColor(Color.parseColor("#F8F2E9"));
            tv_wfyh.setTextColor(Color.parseColor("#F8F2E9"));
        } else if (model.getPackageName().equals("黑金会员")) {
            ll_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.vip_hj));
            iv_lw.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.vip_hj_lw));
            iv_je.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.vip_hj_je));
            iv_mf.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.vip_hj_mf));
            tv_member.setTextColor(Color.parseColor("#FFFFFF"));
            tv_integral.setTextColor(Color.parseColor("#FFFFFF"));
            tv_fmcs.setTextColor(Color.parseColor("#ADB2C6"));
            tv_jlje.setTextColor(Color.parseColor("#ADB2C6"));
            tv_wfyh.setTextColor(Color.parseColor("#ADB2C6"));

        }


    }
}
