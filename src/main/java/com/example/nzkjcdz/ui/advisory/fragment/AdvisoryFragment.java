/*
 * Shows the advisory list fetched from the server in a pull-to-refresh ListView, and opens an
 * item's link in EventActivity when it is tapped. dataListBeanList is the one list shared with
 * AdvisoryAdapter, so each load clears it, refills it from the reply and calls
 * notifyDataSetChanged. initData must run before any load, since it creates the adapter, sets the
 * listeners and registers with EventBus. getNetworkRequest, a pull-down refresh and a login event
 * each start GetAdvisory, whose callbacks fill the list, use tv_ec for empty and error text, and
 * end the refresh.
 */
package com.example.nzkjcdz.ui.advisory.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.advisory.adapter.AdvisoryAdapter;
import com.example.nzkjcdz.ui.advisory.bean.JsonAdvisonry;
import com.example.nzkjcdz.ui.home.activity.EventActivity;
import com.example.nzkjcdz.ui.home.event.LoginEvent;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯界面
 */
public class AdvisoryFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_ec)
    TextView tv_ec;


    /**
     * Created once and passed by reference to the adapter, so it must be edited in place; a new
     * list object would leave the adapter showing the old one.
     */
    private List<JsonAdvisonry.DataListBean> dataListBeanList = new ArrayList<>();

    private AdvisoryAdapter advisoryAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.advisory_fragment;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("资讯列表");
        titleBar.setBackOnClick(this);
        // Paired with the unregister in onDestroyView, so each view lifecycle registers exactly
        // once.
        EventBus.getDefault().register(this);
//        新建或者更新adapter
        if (advisoryAdapter == null) {
            // The first pass builds the adapter on the shared list; later passes keep that adapter
            // and only notify it.
            advisoryAdapter = new AdvisoryAdapter(getContext(), dataListBeanList);
            listview.setAdapter(advisoryAdapter);
        } else {
            advisoryAdapter.notifyDataSetChanged();
        }
//        不支持加载更多
        mRefreshLayout.setEnableLoadMore(false);
//        下拉刷新资讯列表
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                dataListBeanList.clear();
                // The ListView must hear of the emptied list before its next layout.
                advisoryAdapter.notifyDataSetChanged();
                GetAdvisory();
            }
        });
//        listview的点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping an item with an empty linkUrl does nothing, while a null linkUrl throws
                // on equals.
                if (!dataListBeanList.get(position).getLinkUrl().equals("")) {
                    Intent intent = new Intent(App.getInstance(), EventActivity.class);
                    intent.putExtra("url", dataListBeanList.get(position).getLinkUrl());
                    intent.putExtra("title", dataListBeanList.get(position).getName());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        // Cleared without notifying the adapter; the rows refresh when the reply's notify arrives.
        dataListBeanList.clear();
        GetAdvisory();
    }

    //    获取资讯列表
    private void GetAdvisory() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        // type is fixed for this list; sellerNo is the configured one. The token comes from App, and onLoginEvent
        // reloads once a login gives a new one.
        jsonObject.addProperty("sellerNo", HttpSocket.getSellerNo());
        jsonObject.addProperty("type", "2");
        HttpSocket socket = new HttpSocket();
        // The chained setters name the interface, set the JSON body and attach both callbacks
        // before star(socket) is called last.
        socket.setInterfaceName("dynamicsActivityModel")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("获取弹窗失败", "");
                        // The wait dialog is dismissed before the view check, so it closes even
                        // when the fragment's views are gone.
                        LoadUtils.dissmissWaitProgress();
                        // The failure can come after the user has left and unbind has cleared the views.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        mRefreshLayout.finishRefresh(false);
                        mRefreshLayout.finishRefresh();
                        // tv_ec serves both as the empty-list text and as the error text.
                        tv_ec.setVisibility(View.VISIBLE);
                        tv_ec.setText("连接失败,请稍后再试!");
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        try {
                            Utils.out("获取弹框成功", json);
                            Gson mGson = new Gson();
                            // A reply Gson cannot parse throws into the catch below; trim drops
                            // surrounding whitespace first.
                            JsonAdvisonry databaea = mGson.fromJson(json.trim().toString(), new TypeToken<JsonAdvisonry>() {
                            }.getType());
                            // Cleared again here, so a reply replaces items added meanwhile, for
                            // example by an overlapping refresh, instead of appending to them.
                            dataListBeanList.clear();
                            if (databaea.getFailReason() == 0) {
                                for (JsonAdvisonry.DataListBean dataListBean : databaea.getDataList()) {
                                    dataListBeanList.add(dataListBean);
                                    // One Runnable is posted per added item, so three items post
                                    // three notifications; each one runs later on the UI thread
                                    // and reads the list as it then stands. getActivity() is null
                                    // after detach, and the resulting exception goes to the catch.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            advisoryAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            } else {
                                // On a non-zero failReason, the server's message goes into tv_ec;
                                // whether it is shown depends on the list check just below.
                                tv_ec.setText("" + databaea.getMessage());
                            }
                            // With any items tv_ec is hidden; with an empty list it is shown
                            // holding whatever text it last got.
                            if (databaea.getDataList() == null || databaea.getDataList().size() == 0) {
                                tv_ec.setVisibility(View.VISIBLE);
                            } else {
                                tv_ec.setVisibility(View.GONE);
                            }
                            if (null != mRefreshLayout) {
                                mRefreshLayout.finishRefresh();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An unreadable reply, or success with no list, still ends the refresh and says so.
                            if (null != mRefreshLayout) {
                                mRefreshLayout.finishRefresh(false);
                                tv_ec.setVisibility(View.VISIBLE);
                                tv_ec.setText("请求失败,请稍后再试!");
                            }
                        }
                    }
                }).star(socket);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // Only the back icon's id is acted on.
            finishFragment();
        }
    }


    @Override
    public void onDestroyView() {
        // Unregistering here matches the register in initData, so no login event reaches this
        // fragment once its view is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    //登录成功后重新获取资讯列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Only a login reloads; the list is cleared and notified first, so the old rows disappear
        // while the request runs, and ThreadMode.MAIN makes the notify legal.
        if (event.isLogin()) {
            dataListBeanList.clear();
            advisoryAdapter.notifyDataSetChanged();
            GetAdvisory();
        }
    }
}
