/*
 * Shows a pull-to-refresh list of maintenance shops and opens a detail screen for the row the user
 * taps. getNetworkRequest, with a wait dialog, and a pull-down both clear the shared dataListBeans
 * list and call getDatas. getDatas posts a request and, on reply, refills the list, works out each
 * entry's distance from its coordinates and notifies the adapter. tv_ec shows an empty or error
 * text, and the refresh layout is finished on each outcome while its view is still bound. Tapping
 * a row copies that entry's fields as strings into the extras for MaintenanceDetailsActivity.
 */
package com.example.nzkjcdz.ui.maintenance.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.maintenance.adapter.MaintenanceAdapter;
import com.example.nzkjcdz.ui.maintenance.bean.JsonMaintenance;
import com.example.nzkjcdz.ui.maintenancedetails.activity.MaintenanceDetailsActivity;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private MaintenanceAdapter maintenanceAdapter;
    @BindView(R.id.lv_maintenance)
    ListView lv_maintenance;
    /**
     * Backing list shared with the adapter by reference; every fill or clear here must be followed
     * by notifyDataSetChanged for the ListView to match.
     */
    private List<JsonMaintenance.DataListBean> dataListBeans = new ArrayList<>();
    @BindView(R.id.tv_ec)
    TextView tv_ec;
    @Override
    protected int getLayoutResource() {
        return R.layout.maintenance_fargment;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("维修保养");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        // The adapter is created once over dataListBeans; if one already exists it is only told to
        // redraw.
        if (maintenanceAdapter == null) {
            maintenanceAdapter = new MaintenanceAdapter(getContext(), dataListBeans);
            lv_maintenance.setAdapter(maintenanceAdapter);
        } else {
            maintenanceAdapter.notifyDataSetChanged();
        }

        //允许不允许上拉刷新
        mRefreshLayout.setEnableLoadMore(false);
        // A pull-down empties the list and refetches. Load-more is turned off, so all entries
        // arrive in a single request.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                dataListBeans.clear();
                // The ListView must hear of the emptied list before its next layout.
                maintenanceAdapter.notifyDataSetChanged();
                getDatas();
            }
        });

        lv_maintenance.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataListBeans directly, which lines up with the rows because
                // the adapter reads the same list.
                String Name = dataListBeans.get(position).getName();
                String Address = dataListBeans.get(position).getAddress();
                String Describe = dataListBeans.get(position).getDescribe();
                String Phone = dataListBeans.get(position).getContactPhone();
                String Longitude = dataListBeans.get(position).getLongitude();
                String latitude = dataListBeans.get(position).getLatitude();

                // distance and id become strings so the detail screen reads every extra as a
                // String, e.g. distance 3.2 becomes "3.2" and id 7 becomes "7".
                double distance = dataListBeans.get(position).distance;
                String de = String.valueOf(distance);

                int ids = dataListBeans.get(position).getId();
                String Id = String.valueOf(ids);

                String url =dataListBeans.get(position).getCenterImg();
                Intent intent = new Intent(getContext(), MaintenanceDetailsActivity.class);
                intent.putExtra("Name", Name);
                intent.putExtra("Address", Address);
                intent.putExtra("Describe", Describe);
                intent.putExtra("Phone", Phone);
                intent.putExtra("Longitude", Longitude);
                intent.putExtra("latitude", latitude);
                intent.putExtra("distance", de);
                intent.putExtra("Id", Id);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        // The first load shows a blocking wait dialog, which each callback dismisses; pull-down
        // refreshes skip it.
        LoadUtils.showWaitProgress(getActivity(), "");
        dataListBeans.clear();
        getDatas();
    }

    private void getDatas() {
        // The request body holds the session token, the seller number and type "1", and goes to
        // the maintenanceInfoSelectList interface; the builder chain ends with star(socket).
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("sellerNo", HttpSocket.getSellerNo());       //商户号
        jsonObject.addProperty("type", "1");       //类型
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("maintenanceInfoSelectList").setContentJson(jsonObject.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                Utils.out("获取维修保养失败", "");
                LoadUtils.dissmissWaitProgress();
                // The failure can come after the user has left and unbind has cleared the views.
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishRefresh();
                showToast("连接失败,请稍后再试!");
                // tv_ec also carries the failure text, so a failed load does not leave a blank
                // screen.
                tv_ec.setVisibility(View.VISIBLE);
                tv_ec.setText("连接失败,请稍后再试!");
            }

            @Override
            public void onPostResponse(String json) {
                Utils.out("获取维修保养成功", json);
                LoadUtils.dissmissWaitProgress();
                try {
                    Gson mGson = new Gson();
                    JsonMaintenance databaea = mGson.fromJson(json.trim().toString(), new TypeToken<JsonMaintenance>() {
                    }.getType());
                    // Cleared again before filling even though both callers already cleared. If
                    // two requests overlap, each reply replaces the entries instead of appending
                    // to them, so the list holds the entries of a single reply.
                    dataListBeans.clear();
                    // failReason 0 is the success case; any other value shows the server's message
                    // instead.
                    if (databaea.getFailReason() == 0) {
                        for (JsonMaintenance.DataListBean item : databaea.getDataList()) {
                            dataListBeans.add(item);
                            String longitude;
                            // Missing coordinates default to "0" because Double.valueOf(null)
                            // throws. A non-numeric string still throws NumberFormatException,
                            // which the catch below turns into a failed refresh.
                            if (item.getLongitude() == null) {
                                longitude = "0";
                            } else {
                                longitude = item.getLongitude();
                            }
                            String latitude;
                            if (item.getLatitude() == null) {
                                latitude = "0";
                            } else {
                                latitude = item.getLatitude();
                            }

                            // LatLng takes latitude first, so latitude comes before longitude.
                            LatLng target = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
                            // Utils.getDistance returns the distance as a string, which is parsed
                            // to a double and stored on the item for the adapter and the detail
                            // screen.
                            String distance = Utils.getDistance(target);
                            item.distance = Double.parseDouble(distance);
                            // The redraw is posted to the UI thread through runOnUiThread, once
                            // for each added item.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    maintenanceAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        // An empty reply shows tv_ec, and any entries hide it.
                        if (databaea.getDataList().size()==0){
                            tv_ec.setVisibility(View.VISIBLE);
                        }else {
                            tv_ec.setVisibility(View.GONE);
                        }
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("" + databaea.getMessage());
                                tv_ec.setVisibility(View.VISIBLE);
                                tv_ec.setText("" + databaea.getMessage());
                            }
                        });

                    }
                    // Ends the pull-down spinner on both reply branches, guarded against unbound
                    // views as in onPostFailure.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                    }
                } catch (Exception e) {
                    // Any parse or number error ends up here and marks the refresh as failed,
                    // keeping whatever entries were added before the error.
                    e.printStackTrace();
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh(false);
                    }
                }
            }
        }).star(socket);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // iv_back closes the host activity.
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }
}
