/*
 * Sends the trimmed keyword to the queryGlobalSearch socket interface, sorts the returned entries
 * and lists their names. Tapping a row starts GPSNaviActivity from the device location kept on App
 * to the tapped entry. The list field is shared by the response callback and the item-click
 * listener. Rows are built from list after sorting, so a row position is also the index of its
 * SearchInfo. The back arrow and the search button both go through onClick.
 */
package com.example.nzkjcdz.ui.site.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.site.bean.SearchInfo;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 搜索(首页搜索框):结果按类型排序,点一条从设备位置导航过去
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.lv_search)
    ListView lv_search;

    /**
     * Replaced on each successful search, and it must stay in the same order as the adapter's
     * names or a tap opens the wrong entry.
     */
    private ArrayList<SearchInfo> list = new ArrayList<>();

    /**
     * queryGlobalSearch的返回
     */
    static class SearchListInfo {
        /**
         * Gson fills these fields by name from the response, and searchList is used only when
         * failReason is 0.
         */
        int failReason;
        ArrayList<SearchInfo> searchList;
    }

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("搜索");
        titleBar.setBackOnClick(this);
        // The listener reads list at tap time, so it always sees the latest results.
        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                navigate(list.get(position));
            }
        });
    }

    /**
     * bt_search is wired by the generated binder, while iv_back reaches this method through
     * setBackOnClick(this) in initData.
     */
    @OnClick(R.id.bt_search)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.bt_search:
                search();
                break;
        }
    }

    private void search() {
        String keyword = et_search.getText().toString().trim();
        // An empty or all-space keyword stops here with a toast, before the keyboard is hidden or
        // any request is sent.
        if (TextUtils.isEmpty(keyword)) {
            showShortToast("请输入搜索内容");
            return;
        }
        Utils.hideSoftKeyBoard(et_search, this);
        // Both callbacks close this wait dialog first, so every outcome of the request clears it.
        LoadUtils.showWaitProgress(this, "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("keyword", keyword);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName("queryGlobalSearch")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showShortToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("搜索", response);
                        LoadUtils.dissmissWaitProgress();
                        try {
                            SearchListInfo info = new Gson().fromJson(response, SearchListInfo.class);
                            if (info.failReason != 0) {
                                showShortToast("搜索失败,请稍后再试!");
                                return;
                            }
                            list.clear();
                            list.addAll(info.searchList);
                            // Collections.sort uses SearchInfo's natural ordering, and the names
                            // below are built in that sorted order.
                            Collections.sort(list);
                            ArrayList<String> names = new ArrayList<>();
                            for (SearchInfo searchInfo : list) {
                                names.add(searchInfo.name);
                            }
                            // A new adapter is set on every success; with no hits it is empty and
                            // the toast below explains the blank list.
                            lv_search.setAdapter(new ArrayAdapter<>(SearchActivity.this, android.R.layout.simple_list_item_1, names));
                            if (list.isEmpty()) {
                                showShortToast("没有搜索到相关内容");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .star(httpSocket);
    }

    /**
     * SearchInfo的x为经度,y为纬度
     */
    private void navigate(SearchInfo searchInfo) {
        try {
            // userLocation is null until a position has been stored, and getLatitude then throws;
            // the catch shows the empty-position toast instead of opening navigation.
            NaviLatLng userLocation = App.getInstance().userLocation;
            Intent intent = new Intent(this, GPSNaviActivity.class);
            intent.putExtra("startLa", userLocation.getLatitude());
            intent.putExtra("startLo", userLocation.getLongitude());
            // The latitude extra takes y and the longitude extra takes x; swapping them would send
            // GPSNaviActivity to a different point.
            intent.putExtra("endLa", searchInfo.y);
            intent.putExtra("endLo", searchInfo.x);
            startActivity(intent);
        } catch (Exception e) {
            showShortToast("当前位置的数据为空，请稍后再试...");
            e.printStackTrace();
        }
    }
}
