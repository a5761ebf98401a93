/*
 * Shows the buy-or-rent request form for one vehicle picked in the list screen, loads a header
 * banner, and submits the user's request. initData reads the vehicle from the arguments, fills the
 * car-type line and plan text, and sets input filters. It also asks the server for carousel
 * entries and loads the one typed MaiZhuChe into the header image. Tapping the business-type field
 * opens a pop-up that writes 买车 or 租车 into it, and the confirm button validates the form, maps
 * that text to a code and posts it. View fields exist only between onCreateView, which binds them,
 * and onDestroyView, which clears them, which is why the banner reply checks iv_title first.
 */
package com.example.nzkjcdz.ui.carrenting.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.example.nzkjcdz.ui.carrenting.bean.BusinessInfoLists;
import com.example.nzkjcdz.ui.carrenting.bean.MaxTextLengthFilter;
import com.example.nzkjcdz.ui.home.Json;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.EditFilterUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONObject;

public class BuyorHireCarDetailsFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.et_Rentplan)
    EditText et_Rentplan;
    @BindView(R.id.tv_carType)
    TextView tv_carType;
    @BindView(R.id.tv_name)
    MaterialEditText tv_name;
    @BindView(R.id.tv_phone)
    MaterialEditText tv_phone;
    @BindView(R.id.businessType)
    MaterialEditText businessType;
    @BindView(R.id.tv_desc)
    MaterialEditText tv_desc;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.iv_title)
    ImageView iv_title;
    /**
     * Vehicle passed in under the "DataList" key; its carBrand and carType are shown on screen and
     * sent back in the request.
     */
    private BusinessInfoLists.DataList dataList;
    private String content;
    Unbinder unbinder;
    /**
     * Code sent as businessType: "1" for 买车 and "2" for 租车, set by reservationDrive from the field
     * text.
     */
    String business;
    private String ImageUrl;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_buyorhire_car_details;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("买/租车");
        titleBar.setBackOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);
        // The arguments must hold a serializable "DataList", which BuyorHireFragment puts there
        // when a row is tapped; without it dataList is null and the next line throws.
        dataList = (BusinessInfoLists.DataList) getArguments().getSerializable("DataList");
        // Example: carBrand "X" with carType "Y" gives the label 已选车型:X-Y.
        tv_carType.setText("已选车型:" + dataList.carBrand + "-" + dataList.carType);
        content = dataList.program;
        // When the vehicle has no program text, the plan box keeps its laid-out content.
        if (content != null) {
            et_Rentplan.setText("" + content);
        }
        EditFilterUtils.onFilter(tv_phone);
        // Remark input is capped by a MaxTextLengthFilter built with 60; setFilters replaces any
        // filters already on the field.
        tv_desc.setFilters(new InputFilter[]{new MaxTextLengthFilter(60)});

        // Banner request, sent with a fixed address value and the login token; its reply only
        // affects the header image.
        HttpSocket socket = new HttpSocket();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("address", "中国");
        jsonObject.addProperty("token", App.getInstance().getToken());
        socket.setInterfaceName("queryDynamicsActivity")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("获首页轮播图失败", "");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        Utils.out("获首页轮播图成功(买/租车)", json );
                        // The reply can come after the user has left and unbind has cleared the views.
                        if (iv_title == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        Json databean = gson.fromJson(json.trim().toString(), new TypeToken<Json>() {}.getType());
                        // Any non-zero failReason leaves the header image unchanged.
                        if (databean.getFailReason() == 0) {                                //失败原因【0代表成功】
                            for (Json.CarouselConfigListBean carouselConfigList : databean.getCarouselConfigList()) {
                                // Each entry typed MaiZhuChe loads into the same header view, so
                                // with several matches the last load replaces the earlier ones.
                                if (carouselConfigList.getTypeEnum().equals("MaiZhuChe")) {
                                    // getImageUrl() is appended straight to this base, so it
                                    // must begin with the path.
                                    ImageUrl = "http://" + HttpSocket.getHost() + ":" + RequestURL.ImagePort + carouselConfigList.getImageUrl();
                                    // The buyhire_car image shows until the download finishes.
                                    Glide.with(getContext()).load(ImageUrl).placeholder(R.mipmap.buyhire_car).into(iv_title);
                                    Message message = new Message();
                                    message.what = 1;
                                    handlers.sendMessage(message); // 将Message对象发送出去
                                }
                            }
                        }

                    }
                }).star(socket);

    }

    @OnClick({R.id.businessType, R.id.bt_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back arrow reaches this method through titleBar.setBackOnClick(this); the field
            // and button clicks come through the view bindings.
            case R.id.iv_back:
                finishFragment();
                break;
            case R.id.businessType:
                showCaution();
                break;
            case R.id.bt_confirm:
                reservationDrive();
                break;
        }
    }

    /**
     * Builds a new pop-up under the business-type field on each tap. Choosing a row ticks its
     * icon, unticks the other, writes 买车 or 租车 into the field and closes the pop-up. The ticks
     * live only in this pop-up, so each new one opens with the layout's own icons.
     */
    private void showCaution() {
        View mapSheetView = LayoutInflater.from(getContext()).inflate(R.layout.pop_radio_bugorhirecar, null);
        final ImageView bt_buy = (ImageView) mapSheetView.findViewById(R.id.bt_buy);
        final ImageView bt_hire = (ImageView) mapSheetView.findViewById(R.id.bt_hire);
        LinearLayout buylay = (LinearLayout) mapSheetView.findViewById(R.id.buylayout);
        LinearLayout hirelay = (LinearLayout) mapSheetView.findViewById(R.id.hirelayout);
        final PopupWindow mBottomSheetPop = new PopupWindow(mapSheetView);
        mBottomSheetPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mBottomSheetPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetPop.setContentView(mapSheetView);
        // A transparent background together with outside-touchable and focusable lets a tap
        // outside the window close it.
        mBottomSheetPop.setBackgroundDrawable(new ColorDrawable(0));
        mBottomSheetPop.setOutsideTouchable(true);
        mBottomSheetPop.setFocusable(true);
        mBottomSheetPop.showAsDropDown(businessType);

        buylay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bt_buy.setImageResource(R.mipmap.check_yes);
                bt_hire.setImageResource(R.mipmap.checkbox_no);
                businessType.setText("买车");
                if (mBottomSheetPop != null) {
                    mBottomSheetPop.dismiss();
                }
            }
        });
        hirelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bt_hire.setImageResource(R.mipmap.check_yes);
                bt_buy.setImageResource(R.mipmap.checkbox_no);
                businessType.setText("租车");
                if (mBottomSheetPop != null) {
                    mBottomSheetPop.dismiss();
                }
            }
        });
    }

    /**
     * Validates in order: name, phone present, phone format, then business type. It stops at the
     * first failure with a toast, and otherwise posts the request to buyOrRentVehicleBusiness
     * behind a wait dialog. Remarks are optional and are sent even when empty.
     */
    private void reservationDrive() {
        final String name = tv_name.getText().toString().trim();
        final String telephone = tv_phone.getText().toString().trim();
        final String businessType1 = businessType.getText().toString().trim();
        String desc = tv_desc.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名!");
            return;
        }
        if (TextUtils.isEmpty(telephone)) {
            showToast("请输入手机号码!");
            return;
        }

        if (!Utils.isMobelPhone(telephone)) {
            showToast("请输入正确的手机号码!");
            return;
        }

        if (TextUtils.isEmpty(businessType1)) {
            showToast("请选择用车模式!");
            return;
        }
        // Example: the field text 租车 gives business "2"; the pop-up only ever writes these two
        // strings.
        if(businessType1.equals("买车")){
           business = "1";
        }else if(businessType1.equals("租车")){
            business = "2";
        }

        // The wait dialog is closed at the start of both callbacks.
        LoadUtils.showWaitProgress(getActivity(), "正在提交,请稍后...");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("sellerNo", HttpSocket.getSellerNo());  //厂商代码
        jsonObject.addProperty("carType", dataList.carType);        //车型
        jsonObject.addProperty("carBrand", dataList.carBrand);    //车辆品牌
        jsonObject.addProperty("contactName", name);   //联系人
        jsonObject.addProperty("telephone", telephone); //联系电话
        jsonObject.addProperty("businessType", business);        //1买车 2租车
        jsonObject.addProperty("desc", desc);               //备注
        // 日志中不输出 token
        JsonObject logJson = new JsonParser().parse(jsonObject.toString()).getAsJsonObject();
        logJson.remove("token");
        Utils.out("获取 提交的json:", logJson.toString());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("buyOrRentVehicleBusiness")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("获取 买/租车 返回信息失败", "");
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        Utils.out("获取 买/租车 返回信息成功", json);
                        // Dismissed before parsing, so a reply that cannot be parsed still clears
                        // the dialog.
                        LoadUtils.dissmissWaitProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // On success a dialog opens, and pressing its confirm button closes
                            // this fragment.
                            if (jsonObject.getInt("failReason") == 0) {  //提交成功
                                DialogUtils dialogUtils = new DialogUtils();
                                dialogUtils.showDialog(getActivity(), "提交成功", "您的需求已提交,请等待客服安排与您约谈,谢谢!", "确认", null);
                                dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
                                    @Override
                                    public void onSave() {
                                        finishFragment();
                                    }
                                    @Override
                                    public void onCancel() {
                                    }
                                });

                            }else if(jsonObject.getInt("failReason")==40102){          //没有登录
                                // 40102 means not logged in: local user state is cleared before
                                // the login prompt is shown.
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());
                            } else { //各种错误
                                showToast("查询出错："+jsonObject.getString("message")+"   错误码：" + jsonObject.getInt("failReason"));
                            }
                        } catch (Exception e) {
                            // Catches unparsable JSON or a missing failReason or message field,
                            // and answers with a generic retry toast.
                            e.printStackTrace();
                            showToast("请求失败,请稍后再试!");
                        }

                    }
                }).star(socket);
    }

    /**
     * Receives the what=1 message sent after each banner match.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private Handler handlers = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    break;
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so that onDestroyView can clear the view fields and click listeners.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this the bound view fields are null, which the banner callback checks for.
        unbinder.unbind();
    }

    @OnClick(R.id.businessType)
    public void onViewClicked() {
    }
}
