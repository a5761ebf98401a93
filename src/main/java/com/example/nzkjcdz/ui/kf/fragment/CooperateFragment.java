/*
 * Shows the cooperation inquiry form with a banner image and submits it to the server. On setup it
 * fetches the carousel list (queryDynamicsActivity) and loads the image of the entry typed
 * HeZuoZiXun into the header. Tapping confirm validates the fields in a fixed order and posts them
 * to cooperationBusiness. View fields are bound in onCreateView and set to null in onDestroyView,
 * and the banner reply checks for that before touching them.
 */
package com.example.nzkjcdz.ui.kf.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.Json;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.EditFilterUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONObject;

import java.util.Map;

/**
 * 合作咨询
 */
public class CooperateFragment extends BaseFragment {

    /**
     * Handle returned by ButterKnife.bind. onDestroyView calls unbind on it, which nulls the view
     * fields below.
     */
    Unbinder unbinder;
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;//标题
    @BindView(R.id.iv_title)
    ImageView iv_title;//图片

    @BindView(R.id.tv_depict)
    MaterialEditText tv_Depict;//合作详情
    @BindView(R.id.tv_name)
    MaterialEditText tv_Name;//联系人
    @BindView(R.id.tv_phone)
    MaterialEditText tv_Phone;//联系电话
    @BindView(R.id.tv_city)
    MaterialEditText tv_City;//所在城市
    @BindView(R.id.bt_confirm)
    Button bt_Confirm;//提交按钮

    /**
     * Full URL of the matched banner, holding only the last value loaded.
     */
    private String ImageUrl;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_cooperate;
    }

    /**
     * Sends the banner request right away, with address fixed to 中国 and the user's token. No
     * progress dialog is shown for it.
     */
    @Override
    protected void initData() {

        titleBar.setTitle("合作咨询");
        titleBar.setBackOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);


        EditFilterUtils.onFilter(tv_Phone);


        HttpSocket socket = new HttpSocket();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("address", "中国");
        jsonObject.addProperty("token", App.getInstance().getToken());

        socket.setInterfaceName("queryDynamicsActivity").setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("获首页轮播图失败", "");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        Utils.out("获首页轮播图成功（合作咨询）", json);
                        // The reply can come after the user has left and unbind has cleared the views.
                        if (iv_title == null) {
                            return;
                        }


                        Gson gson = new Gson();
                        Json databean = gson.fromJson(json.trim().toString(), new TypeToken<Json>() {
                        }.getType());
                        // Only a reply with failReason 0 is used. Any other reply leaves the
                        // header image as it is.
                        if (databean.getFailReason() == 0) {
                            // Every entry typed HeZuoZiXun is loaded into the same view, so with
                            // several matches the last one wins.
                            for (Json.CarouselConfigListBean configListBean : databean.getCarouselConfigList()) {
                                if (configListBean.getTypeEnum().equals("HeZuoZiXun")) {


                                    ImageUrl = "http://" + HttpSocket.getHost() + ":" + RequestURL.ImagePort + configListBean.getImageUrl();

                                    // Glide shows R.mipmap.cooperate while the image loads.
                                    Glide.with(getContext()).load(ImageUrl).placeholder(R.mipmap.cooperate).into(iv_title);
                                }
                            }

                        }

                    }
                }).star(socket);


    }

    /**
     * bt_confirm reaches this method through the generated binding's debounced listener.
     * R.id.iv_back closes the hosting activity, and the title bar gets this fragment as its back
     * listener in initData.
     */
    @Override
    @OnClick({R.id.bt_confirm})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bt_confirm:
                //提交
                reservationDrive();

                break;
            case R.id.iv_back:

                getActivity().finish();
                break;
            default:


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super inflates the layout, and binding right after it fills the @BindView fields.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView. It nulls the bound views, and that null iv_title is what
        // the banner reply checks for.
        unbinder.unbind();
    }

    /**
     * 合作咨询
     */
    private void reservationDrive() {
        final String Depict = tv_Depict.getText().toString().trim();
        final String name = tv_Name.getText().toString().trim();
        final String telephone = tv_Phone.getText().toString().trim();
        String city = tv_City.getText().toString().trim();

        // Checks run in this order: content, contact, phone, phone format, content length, city.
        // The first one that fails shows its toast and nothing is sent, so empty content and an
        // empty name report only the content.
        if (TextUtils.isEmpty(Depict)) {
            showToast("请输入合作内容!");
        } else if (TextUtils.isEmpty(name)) {
            showToast("请输入合作联系人!");
        } else if (TextUtils.isEmpty(telephone)) {
            showToast("请输入合作联系方式!");
        } else if (!Utils.isMobelPhone(telephone)) {
            showToast("请输入正确的手机号码!");
        } else if (!Utils.getStrByteLength1(Depict, 20)) {
            // The content must also pass Utils.getStrByteLength1 with a limit of 20.
            showToast("请输入大于10个字的合作内容 !");
        } else if (TextUtils.isEmpty(city)) {
            showToast("请选择您所在的城市!");
        } else {


            // Reached only when every check passes. The dialog is dismissed in both callbacks.
            LoadUtils.showWaitProgress(getActivity(), "正在提交,请稍后");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("token", App.getInstance().getToken());
            jsonObject.addProperty("sellerNo", HttpSocket.getSellerNo());
            jsonObject.addProperty("cooperationContent", Depict);
            jsonObject.addProperty("contactName", name);
            jsonObject.addProperty("telephone", telephone);
            jsonObject.addProperty("cityLocation", city);
            // 日志中不输出token
            JsonObject logJson = new JsonObject();
            // Copies every entry except token into a separate object used only for the log line.
            // The request still carries the token.
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                if (!"token".equals(entry.getKey())) {
                    logJson.add(entry.getKey(), entry.getValue());
                }
            }
            Utils.out("获取 提交的json:", logJson.toString());

            HttpSocket socket = new HttpSocket();
            socket.setInterfaceName("cooperationBusiness").setContentJson(jsonObject.toString())
                    .setPostCallback(new HttpSocket.SocketPostCallback() {
                        @Override
                        public void onPostFailure() {
                            Utils.out("合作咨询失败", "");
                            LoadUtils.dissmissWaitProgress();
                            showToast("连接失败,请稍后再试!");


                        }

                        @Override
                        public void onPostResponse(String json) {
                            Utils.out("获取合作咨询提交成功", json);
                            LoadUtils.dissmissWaitProgress();
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // failReason 0 opens a confirm dialog whose save button finishes
                                // the activity.
                                if (jsonObject.getInt("failReason") == 0) {

                                    DialogUtils dialogUtils = new DialogUtils();
                                    dialogUtils.showDialog(getActivity(), "提交成功", "您已经成功提交合作详情,请等待客服安排相关事宜,谢谢!", "确认", null);
                                    dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
                                        @Override
                                        public void onSave() {

                                            getActivity().finish();

                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });

                                } else if (jsonObject.getInt("failReason") == 40102) {
                                    // For failReason 40102 the stored user status is cleared
                                    // before show20Dialog appears. Any other non-zero code gets
                                    // the generic toast.
                                    UserUtils.clearUserStatus();
                                    DialogUtils.show20Dialog(getActivity());
                                } else {
                                    showToast("请求失败,请稍后再试!");
                                }
                            } catch (Exception e) {
                                // A reply that is not JSON, or that lacks failReason, throws from
                                // the parser or from getInt and ends in the same toast as an
                                // unknown code.
                                e.printStackTrace();
                                showToast("请求失败,请稍后再试!");
                            }

                        }
                    }).star(socket);
        }
    }

}
