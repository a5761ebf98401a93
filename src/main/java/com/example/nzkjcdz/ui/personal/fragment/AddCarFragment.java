/*
 * Lets the user add a car by choosing a brand and type, a plate number, a production year and
 * month, and a mileage, then submits it to the "carImport" socket interface. The brand and type
 * arrive as a CarEvent posted while CarTypeFrament is on the back stack, so the fragment
 * subscribes to EventBus in initData and unsubscribes in onDestroyView. The mileage field is
 * limited to one decimal digit by a text watcher. saveCar checks the inputs in a fixed order,
 * shows a waiting dialog, and on a successful reply posts RefreshMyEvent before closing.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.personal.event.CarEvent;
import com.example.nzkjcdz.ui.personal.event.RefreshMyEvent;
import com.example.nzkjcdz.utils.DateUtils;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.EditFilterUtils;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.example.nzkjcdz.view.wheelpicker.picker.DatePicker;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AddCarFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.iv_car)
    ImageView iv_car;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.et_car_phone)
    MaterialEditText et_car_phone;
    @BindView(R.id.et_car_mileage)
    EditText et_car_mileage;
    /**
     * Brand and type values are filled only by onCarEvent; saveCar refuses to submit while brandId
     * is empty.
     */
    public String brandId;
    public String brandName;
    public String carTypeId;
    public String carTypeName;
    /**
     * Records whether the mileage text currently contains a dot, so the input filter is replaced
     * only when that state flips rather than on every keystroke.
     */
    private boolean isDian = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_add_car;
    }

    @BindView(R.id.et_car_type)
    MaterialEditText et_car_type;
    @BindView(R.id.et_car_yer)
    MaterialEditText et_car_yer;

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        titleBar.setTitle("添加车辆");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);

        // The initial allowed set is the digits plus '.', since the field starts empty.
        EditFilterUtils.onFilterAddSubtract(et_car_mileage, new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '.'});
                et_car_mileage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once a dot is present, the filter is re-applied with digits only; when the dot
                // is deleted, '.' is allowed again.
                if (s.toString().contains(".")) {
                    if (!isDian) {
                        isDian = true;
                        EditFilterUtils.onFilterAddSubtract(et_car_mileage, new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'});
                    }
                } else {
                    if (isDian) {
                        isDian = false;
                        EditFilterUtils.onFilterAddSubtract(et_car_mileage, new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '.'});
                    }
                }
                if (s.toString().contains(".")) {
                    // Keeps at most one digit after the dot: for "12.34" the dot is at index 2,
                    // length 5 gives 5-1-2 = 2 > 1, so the text becomes subSequence(0, 4) = "12.3"
                    // with the cursor at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2);

                        et_car_mileage.setText(s);
                        et_car_mileage.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_car_mileage.setText(s);
                    et_car_mileage.setSelection(2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    @OnClick({R.id.ll_car_type, R.id.et_car_type, R.id.ll_car_yer, R.id.et_car_yer, R.id.btn_saveCar, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_car_type:
            case R.id.et_car_type:
                // Hides the keyboard before the brand and type picker opens; its choice comes back
                // through onCarEvent.
                Utils.hideSoftKeyBoard(et_car_type, getActivity());
                switchContentAndAddToBackStack(new CarTypeFrament(), "CarTypeFrament");

                break;
            case R.id.ll_car_yer:
            case R.id.et_car_yer:

                Utils.hideSoftKeyBoard(et_car_phone, getActivity());
                // The current year and month bound the picker, so for a current month of 06 the
                // latest selectable month is that year's 06, and 1990 is the earliest year.
                String mYear = DateUtils.getSimpleDate("yyyy");
                String mMonth = DateUtils.getSimpleDate("MM");
                DatePicker picker = new DatePicker(getActivity(), 1);
                picker.setRangeStart(1990, 1, 1);
                picker.setRangeEnd(Integer.parseInt(mYear), Integer.parseInt(mMonth), 12);
                picker.setSelectedItem(Integer.parseInt(mYear), Integer.parseInt(mMonth));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year, String month) {
                        Utils.out(year, year);
                        Utils.out(month, month);
                        // Stored as "year-month", for example "2015-03"; saveCar sends this text
                        // as productionTime.
                        et_car_yer.setText(year + "-" + month);
                    }
                });
                picker.show();
                break;
            case R.id.btn_saveCar:

                saveCar();
                break;
            case R.id.iv_back:
                finishFragment();
                break;
        }
    }

    private void saveCar() {
        // All inputs are trimmed, so text that is only spaces counts as empty.
        String productionTime = et_car_yer.getText().toString().trim();
        String plateno = et_car_phone.getText().toString().trim();
        String mileage = et_car_mileage.getText().toString().trim();// 续航里程
        // Checks stop at the first failure, in this order: brand, plate present, plate length 7 to
        // 8, plate format, production time, mileage present, mileage above zero.
        if (TextUtils.isEmpty(brandId)) {
            showToast("请选择汽车品牌!");
            return;

        } else if (TextUtils.isEmpty(plateno)) {
            showToast("请填写车牌号码!");
            return;
        } else if (plateno.length() < 7 || plateno.length() > 8) {
            showToast("请输入正确的车牌!");
        } else if (!Utils.isCarNo(plateno)) {
            showToast("请输入正确的车牌!");
        } else if (TextUtils.isEmpty(productionTime)) {
            showToast("请选择生产年份!");
            return;
        } else if (TextUtils.isEmpty((mileage))) {
            showToast("请填写续航里程!");
        } else if (Double.parseDouble(mileage)<=0) {
            showToast("里程数必须大于0!");
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("token", App.getInstance().getToken());
            jsonObject.addProperty("plateno", plateno);
            jsonObject.addProperty("brandId", brandId);
            jsonObject.addProperty("brandName", brandName);
            jsonObject.addProperty("carTypeId", carTypeId);
            jsonObject.addProperty("carTypeName", carTypeName);
            jsonObject.addProperty("productionTime", productionTime);
            // Mileage is re-serialized through Double, so "12" is sent as "12.0".
            jsonObject.addProperty("mileage", "" + Double.parseDouble(mileage));
            // The waiting dialog stays up until one of the two callbacks dismisses it.
            LoadUtils.showWaitProgress(getActivity(), "");
            HttpSocket socket = new HttpSocket();
            socket.setInterfaceName("carImport")
                    .setContentJson(jsonObject.toString())
                    .setPostCallback(new HttpSocket.SocketPostCallback() {
                        @Override
                        public void onPostFailure() {
                            LoadUtils.dissmissWaitProgress();
                            Utils.out("保存车辆失败", "");
                            showToast("连接失败,请确保网络正常!");

                        }

                        @Override
                        public void onPostResponse(String json) {
                            Utils.out("保存车辆成功", json);
                            LoadUtils.dissmissWaitProgress();
                            try {

                                // A null response does nothing more. A parse error shows the
                                // failure toast.
                                if (json != null) {
                                    // Every outcome is chosen by the integer failReason in the
                                    // reply, where 0 means the car was saved.
                                    int failReason = new JSONObject(json).getInt("failReason");
                                    if (failReason == 0) {
                                        // Tells subscribers to refresh before this screen
                                        // closes.
                                        EventBus.getDefault().post(new RefreshMyEvent(true));
                                        showToast("添加车辆成功!");
                                        finishFragment();
                                    } else if (failReason == 40102) {
                                        LoadUtils.dissmissWaitProgress();
                                        // Clears the stored user status and shows a dialog instead
                                        // of a toast.
                                        UserUtils.clearUserStatus();
                                        DialogUtils.show20Dialog(getActivity());
                                    } else if (failReason == 41306) {//车牌号已存在
                                        LoadUtils.dissmissWaitProgress();
                                        showToast("添加车辆失败,该车牌号已存在!");
                                    } else {
                                        // Any other nonzero failReason gets a generic failure
                                        // toast.
                                        showToast("添加车辆失败,请稍后再试!");
                                    }
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("添加车辆失败,请稍后再试!");
                            }

                        }
                    }).star(socket);

        }


    }

    /**
     * Receives the brand and type chosen on the picker screen on the main thread, so it can update
     * views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarEvent(CarEvent carEvent) {
        brandId = carEvent.brandId;
        brandName = carEvent.brandName;
        carTypeId = carEvent.carTypeId;
        carTypeName = carEvent.carTypeName;

        et_car_type.setText(carEvent.brandName + "-" + carEvent.carTypeName);
        // The car image URL is built from the current socket host and the type id, for example
        // host/PicturesAndFiles/car/cartype/<carTypeId>.jpg; the success_car mipmap is passed in
        // the load options.
        String car_icon_url = "http://" + HttpSocket.getHost() + "/PicturesAndFiles/car/cartype/" + carTypeId + ".jpg";

        ImageLoader.getInstance().displayImage(car_icon_url, iv_car, ImageLoadUtils.getNormalOptions(R.mipmap.success_car));


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters when the view is destroyed, matching the registration in initData, so events
        // stop reaching views that are no longer attached.
        EventBus.getDefault().unregister(this);
    }
}
