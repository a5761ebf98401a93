/*
 * Shows one repair shop, taken entirely from the hosting activity's intent extras, and lets the
 * user start navigation to it or send a repair request. initData fills the views and keeps the
 * shop id, coordinates and the user's location in fields, and onClick later reads those fields, so
 * it relies on initData having run first. The confirm path checks three inputs in order, then
 * posts JSON through HttpSocket. Its callback dismisses the wait dialog and either closes the
 * screen or shows the server's message.
 */
package com.example.nzkjcdz.ui.maintenancedetails.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.maintenance.bean.JsonMaintenanceDetails;
import com.example.nzkjcdz.ui.site.activity.GPSNaviActivity;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;

/*maintenancedetails_fragment.xml*/

public class MaintenanceDetailsFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_navigation)
    TextView tv_navigation;
    @BindView(R.id.tv_Repairname)
    TextView tv_Repairname;
    @BindView(R.id.tv_Introduction)
    TextView tv_Introduction;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_Ownername)
    EditText et_Ownername;
    @BindView(R.id.tv_contactnumber)
    EditText et_contactnumber;
    @BindView(R.id.et_Repairpart)
    EditText et_Repairpart;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    @BindView(R.id.iv_maintenance)
    ImageView iv_maintenance;
    /**
     * Shop id from the Id extra, sent as maintenanceInfoId on submit.
     */
    private String id;
    private String url;
    /**
     * Shop coordinates are kept as the raw extra strings and parsed to double only when navigation
     * is tapped, so a bad value fails there, not during initData.
     */
    private String Longitude;
    private String latitude;
    /**
     * Reference read once in initData from App's whereLocation; if App later assigns a new value
     * to that field, this one is not updated, and if it is null, navigation falls into its catch.
     */
    private NaviLatLng userLocation;

    @Override
    protected int getLayoutResource() {
        return R.layout.maintenancedetails_fragment;
    }

    @Override
    protected void initData() {
        userLocation = App.getInstance().whereLocation;
        titleBar.setTitle("店铺详情");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        // Every extra is read with getStringExtra, so an absent key yields null, which the string
        // concatenation below displays as the text null.
        String Name = getActivity().getIntent().getStringExtra("Name");
        String Address = getActivity().getIntent().getStringExtra("Address");
        String Describe = getActivity().getIntent().getStringExtra("Describe");
        String Phone = getActivity().getIntent().getStringExtra("Phone");
         Longitude = getActivity().getIntent().getStringExtra("Longitude");
        latitude = getActivity().getIntent().getStringExtra("latitude");
        // Distance is shown as given with km appended, e.g. the extra 2.5 is displayed as
        // 距离:2.5km.
        String distance = getActivity().getIntent().getStringExtra("distance");
        id = getActivity().getIntent().getStringExtra("Id");
        url = getActivity().getIntent().getStringExtra("url");
        //修理厂名字
        tv_Repairname.setText(""+Name);
        //地址
        tv_address.setText("地址:"+Address);
        //简介
        tv_Introduction.setText("简介:"+Describe);
        //电话
        tv_phone.setText("联系电话:"+Phone);
        //距离
        tv_distance.setText("距离:"+distance+"km");
        // Image loading goes through the shared ImageLoader singleton with the project's normal
        // display options.
        ImageLoader.getInstance().displayImage(url,iv_maintenance,ImageLoadUtils.getNormalOptions());

    }

    @Override
    @OnClick({R.id.tv_navigation, R.id.bt_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_navigation:
                //导航
                try {
                    // Any exception here, such as a null userLocation or a latitude or longitude
                    // extra that is null or not a number, skips startActivity and lands in the
                    // catch. Example: "22.54" parses to 22.54, while "abc" throws
                    // NumberFormatException.
                    Intent intent=new Intent(App.getInstance(), GPSNaviActivity.class);
                    intent.putExtra("startLa",userLocation.getLatitude());
                    intent.putExtra("startLo",userLocation.getLongitude());
                    intent.putExtra("endLa",Double.valueOf(latitude));
                    intent.putExtra("endLo",Double.valueOf(Longitude));
                    startActivity(intent);
                } catch (Exception e) {
                    showToast("当前位置的数据为空，请稍后再试...");
                    e.printStackTrace();
                }
                break;
            case R.id.bt_confirm:
                //提交信息
                final String Ownername = et_Ownername.getText().toString();
                final String contactnumber = et_contactnumber.getText().toString();
                final String Repairpart = et_Repairpart.getText().toString();
                if (TextUtils.isEmpty(Ownername)){
                    showToast("请输入姓名!");
                }else if (TextUtils.isEmpty(contactnumber)){
                    showToast("请输入联系电话!");
                }else if (!Utils.isMobelPhone(contactnumber)){
                    showToast("请输入正确的手机号码!");
                }else if (TextUtils.isEmpty(Repairpart)){
                    showToast("请输入修理部分!");
                }else {
                    // The wait dialog opened here is dismissed at the start of both callback
                    // paths, before any parsing, so a parse failure still closes it.
                    LoadUtils.showWaitProgress(getActivity(),"正在提交,请稍后...");
                    JsonObject jsonObject=new JsonObject();
                    jsonObject.addProperty("token", App.getInstance().getToken());
                    // Configured seller code sent with every submission; maintenanceInfoId ties it to
                    // the shop whose extras opened this screen.
                    jsonObject.addProperty("sellerNo", HttpSocket.getSellerNo());
                    jsonObject.addProperty("contactName",Ownername);
                    jsonObject.addProperty("contactPhone",contactnumber);
                    jsonObject.addProperty("content",Repairpart);
                    jsonObject.addProperty("maintenanceInfoId",id);

                    // The chain sets the interface name, body and callback, then ends with
                    // star(socket), passing this same instance; the result is handled only in the
                    // callback.
                    HttpSocket socket=new HttpSocket();
                    socket.setInterfaceName("maintenanceInfoEdit")
                            .setContentJson(jsonObject.toString())
                            .setPostCallback(new HttpSocket.SocketPostCallback() {
                                @Override
                                public void onPostFailure() {
                                    // Connection failure logs, closes the wait dialog and shows a
                                    // retry toast, leaving the form open with its inputs.
                                    Utils.out("获取修理反馈返回信息失败","");
                                    LoadUtils.dissmissWaitProgress();
                                    showToast("连接失败,请稍后再试!");
                                }

                                @Override
                                public void onPostResponse(final String json) {
                                    Utils.out("获取修理反馈返回信息成功",json);
                                    LoadUtils.dissmissWaitProgress();
                                    try {
                                        Gson mGson= new Gson();
                                        // The raw response is trimmed before parsing; malformed
                                        // JSON is printed by the catch, with a toast.
                                        final JsonMaintenanceDetails databaea=mGson.fromJson(json.trim().toString(), new TypeToken<JsonMaintenanceDetails>(){}.getType());
                                        // A failReason of 0 shows the server's message and
                                        // finishes the host activity; any other value shows the
                                        // message and keeps the form for another attempt.
                                        if (databaea.getFailReason()==0){
                                            // UI work is posted with runOnUiThread so it runs on
                                            // the main thread, whichever thread delivers the
                                            // callback.
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showToast(databaea.getMessage()+"");
                                                    getActivity().finish();
                                                }
                                            });


                                        }else {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showToast(databaea.getMessage()+"");
                                                }
                                            });


                                        }
                                    }catch (Exception e){
                                        // Reached when the body cannot be parsed as
                                        // JsonMaintenanceDetails or when parsing yields null, so
                                        // that getFailReason throws.
                                        e.printStackTrace();
                                        showToast("请求失败,请稍后再试!");
                                    }

                                }
                            }).star(socket);


                }

                break;
            // iv_back is not among the @OnClick ids above; finishing the host activity closes the
            // screen.
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }


}
