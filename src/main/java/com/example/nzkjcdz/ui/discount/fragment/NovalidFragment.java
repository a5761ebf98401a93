/*
 * Lists the user's invalid coupons. A couponList request is posted when the view is created and
 * again on each pull-to-refresh. The reply is parsed into JsonCoupon, and the fragment shows
 * either the rows or a status label. The list field is handed to InvalidCouponAdapter once, and
 * each response refills it in place and then notifies the adapter. Both request callbacks stop the
 * refresh spinner.
 */
package com.example.nzkjcdz.ui.discount.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.tools.xlistview.XListView;
import com.example.nzkjcdz.ui.discount.adapter.InvalidCouponAdapter;
import com.example.nzkjcdz.ui.discount.bean.JsonCoupon;
import com.example.nzkjcdz.utils.LoadUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NovalidFragment extends Fragment {

    private XListView stlist;
    private InvalidCouponAdapter invalidCouponAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Handed to the adapter when it is created; each response clears and refills this same list
     * instead of assigning a new one.
     */
    private List<JsonCoupon.CouponListBean.CouponDataBean> couponDataBeanList = new ArrayList<>();
    private TextView loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discount, container, false);
        stlist = view.findViewById(R.id.yhqlist);
        loading = view.findViewById(R.id.loading);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // XListView's own pull gestures are off, so refresh comes only from the refreshLayout
        // listener set in InitView.
        stlist.setPullRefreshEnable(false);
        stlist.setPullLoadEnable(false);
        // InitView runs before getData so the adapter already exists when a response calls
        // notifyDataSetChanged on it.
        InitView();
        getData();
        return view;
    }

    private void InitView() {
        // The adapter is built only while the field is null; a later call keeps the existing
        // adapter and just notifies it.
        if (invalidCouponAdapter == null) {
            invalidCouponAdapter = new InvalidCouponAdapter(getContext(), couponDataBeanList);
            stlist.setAdapter(invalidCouponAdapter);
        } else {
            invalidCouponAdapter.notifyDataSetChanged();
        }

        // Load-more is off because the request carries no paging fields and each reply holds the
        // full list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * Posts {status, token} to the couponList interface; runs from onCreateView and again on every
     * pull-to-refresh.
     */
    private void getData() {
        JsonObject jsonObject = new JsonObject();
        // status 3: invalid coupons
        jsonObject.addProperty("status",3);
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("couponList")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        // On a failed request the list is hidden and the label shows the failure
                        // text.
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
                        Log.d("", "   无效    " + json);
                        Gson mGson = new Gson();

                        // Exceptions thrown inside this block, parsing included, are only logged.
                        // The finally block still stops the refresh.
                        try {
                           // trim drops whitespace around the body. A null body throws here. An
                           // empty body makes Gson return null, so getFailReason throws; the catch
                           // handles both cases.
                           final JsonCoupon jsonCoupon = mGson.fromJson(json.trim().toString(),
                                   new TypeToken<JsonCoupon>(){}.getType());
                           int erroCode = jsonCoupon.getFailReason();
                           // Zero means success; any other code skips the list update and only
                           // shows the server message.
                           if (erroCode == 0){
                               // Three cases count as empty: no couponList, no couponData, or an
                               // empty array. Each one shows the no-coupons label.
                               if (jsonCoupon.getCouponList() == null || jsonCoupon.getCouponList().getCouponData() == null || jsonCoupon.getCouponList().getCouponData().size() == 0) {
                                  loading.setVisibility(View.VISIBLE);
                                  loading.setText("暂无无效券!");
                                  stlist.setVisibility(View.GONE);
                               } else {
                                   loading.setVisibility(View.GONE);
                                   stlist.setVisibility(View.VISIBLE);
                                   if (jsonCoupon.getCouponList().getCouponData() != null) {
                                       // Clearing first makes a refresh replace rows rather than
                                       // append them: with 3 rows shown, a reply with 2 leaves 2.
                                       couponDataBeanList.clear();
                                       for (JsonCoupon.CouponListBean.CouponDataBean couponDataBean :
                                               jsonCoupon.getCouponList().getCouponData()){
                                           couponDataBeanList.add(couponDataBean);
                                           // Each added row posts a notify to the UI thread, where
                                           // adapter changes are reported.
                                           getActivity().runOnUiThread(new Runnable() {
                                               @Override
                                               public void run() {
                                                   invalidCouponAdapter.notifyDataSetChanged();
                                               }
                                           });
                                       }
                                   }
                               }
                           } else {
                               getActivity().runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                       // Concatenating with an empty string turns a null message
                                       // into the text "null" instead of passing null to the
                                       // toast.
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
        // Uses App.getInstance() as the context, not getActivity(), so building the toast does not
        // depend on the fragment still being attached. The toast is centred on screen.
        Toast toast = Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
