/*
 * Lists the user's valid coupons. A couponList request is posted when the view is created and on
 * each pull-to-refresh. The JsonCoupon reply is copied into the list that discountAdapter shows,
 * or a status label appears when there is nothing to show. Tapping a row opens a popup with that
 * coupon's details and site name, and the activity window stays dimmed until the popup closes. The
 * first load also shows a wait dialog through LoadUtils, and both request callbacks dismiss it.
 */
package com.example.nzkjcdz.ui.discount.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.tools.xlistview.XListView;
import com.example.nzkjcdz.ui.discount.adapter.CouponDetailsAdapter;
import com.example.nzkjcdz.ui.discount.adapter.discountAdapter;
import com.example.nzkjcdz.ui.discount.bean.JsonCoupon;
import com.example.nzkjcdz.utils.LoadUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ValidFragment extends Fragment {
    private XListView stlist;
    private discountAdapter disadapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Handed to discountAdapter when it is created and refilled in place by each response; item
     * clicks read from it by position.
     */
    private List<JsonCoupon.CouponListBean.CouponDataBean> couponDataBeanList = new ArrayList<>();
    private TextView loading;
    /**
     * Site name of the last tapped coupon. The click handler sets it just before CouponDetailsShow
     * reads it for the popup title.
     */
    private String name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discount, container, false);
        stlist = view.findViewById(R.id.yhqlist);
        loading = view.findViewById(R.id.loading);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        stlist.setPullRefreshEnable(false);
        stlist.setPullLoadEnable(false);
        InitView();
        // The wait dialog is shown only for this first load; pull-to-refresh relies on the refresh
        // header instead.
        LoadUtils.showWaitProgress(getActivity(),"");
        getData();
        return view;
    }

    private void InitView() {
        if (disadapter == null) {
            disadapter = new discountAdapter(getContext(), couponDataBeanList);
            stlist.setAdapter(disadapter);
        } else {
            disadapter.notifyDataSetChanged();
        }

        // Load-more stays off because each reply carries the full list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });

        stlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              // name must be set before CouponDetailsShow runs, because the popup title reads this
              // field rather than the coupon passed in.
              name =  couponDataBeanList.get(position).getAvailableSiteName();
                CouponDetailsShow(couponDataBeanList.get(position));
            }
        });
    }

    /**
     * Builds a details popup for one coupon, centred on screen, and dims the activity window to
     * 0.4 alpha. The dismiss listener restores full opacity however the popup closes, whether by
     * the back key or the close icon.
     */
    private void CouponDetailsShow(JsonCoupon.CouponListBean.CouponDataBean coupon) {
        View contentView = ((LayoutInflater) (getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))).
                inflate(R.layout.dialog_coupon_details, null);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // The final true makes the popup focusable, so key events such as back reach contentView's
        // key listener.
        final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setAnimationStyle(R.style.popDownToTop);
        mPopWindow.setContentView(contentView);
        // A transparent background, so only the dialog layout's own drawing is visible.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reads the window attributes again and sets alpha back to 1, undoing the 0.4 set
                // when the popup opened.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returns true only for the back key, which consumes it; other keys are left to
                // normal handling.
                boolean isBackDown = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) { // 点击回退按钮隐藏popWindow
                    mPopWindow.dismiss();
                    isBackDown = true;
                }
                return isBackDown;
            }
        });

        GridView gv_coupon_details = (GridView) contentView.findViewById(R.id.gv_coupon_details);
        // singletonList wraps the tapped coupon in a fixed-size, one-element list, so the grid
        // shows just that coupon.
        gv_coupon_details.setAdapter(new CouponDetailsAdapter(getContext(), Collections.singletonList(coupon)));
        ImageView iv_closs = (ImageView) contentView.findViewById(R.id.iv_closs);
        TextView tv_name = contentView.findViewById(R.id.tv_name);
        View rootview = LayoutInflater.from(getContext()).inflate(R.layout.fragment_discount,null);
        // Gravity.CENTER with zero offsets places the popup in the middle of the screen.
        mPopWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        // Concatenating with "" shows the text "null" when the tapped coupon had no site name.
        tv_name.setText(""+name);
        iv_closs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * Posts {status, token} to couponList; runs at view creation and on every pull-to-refresh.
     */
    private void getData() {
        JsonObject jsonObject = new JsonObject();
        // status 1: valid coupons
        jsonObject.addProperty("status",1);
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("couponList")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {

                        // The wait dialog is closed first so a failed first load does not leave it
                        // on screen.
                        LoadUtils.dissmissWaitProgress();
                        stlist.setVisibility(View.GONE);
                        loading.setText("请求失败,请稍后再试!");
                        loading.setVisibility(View.VISIBLE);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onPostResponse(String json) {
                        // Dismissed as soon as any body arrives, before parsing; the finally block
                        // dismisses it again.
                        LoadUtils.dissmissWaitProgress();
                        Log.d("", "   有效券    " + json);
                        Gson mGson = new Gson();

                        try {
                           // Parsed inside the try, so a malformed body still ends the refresh.
                           final JsonCoupon jsonCoupon = mGson.fromJson(json.trim().toString(),
                                   new TypeToken<JsonCoupon>(){}.getType());
                           int erroCode = jsonCoupon.getFailReason();
                           // Zero means success; any other code keeps the current rows and only
                           // toasts the server message.
                           if (erroCode == 0){
                               // No couponList, no couponData or an empty array all show the
                               // no-valid-coupons label and hide the list.
                               if (jsonCoupon.getCouponList() == null || jsonCoupon.getCouponList().getCouponData() == null || jsonCoupon.getCouponList().getCouponData().size() == 0) {
                                  loading.setVisibility(View.VISIBLE);
                                  loading.setText("暂无有效券!");
                                  stlist.setVisibility(View.GONE);
                               } else {
                                   loading.setVisibility(View.GONE);
                                   stlist.setVisibility(View.VISIBLE);
                                   if (jsonCoupon.getCouponList().getCouponData() != null) {
                                       // Cleared before refilling so a refresh replaces the rows:
                                       // with 5 shown, a reply with 3 leaves 3.
                                       couponDataBeanList.clear();
                                       for (JsonCoupon.CouponListBean.CouponDataBean couponDataBean :
                                               jsonCoupon.getCouponList().getCouponData()){
                                           couponDataBeanList.add(couponDataBean);
                                           // Adapter updates are posted to the UI thread, one post
                                           // per added coupon.
                                           getActivity().runOnUiThread(new Runnable() {
                                               @Override
                                               public void run() {
                                                   disadapter.notifyDataSetChanged();
                                               }
                                           });
                                       }
                                   }
                               }
                           } else {
                               getActivity().runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                       // String concatenation turns a null message into the text
                                       // "null".
                                       showToast(jsonCoupon.getMessage()+"");
                                   }
                               });
                           }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }finally {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }
                            LoadUtils.dissmissWaitProgress();
                        }
                    }
                })
                .star(socket);
    }
    protected void showToast(String msg) {
        // App.getInstance() supplies the context, so the toast does not rely on getActivity(). The
        // toast is centred on screen.
        Toast toast = Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
