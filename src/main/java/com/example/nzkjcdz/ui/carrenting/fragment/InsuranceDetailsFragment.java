/*
 * Lets the user request car insurance for one insurance type that is passed in as an argument.
 * initData reads that CarInsureLists.DataList from the arguments, shows its name in the header
 * text and attaches a phone input filter. It also asks the server for the carousel configuration
 * so the header image can be loaded. The confirm button goes through onClick to reservationDrive,
 * which checks the name and phone, posts the request, and answers with a dialog or a toast chosen
 * by the failReason code. Views are bound in onCreateView and released in onDestroyView, which is
 * why the image callback checks iv_title for null.
 */
package com.example.nzkjcdz.ui.carrenting.fragment;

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
import com.example.nzkjcdz.ui.carrenting.bean.CarInsureLists;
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
import com.sflin.csstextview.CSSTextView;

import org.json.JSONObject;

import java.util.Map;

public class InsuranceDetailsFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_insuranceType)
    CSSTextView tv_insuranceType;
    @BindView(R.id.tv_name)
    MaterialEditText tv_name;
    @BindView(R.id.tv_phone)
    MaterialEditText tv_phone;
    @BindView(R.id.tv_desc)
    MaterialEditText tv_Desc;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_title)
    ImageView iv_title;

    /**
     * The insurance type chosen before this screen opened; its insuranceName is shown in the
     * header and sent with the request.
     */
    private CarInsureLists.DataList dataList;
    /**
     * Holds the header image address built from the most recent matching carousel entry.
     */
    private String ImageUrl;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_insurance_details;
    }

    @Override
    protected void initData() {

        titleBar.setTitle("购买车险");
        titleBar.setBackOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);

        // The caller must supply a serializable "dataList" argument, because
        // dataList.insuranceName is read on the next line without a null check.
        dataList = (CarInsureLists.DataList) (getArguments().getSerializable("dataList"));
        tv_insuranceType.setText("险种：" + dataList.insuranceName);

        // Colours the insurance name inside the label with the accent colour.
        tv_insuranceType.setTextArrColor(dataList.insuranceName, getResources().getColor(R.color.colorAccent));
        tv_insuranceType.setTextArrSize("一个", 18);

        EditFilterUtils.onFilter(tv_phone);

        HttpSocket httpSocket = new HttpSocket();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("address", "中国");
        jsonObject.addProperty("token", App.getInstance().getToken());
        httpSocket.setInterfaceName("queryDynamicsActivity")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("获首页轮播图失败", "");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        Utils.out("获首页轮播图成功(购买车险)", json);
                        // The reply can come after the user has left and unbind has cleared the views.
                        if (iv_title == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        Json databean = gson.fromJson(json.trim().toString(), new TypeToken<Json>() {
                        }.getType());

                        // Any non-zero failReason leaves the header image as it is.
                        if (databean.getFailReason() == 0) {
                            // Use the carousel image configured for the insurance page as the header
                            for (Json.CarouselConfigListBean carouseConfigListbean : databean.getCarouselConfigList()) {
                                // Each entry with this type loads into the same view, so if
                                // several match, the last one's image is the one that stays.
                                if (carouseConfigListbean.getTypeEnum().equals("GouMaiCheXian")) {
                                    // The server returns a path, which is appended to the configured
                                    // host.
                                    ImageUrl = "http://" + HttpSocket.getHost() + ":" + RequestURL.ImagePort + carouseConfigListbean.getImageUrl();
                                    // The buyinsurance image shows while the download is in
                                    // progress.
                                    Glide.with(getContext()).load(ImageUrl).placeholder(R.mipmap.buyinsurance).into(iv_title);
                                }
                            }
                        }
                    }
                }).star(httpSocket);


    }

    @OnClick(R.id.bt_confirm)
    @Override
    public void onClick(View v) {
        // bt_confirm arrives through the bound click listener, and iv_back through the title bar's
        // back handler set in initData.
        switch (v.getId()) {
            case R.id.bt_confirm:
                reservationDrive();
                break;
            case R.id.iv_back:
                finishFragment();
                break;
        }
    }

    private void reservationDrive() {

        // All three inputs are trimmed, so an entry made only of spaces counts as empty.
        String name = tv_name.getText().toString().trim();
        String telephone = tv_phone.getText().toString().trim();
        String Desc = tv_Desc.getText().toString().trim();
        // The checks stop at the first failure, so only one message shows at a time; the
        // description may be left empty.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名!");
            return;
        } else if (TextUtils.isEmpty(telephone)) {
            showToast("请输入联系电话!");
            return;
        } else if (Utils.isMobelPhone(telephone) == false) {
            showToast("请输入正确的手机号码!");
            return;
        } else {
            // This progress dialog is dismissed on both the failure path and the response path
            // below.
            LoadUtils.showWaitProgress(getActivity(), "正在提交,请稍后...");
            JsonObject obj = new JsonObject();
            obj.addProperty("token", App.getInstance().getToken());
            obj.addProperty("sellerNo", HttpSocket.getSellerNo());
            obj.addProperty("contactName", name);
            obj.addProperty("telephone", telephone);
            obj.addProperty("insuranceName", dataList.insuranceName);
            obj.addProperty("desc", Desc);
            // Log the request without the session token
            JsonObject logObj = new JsonObject();
            // Copies every other field, so the logged JSON matches the request except for the
            // token.
            for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
                if (!"token".equals(entry.getKey())) {
                    logObj.add(entry.getKey(), entry.getValue());
                }
            }
            Utils.out("获取 提交的json:", logObj.toString());
            HttpSocket httpSocket = new HttpSocket();
            httpSocket.setInterfaceName("vehicleInsuranceBusiness")
                    .setContentJson(obj.toString())
                    .setPostCallback(new HttpSocket.SocketPostCallback() {

                        @Override
                        public void onPostFailure() {
                            Utils.out("获取 购买车险信息失败", "");
                            LoadUtils.dissmissWaitProgress();
                            showToast("连接失败,请稍后再试!");
                        }

                        @Override
                        public void onPostResponse(String json) {
                            Utils.out("获取购买车险信息成功", json);
                            LoadUtils.dissmissWaitProgress();
                            try {
                                // This obj shadows the outer request object of the same name.
                                JSONObject obj = new JSONObject(json);

                                // A failReason of 0 means the request was accepted.
                                if (obj.getInt("failReason") == 0) {

                                    DialogUtils dialogUtils = new DialogUtils();
                                    dialogUtils.showDialog(getActivity(), "提交成功", "您的需求已提交,请等待客服安排与您约谈,谢谢!", "确认", null);
                                    // The listener is attached after showDialog; pressing the
                                    // confirm choice calls onSave, which closes this screen.
                                    dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
                                        @Override
                                        public void onSave() {
                                            finishFragment();
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });

                                } else if (obj.getInt("failReason") == 40102) {
                                    // Session expired: clear the login state and prompt to sign in again
                                    UserUtils.clearUserStatus();
                                    DialogUtils.show20Dialog(getActivity());
                                } else {
                                    showToast("请求失败,请稍后再试!");
                                }
                            } catch (Exception e) {
                                // A reply that is not valid JSON or lacks failReason lands here.
                                // The progress dialog is already gone, so the user is told here.
                                e.printStackTrace();
                                showToast("请求失败,请稍后再试!");
                            }
                        }
                    }).star(httpSocket);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the returned root fills the @BindView fields and hooks up the confirm click; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so a carousel reply that arrives later finds iv_title null and
        // returns early.
        unbinder.unbind();
    }
}
