/*
 * Loads the charging-station list for one city from queryStationPileDatil and passes it to
 * SiteListAdapter, which is registered as its own child-click listener. The city starts as the
 * stored home city and is replaced by later CityEvents marked isHome, and each change reloads the
 * list. The first load shows a wait dialog, while pull-to-refresh reuses the same request and
 * relies on the refresh header instead. EventBus registration in initData is paired with
 * unregistration in onDestroyView.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.site.adapter.SiteListAdapter;
import com.example.nzkjcdz.ui.site.bean.AllSiteInfo;
import com.example.nzkjcdz.ui.site.bean.SelectedCityInfo;
import com.example.nzkjcdz.ui.site.event.CityEvent;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找桩(首页的第2个标签,参数isMap为false):首页城市的电站列表,下拉刷新,点"导航"从设备位置导航到电站
 */
public class SiteListFragment1 extends BaseFragment {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SiteListAdapter adapter;
    /**
     * Empty until a home city is known, and getDatas sends it unchanged.
     */
    private String city = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_site_list;
    }

    @Override
    protected void initData() {
        // EventBus throws if the same subscriber registers twice, so this must stay matched by the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // When several stored cities are marked home, the last one returned by loadAll wins.
        for (SelectedCityInfo cityInfo : App.getInstance().daoSession.getSelectedCityInfoDao().loadAll()) {
            if (cityInfo.getIsHome()) {
                city = cityInfo.getName();
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SiteListAdapter(recyclerView, R.layout.item_site_list);
        adapter.setOnItemChildClickListener(adapter);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDatas();
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        // Only this first load opens the wait dialog; pull-to-refresh calls getDatas directly.
        LoadUtils.showWaitProgress(getActivity(), "");
        getDatas();
    }

    /**
     * 首页城市(没有选时为空,即全国)的电站;有定位时带上设备位置(x经度,y纬度),距离由服务器算
     */
    private void getDatas() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("city", city);
        NaviLatLng userLocation = App.getInstance().userLocation;
        if (userLocation != null) {
            jsonObject.addProperty("x", userLocation.getLongitude());
            jsonObject.addProperty("y", userLocation.getLatitude());
        }
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName("queryStationPileDatil")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        // 界面已关闭时refreshLayout为null
                        if (refreshLayout != null) {
                            // Passing false ends the refresh as failed, so the header shows a
                            // failure state instead of success.
                            refreshLayout.finishRefresh(false);
                        }
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("电站列表", response);
                        LoadUtils.dissmissWaitProgress();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        try {
                            AllSiteInfo info = new Gson().fromJson(response, AllSiteInfo.class);
                            // On success the adapter data is replaced by stationList; after a
                            // parse error the catch only prints the trace and the old list stays.
                            if (info.failReason == 0) {
                                adapter.setData(info.stationList);
                            } else {
                                showToast("获取电站失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .star(httpSocket);
    }

    /**
     * Runs on the main thread, so the request and the adapter update start from the UI thread;
     * events without isHome are ignored and keep the current city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityEvent(CityEvent event) {
        if (event.getInfo().isHome) {
            city = event.getInfo().name;
            getDatas();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops city events from starting requests after the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
