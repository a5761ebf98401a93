/*
 * Shows a paged list of car insurance products fetched from the "queryCarInsure" socket interface,
 * with pull-to-refresh, pull-up load-more, and a details screen opened when a row is tapped.
 * getNetworkRequest loads the first page behind a wait dialog. After that, the refresh and
 * load-more listeners set the page counter and the isRefresh flag before calling getDatas. The
 * shared response callback reads that flag to decide whether to replace or append rows. alllist
 * mirrors what the adapter shows, so a tapped position maps to the same item.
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
import com.example.nzkjcdz.ui.carrenting.adapter.InsuranceListAdapter;
import com.example.nzkjcdz.ui.carrenting.bean.CarInsureLists;
import com.example.nzkjcdz.ui.carrenting.bean.InsuranceInfo;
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

public class InsuranceFragment extends BaseFragment implements BGAOnRVItemClickListener {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    /**
     * Holds only the latest page received, replaced whole by each successful response.
     */
    private List<CarInsureLists.DataList> list = new ArrayList<>();
    /**
     * Holds every row currently shown, in adapter order. onRVItemClick indexes it by adapter
     * position, so it must change together with adapter.setData and adapter.addMoreData.
     */
    private List<CarInsureLists.DataList> alllist = new ArrayList<>();
    private InsuranceListAdapter adapter;
    /**
     * Page number of the last requested page, starting at 1. Example: after pages 1 and 2 are
     * loaded it is 2; a pull-up makes it 3, and if that load fails it drops back to 2.
     */
    private int polling = 1;//轮询的数据
    /**
     * Set by the listener that started the request and read later by the callback, so the response
     * is applied as a replacement (true) or an append (false).
     */
    private boolean isRefresh = true;//是否为刷新
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_car_renting;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("购买车险");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        adapter = new InsuranceListAdapter(recyclerView, R.layout.item_insurance_sell);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 0, 20, getResources().getColor(R.color.transparent)));
        recyclerView.setAdapter(adapter);
        adapter.setOnRVItemClickListener(this);
        // Pull-up advances the page before requesting it; the callbacks undo the increment if that
        // page is not loaded.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                polling++;
                isRefresh = false;
                getDatas(polling);
            }
        });
        // Pull-down restarts from page 1 and marks the request as a refresh, so the response
        // replaces the list.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                polling = 1;
                isRefresh = true;
                getDatas(polling);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The position comes from the adapter and is valid in alllist only while both hold the
        // same rows.
        CarInsureLists.DataList dataList = alllist.get(position);
        InsuranceDetailsFragment fragment = new InsuranceDetailsFragment();
        Bundle bundle = new Bundle();
        // The item is passed whole as a Serializable, so CarInsureLists.DataList has to stay
        // serializable for the details screen to receive it.
        bundle.putSerializable("dataList",dataList);
        fragment.setArguments(bundle);
        switchContentAndAddToBackStack(fragment, "InsuranceDetailsFragment");
    }


    @Override
    protected void getNetworkRequest() {
        LoadUtils.showWaitProgress(getActivity(), "正在获取保险信息，请稍等...");
        getDatas(1);
    }

    /**
     * The parameter shadows the field, so the callbacks change the field through
     * InsuranceFragment.this.polling. The request carries the token, seller number and page, and
     * its callback updates the lists, the adapter and the refresh layout.
     */
    private void getDatas(int polling) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("sellerNo", HttpSocket.getSellerNo());
        jsonObject.addProperty("page", polling);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("queryCarInsure")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                        // A failed load-more gives its page back, so the next pull-up asks for it again.
                        if (!isRefresh) {
                            InsuranceFragment.this.polling--;
                        }
                        // The bound layout may already be null if the view is gone when the
                        // callback arrives, hence the check.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishRefresh(false);
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onPostResponse(String json) {
                        Utils.out("获取保险列表", json);
                        LoadUtils.dissmissWaitProgress();
                        try {
                            InsuranceInfo insuranceInfo = new Gson().fromJson(json, InsuranceInfo.class);
                            // On load-more, a non-zero failReason gives back the page number, as
                            // the failure path does.
                            if (insuranceInfo.failReason != 0 && !isRefresh) {
                                InsuranceFragment.this.polling--;
                            }
                            if (insuranceInfo.failReason == 0) {
                                // If carInsureLists is null this access throws, and the catch
                                // below reports it and gives back the page.
                                list = insuranceInfo.carInsureLists.dataList;
                                if (isRefresh) {
                                    // On refresh, alllist becomes a copy of the new page, and earlier
                                    // pages are dropped.
                                    alllist = new ArrayList<>(list);
                                    adapter.setData(list);
                                } else {
                                    alllist.addAll(list);
                                    adapter.addMoreData(list);
                                }

                            } else if (insuranceInfo.failReason == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());
                            } else {
                                // Any other code shows the server's message together with the
                                // code.
                                showToast("查询出错：" + insuranceInfo.message + "   错误码：" + insuranceInfo.failReason);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("请求失败,请稍后再试!");
                            // A response that cannot be parsed also gives back a load-more page.
                            if (!isRefresh) {
                                InsuranceFragment.this.polling--;
                            }
                        } finally {
                            // Runs on every outcome, so the spinner and both the refresh and
                            // load-more indicators always stop.
                            LoadUtils.dissmissWaitProgress();
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                            }

                        }

                    }
                }).star(socket);
    }
}
