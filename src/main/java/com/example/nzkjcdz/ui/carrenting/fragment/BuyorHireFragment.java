/*
 * Lists vehicles offered for sale or rent one page at a time, and opens the detail form for a
 * tapped row. Pull-to-refresh resets the page counter to 1 and replaces the list, while pull-up
 * increments the counter and appends. Each page goes through getDatas, whose callback applies the
 * rows, steps the counter back on a failed load-more, or handles the not-logged-in code. It then
 * ends the refresh and load-more animations while the layout is still bound. alllist mirrors the
 * adapter's rows so a tapped position can be looked up.
 */
package com.example.nzkjcdz.ui.carrenting.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.bespeak.DividerItemDecoration;
import com.example.nzkjcdz.ui.carrenting.adapter.BuyorHireCarAdapter;
import com.example.nzkjcdz.ui.carrenting.bean.BusinessInfoLists;
import com.example.nzkjcdz.ui.carrenting.bean.BuyorHireCarInfo;
import com.example.nzkjcdz.ui.home.bean.BroadcastInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BuyorHireFragment extends BaseFragment implements BGAOnRVItemClickListener {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    private BuyorHireCarAdapter adapter;
    /**
     * Rows from the latest page only.
     */
    private List<BusinessInfoLists.DataList> list = new ArrayList<>();
    /**
     * Every row shown, in adapter order; tapped positions index into it.
     */
    private List<BusinessInfoLists.DataList> alllist = new ArrayList<>();
    /**
     * Next page number to request, starting at 1; it moves back by one whenever a load-more fails.
     */
    private int polling = 1;
    private List<String> urls;
    //是否刷新
    private boolean isRefresh = true;
    private ArrayList<BroadcastInfo.CarouselConfigList> carouselConfigLists = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_car_renting;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("买/租车");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);

        adapter = new BuyorHireCarAdapter(recyclerView, R.layout.item_bugorhire_car);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        // 用透明分割线拉开子布局之间的间距
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 0, 30, getResources().getColor(R.color.transparent)));
        recyclerView.setAdapter(adapter);
        adapter.setOnRVItemClickListener(this);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                polling = 1;
                isRefresh = true;
                getDatas(polling);//获取最新数据

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 2 has loaded, pulling up requests page 3.
                polling++;
                isRefresh = false;
                getDatas(polling);//获取更多数据
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;

        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The position matches alllist because a refresh sets both it and the adapter from the
        // same page, and a load-more appends the same rows to both.
        BusinessInfoLists.DataList dataList = alllist.get(position);
        BuyorHireCarDetailsFragment fragment = new BuyorHireCarDetailsFragment();
        Bundle bundle = new Bundle();
        // This key is read back by BuyorHireCarDetailsFragment.initData.
        bundle.putSerializable("DataList", dataList);
        fragment.setArguments(bundle);
        switchContentAndAddToBackStack(fragment, "BuyorHireCarDetailsFragment");

    }

    @Override
    protected void getNetworkRequest() {
        // Loads the current page (1 on first entry) behind a wait dialog that the callbacks close.
        LoadUtils.showWaitProgress(getActivity(), "正在获取车辆信息，请稍等...");
        getDatas(polling);
    }

    /**
     * The parameter shadows the field, so the callbacks name BuyorHireFragment.this.polling when
     * stepping the page counter back. isRefresh is read when the reply arrives, so it reflects the
     * last refresh or load-more started.
     */
    private void getDatas(int polling) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("sellerNo", HttpSocket.getSellerNo());
        jsonObject.addProperty("page", polling);
        jsonObject.addProperty("pageSize", 500);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("queryBusinessInfo")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                        // A failed load-more gives its page back, so the next pull-up asks for it again.
                        if (!isRefresh) {
                            BuyorHireFragment.this.polling--;
                        }
                        // The layout may already be unbound by the time the reply arrives.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishRefresh(false);//传入 false 表示刷新失败
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishLoadMore(false);//传入 false 表示加载失败
                        }

                    }

                    @Override
                    public void onPostResponse(String json) {
                        Utils.out("获取车辆列表", json);
                        LoadUtils.dissmissWaitProgress();
                        try {
                            BuyorHireCarInfo buyorHireCarInfo = new Gson().fromJson(json, BuyorHireCarInfo.class);
                            // Example: a load-more for page 4 that returns a non-zero failReason
                            // puts polling back to 3, so the next pull-up asks for page 4 again; a
                            // refresh leaves polling at 1.
                            if (buyorHireCarInfo.failReason != 0 && !isRefresh) {
                                BuyorHireFragment.this.polling--;
                            }
                            if (buyorHireCarInfo.failReason == 0) {
                                list = buyorHireCarInfo.businessInfoLists.dataList;
                                if (isRefresh) {
                                    // A separate copy, so appending later pages to alllist does
                                    // not change the list object handed to the adapter.
                                    alllist = new ArrayList<>(list);
                                    adapter.setData(list);

                                } else {
                                    alllist.addAll(list);
                                    adapter.addMoreData(list);
                                }
                            } else if (buyorHireCarInfo.failReason == 40102) {          //没有登录
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());
                            } else { //各种错误
                                showToast("查询出错：" + buyorHireCarInfo.message + "   错误码：" + buyorHireCarInfo.failReason);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("请求失败,请稍后再试!");
                            // Parse failures step the counter back in the same way.
                            if (!isRefresh) {
                                BuyorHireFragment.this.polling--;
                            }
                        } finally {
                            LoadUtils.dissmissWaitProgress();
                            // Stops both animations whatever the outcome, as long as the view is
                            // still bound.
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                    }
                }).star(socket);
    }
}
