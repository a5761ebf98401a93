/*
 * Lets the user pick a city. initData sets up the list adapter and shows the cities cached in the
 * local LocalAreasInfo table straight away, then requests cityList. On success the table is
 * emptied and refilled from the reply, and the list is shown again sorted by pinyin. Tapping a row
 * copies that city's name and coordinates into an Areas, posts it as a CityEvent and closes the
 * screen. The letter headers rely on the sort that showCities applies.
 */
package com.example.nzkjcdz.ui.site.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.db.LocalAreasInfoDao;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.site.bean.Areas;
import com.example.nzkjcdz.ui.site.bean.LocalAreasInfo;
import com.example.nzkjcdz.ui.site.event.CityEvent;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.fenmevex.utils.PinyinUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择城市:城市列表(cityList)存在本地表LocalAreasInfo中,按拼音排序,同一首字母的第一个城市上显示字母;
 * 选中后发CityEvent(isHome取自extra)并关闭
 */
public class CityPickerActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.lv_city)
    ListView lv_city;

    /**
     * Read from the "isHome" extra, default false, and copied into every posted Areas so
     * subscribers can tell which caller asked.
     */
    private boolean isHome;
    private BGAAdapterViewAdapter<LocalAreasInfo> adapter;

    /**
     * cityList的返回:城市的name、pinyin、x(经度)、y(纬度)
     */
    static class CityListInfo {
        /**
         * Gson fills these by field name; the areas entries are inserted straight into the local
         * table.
         */
        int failReason;
        ArrayList<LocalAreasInfo> areas;
    }

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_picker;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择城市");
        titleBar.setBackOnClick(this);
        isHome = getIntent().getBooleanExtra("isHome", false);
        adapter = new BGAAdapterViewAdapter<LocalAreasInfo>(this, R.layout.item_city) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, LocalAreasInfo model) {
                String letter = PinyinUtils.getFirstLetter(model.getPinyin());
                // A row shows its letter only when that letter differs from the previous row's.
                // For "baoding", "beijing", "chengdu", B shows on baoding, is hidden on beijing,
                // and C shows on chengdu. Unsorted data would repeat letters.
                boolean first = position == 0 || !letter.equals(PinyinUtils.getFirstLetter(getItem(position - 1).getPinyin()));
                helper.setText(R.id.tv_letter, letter.toUpperCase());
                helper.setVisibility(R.id.tv_letter, first ? View.VISIBLE : View.GONE);
                helper.setText(R.id.tv_name, model.getName());
            }
        };
        lv_city.setAdapter(adapter);
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only name and coordinates go into the event; pinyin is not passed on.
                LocalAreasInfo city = adapter.getItem(position);
                Areas areas = new Areas();
                areas.isHome = isHome;
                areas.name = city.getName();
                areas.x = city.getX();
                areas.y = city.getY();
                EventBus.getDefault().post(new CityEvent(areas));
                finishActivity();
            }
        });
        // The cached list shows first so the screen isn't empty while cityList loads; getDatas
        // replaces it when the reply arrives.
        showCities();
        getDatas();
    }

    /**
     * 本地表中的城市,按拼音排序
     */
    private void showCities() {
        // loadAll returns the whole table; an empty table gives an empty list until the reply
        // arrives.
        List<LocalAreasInfo> cities = App.getInstance().daoSession.getLocalAreasInfoDao().loadAll();
        Collections.sort(cities, new Comparator<LocalAreasInfo>() {
            @Override
            public int compare(LocalAreasInfo o1, LocalAreasInfo o2) {
                // Plain String.compareTo is case-sensitive by character code, so "Beijing" would
                // sort before "anshan".
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });
        adapter.setData(cities);
    }

    private void getDatas() {
        // The progress dialog is dismissed in both callbacks.
        LoadUtils.showWaitProgress(this, "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName("cityList")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showShortToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("城市列表", response);
                        LoadUtils.dissmissWaitProgress();
                        try {
                            CityListInfo info = new Gson().fromJson(response, CityListInfo.class);
                            if (info.failReason == 0) {
                                LocalAreasInfoDao dao = App.getInstance().daoSession.getLocalAreasInfoDao();
                                // deleteAll then insertInTx replaces the cache entirely, so cities
                                // missing from the reply vanish locally too.
                                dao.deleteAll();
                                dao.insertInTx(info.areas);
                                // The list is re-read from the table instead of using the reply
                                // directly, so the same pinyin sort is applied.
                                showCities();
                            } else {
                                showShortToast("获取城市列表失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            // Parse errors are only printed; the list already shown stays as it
                            // was.
                            e.printStackTrace();
                        }
                    }
                })
                .star(httpSocket);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finishActivity();
        }
    }
}
