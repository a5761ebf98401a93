/*
 * Lets the user pick a car brand and then one of its car types from two lists side by side.
 * getNetworkRequest loads the brands through carBrand. Tapping a brand records it, empties the
 * type list and requests carBrandType for that brand id. Tapping a type posts a CarEvent with the
 * chosen brand and type and closes the fragment. Both requests go through load, which adds the
 * token and appends whatever brandList or carTypeList the reply carries to both the backing list
 * and its adapter.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.personal.bean.CarBrandInfo;
import com.example.nzkjcdz.ui.personal.event.CarEvent;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 选车型:左边品牌(carBrand),点一个品牌右边列出它的车型(carBrandType);点车型发CarEvent并返回
 */
public class CarTypeFrament extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.lv_brand)
    ListView lv_brand;
    @BindView(R.id.lv_type)
    ListView lv_type;
    /**
     * brands and carTypes run parallel to the adapters' string items: position i in a list and in
     * its adapter refer to the same entry, which both click handlers rely on.
     */
    private ArrayList<CarBrandInfo.Brand> brands = new ArrayList<>();
    private ArrayList<CarBrandInfo.CarType> carTypes = new ArrayList<>();
    private ArrayAdapter<String> brandAdapter;
    private ArrayAdapter<String> typeAdapter;
    /**
     * Set by a brand tap and read when a type is tapped; types appear only after a brand has been
     * chosen.
     */
    private CarBrandInfo.Brand brand;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_car_type;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择车型");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        brandAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        typeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        lv_brand.setAdapter(brandAdapter);
        lv_type.setAdapter(typeAdapter);
        lv_brand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing the list and its adapter together keeps them aligned before the reply
                // refills them with this brand's types.
                brand = brands.get(position);
                carTypes.clear();
                typeAdapter.clear();
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("brandId", brand.brandId);
                load("carBrandType", jsonObject);
            }
        });
        lv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CarBrandInfo.CarType carType = carTypes.get(position);
                EventBus.getDefault().post(new CarEvent(brand.brandId, brand.brandName, carType.carTypeId, carType.carTypeName));
                finishFragment();
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        load("carBrand", new JsonObject());
    }

    /**
     * tranCode picks the interface and is also the log tag. The token is added to the caller's own
     * JsonObject; for example, a brand tap sends brandId and token to carBrandType.
     */
    private void load(final String tranCode, JsonObject jsonObject) {
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(tranCode)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        Utils.out(tranCode, json);
                        try {
                            CarBrandInfo info = new Gson().fromJson(json, CarBrandInfo.class);
                            // failReason 0 is success. 40102 clears the login state and shows the
                            // re-login dialog on the host activity, and any other code shows a
                            // generic failure toast.
                            if (info.failReason == 0) {
                                // Whichever list is missing from a reply is null and skipped, so
                                // one handler serves both interfaces.
                                if (info.brandList != null) {
                                    // Adding to the list and the adapter in the same order keeps
                                    // positions matched for the brand click handler.
                                    brands.addAll(info.brandList);
                                    for (CarBrandInfo.Brand b : info.brandList) {
                                        brandAdapter.add(b.brandName);
                                    }
                                }
                                if (info.carTypeList != null) {
                                    carTypes.addAll(info.carTypeList);
                                    for (CarBrandInfo.CarType t : info.carTypeList) {
                                        typeAdapter.add(t.carTypeName);
                                    }
                                }
                            } else if (info.failReason == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());
                            } else {
                                showToast("请求失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(socket);
    }

    @Override
    public void onClick(View v) {
        // Handles the back arrow only; item taps go through the list listeners set in initData.
        if (v.getId() == R.id.iv_back) {
            finishFragment();
        }
    }
}
