/*
 * Shows a fixed catalogue of six car offers in a list and opens a detail screen for the tapped
 * one. initData sets up the title bar, attaches the adapter and the item-click listener to the
 * RecyclerView, and turns off pull-to-refresh and load-more. It then fills the shared list and
 * hands it to the adapter. A tapped position is looked up in that same list, and the chosen
 * CarRentingInfo travels to AppointmentCarDetailsFragment as a serializable argument.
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
import com.example.nzkjcdz.ui.carrenting.adapter.CarRentingAdapter;
import com.example.nzkjcdz.ui.carrenting.bean.CarRentingInfo;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class CarRentingFragment extends BaseFragment implements BGAOnRVItemClickListener {


    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;


    private CarRentingAdapter adapter;
    /**
     * initData refills this list, so it holds the six entries once however often initData runs.
     */
    private ArrayList<CarRentingInfo> list = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_car_renting;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("买/租车");
        titleBar.setBackVisibility(View.VISIBLE);
        // Passing this routes the back button to onClick below, which closes the whole hosting
        // activity.
        titleBar.setBackOnClick(this);

        adapter = new CarRentingAdapter(recyclerView, R.layout.item_car_renting);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerView.setAdapter(adapter);
        adapter.setOnRVItemClickListener(this);

        mRefreshLayout.setEnableLoadMore(false);
        // With both refresh and load-more turned off, the list stays as filled here, and the
        // listener below has nothing to do.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            }
        });

        list.clear();
        // Only this first entry has a rental text; the other five pass an empty string in that
        // slot.
        list.add(new CarRentingInfo("荣威 ERX5", "上汽荣威", R.mipmap.erx5, "指导价28.59万起", "补贴:3000元", "购买:23.29万起", "租贷:4800元起", "http://cars.example/wechat/index.php/Home/wechat/detail"));
        list.add(new CarRentingInfo("荣威 EI6", "上汽荣威", R.mipmap.ei6, "指导价18.58万起", "补贴:1000元", "购买:15.68万起", "", "http://cars.example/wechat/index.php/Home/wechat/dfgei6"));
        list.add(new CarRentingInfo("荣威 EI5", "上汽荣威", R.mipmap.ei5, "指导价21.38万起", "补贴:3000元", "购买:14.98万起", "", "http://cars.example/wechat/index.php/Home/wechat/dfgei5"));
        list.add(new CarRentingInfo("广汽传祺 GE3", "广汽传祺", R.mipmap.ge3, "指导价22.28万起", "补贴:3000元", "购买:13.99万起", "", "http://cars.example/wechat/index.php/Home/wechat/dfgge3"));
        list.add(new CarRentingInfo("广汽传祺GS4PHEV", "广汽传祺", R.mipmap.gs4, "指导价20.98万起", "补贴:3000元", "购买:16.38万起", "", "http://cars.example/wechat/index.php/Home/wechat/dfggs4"));
        list.add(new CarRentingInfo("长城P8", "长城汽车", R.mipmap.p8, "指导价21.38万起", "补贴:3000元", "购买:14.98万起", "", "http://cars.example/wechat/index.php/Home/wechat/dfgp8"));


        // onRVItemClick later reads this list by adapter position, so the adapter's data and this
        // list must keep the same entries in the same order.
        adapter.setData(list);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Finishes the hosting activity, not just this fragment, unlike the finishFragment
                // call used in the insurance screen.
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The position comes from the adapter and indexes this list directly, with no bounds check
        // of its own.
        CarRentingInfo carRentingInfo = list.get(position);
        AppointmentCarDetailsFragment fragment = new AppointmentCarDetailsFragment();
        Bundle bundle = new Bundle();
        // The key "carRentingInfo" must match the one the receiving fragment reads its argument
        // with.
        bundle.putSerializable("carRentingInfo", carRentingInfo);
        fragment.setArguments(bundle);
        switchContentAndAddToBackStack(fragment, "AppointmentCarDetailsFragment");
    }

}
