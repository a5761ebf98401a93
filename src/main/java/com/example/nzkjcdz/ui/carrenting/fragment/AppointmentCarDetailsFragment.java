/*
 * Form for booking a test drive of the car passed in the arguments. initData reads that car, shows
 * its name and styles the consent text. onClick routes the back arrow, the consent text, the date
 * field and the confirm button. The date field opens a picker that writes year-month-day into
 * tv_time. reservationDrive checks the inputs in order, sends a "reservationDrive" request through
 * HttpSocket, and on the reply shows a success dialog that closes the fragment, resets the user
 * status for code 40102, or shows a toast otherwise.
 */
package com.example.nzkjcdz.ui.carrenting.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.carrenting.bean.AppointmentCarInfo;
import com.example.nzkjcdz.ui.carrenting.bean.CarRentingInfo;
import com.example.nzkjcdz.utils.DateUtils;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.EditFilterUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.example.nzkjcdz.view.wheelpicker.picker.DatePicker;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.sflin.csstextview.CSSTextView;

import org.json.JSONObject;

/**
 * @description : 预约试驾填写详情
 */

public class AppointmentCarDetailsFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_name)
    MaterialEditText tv_name;
    @BindView(R.id.tv_phone)
    MaterialEditText tv_phone;
    @BindView(R.id.tv_time)
    MaterialEditText tv_time;
    @BindView(R.id.tv_carType)
    TextView tv_carType;
    @BindView(R.id.tv_contract)
    CSSTextView tv_contract;

    /**
     * Set once in initData from the arguments; reservationDrive reads its name as the carType
     * field, so it must be set before confirm is tapped.
     */
    private CarRentingInfo carRentingInfo;
    private AppointmentCarInfo appointmentCarInfo;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_appointment_car_details;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("预约试驾");
        titleBar.setBackOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);
        // Requires arguments that carry a CarRentingInfo under "carRentingInfo"; without them the
        // next line reads name from a missing object and fails.
        carRentingInfo = (CarRentingInfo) getArguments().getSerializable("carRentingInfo");
        tv_carType.setText("已选车型:"+carRentingInfo.name);
        // The phone field gets the input filter from EditFilterUtils before the user types.
        EditFilterUtils.onFilter(tv_phone);
        tv_contract.setText("我已阅读并同意示例出行隐私条款,填写提交后,同意由专业客服安排你到最近试驾点,进行试驾体验服务。");
        tv_contract.setTextSize(14);
        tv_contract.setTextColor(Color.BLACK);
        // Only the substring "隐私条款" is coloured blue; the whole text view is the click target,
        // handled by the tv_contract case in onClick.
        tv_contract.setTextArrColor("隐私条款",Color.BLUE);
        tv_contract.setTextArrSize("一个",18);
        tv_contract.setOnClickListener(this);
    }


    /**
     * Butter Knife binds only tv_time and bt_confirm here; iv_back reaches this method through
     * setBackOnClick(this), and tv_contract through setOnClickListener(this).
     */
    @OnClick({R.id.tv_time, R.id.bt_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishFragment();
                break;
            case R.id.bt_confirm:
                reservationDrive();
                break;
            // Opens the privacy terms on the back stack, so Back returns to this form with its
            // inputs.
            case R.id.tv_contract:
                switchContentAndAddToBackStack(new PrivacyTreatiesFragment(),"PrivacyTreatiesFragment");
                break;
            case R.id.tv_time:
                // Today's year, month and day come as strings and are parsed to ints for the
                // picker, which opens on today.
                String mYear = DateUtils.getSimpleDate("yyyy");
                String mMonth = DateUtils.getSimpleDate("MM");
                String day = DateUtils.getSimpleDate("dd");
                DatePicker picker = new DatePicker(getActivity(), 0);
                picker.setRangeStart(Integer.parseInt(mYear), Integer.parseInt(mMonth), Integer.parseInt(day));//年-月-日
                // The end of the range lies ten years after the current year; the earliest date
                // allowed is today.
                picker.setRangeEnd(Integer.parseInt(mYear)+10, Integer.parseInt(mMonth), 12);//起始时间-终止时间
                picker.setSelectedItem(Integer.parseInt(mYear), Integer.parseInt(mMonth), Integer.parseInt(day));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picker's strings are joined as given, e.g. "2030", "05", "09" gives
                        // "2030-05-09", and this text is sent as subscribeDate.
                        tv_time.setText(year + "-" + month + "-" + day);
                    }
                });
                picker.show();
                break;
        }
    }

    /**
     * 预约试驾
     */
    private void reservationDrive() {
        // The inputs are trimmed, so a name of only spaces counts as empty.
        String name = tv_name.getText().toString().trim();
        String telephone = tv_phone.getText().toString().trim();
        String subscribeDate = tv_time.getText().toString().trim();

        // The checks run in order and only the first failure shows a toast; for example, an empty
        // name hides a bad phone number until the name is filled.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名!");
        } else if (TextUtils.isEmpty(telephone)) {
            showToast("请输入联系电话!");
        } else if (!Utils.isMobelPhone(telephone)) {
            showToast("请输入正确的手机号码!");
        } else if (TextUtils.isEmpty(subscribeDate)) {
            showToast("请选择预约试驾时间!");
        } else {
            // The wait dialog opened here is closed first thing in both the failure and the
            // response callbacks.
            LoadUtils.showWaitProgress(getActivity(), "正在申请,请稍后");

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("token", App.getInstance().getToken());
            jsonObject.addProperty("name", name);
            jsonObject.addProperty("telephone", telephone);
            jsonObject.addProperty("subscribeDate", subscribeDate);
            // The request carries the app token, the three form values and the chosen car's name.
            jsonObject.addProperty("carType", carRentingInfo.name);

            HttpSocket httpSocket = new HttpSocket();
            httpSocket.setInterfaceName("reservationDrive")
                    .setContentJson(jsonObject.toString())
                    .setPostCallback(new HttpSocket.SocketPostCallback() {
                        @Override
                        public void onPostFailure() {
                            Utils.out("预约试驾失败", "");
                            LoadUtils.dissmissWaitProgress();
                            showToast("连接失败,请稍后再试!");
                        }

                        @Override
                        public void onPostResponse(String response) {
                            Utils.out("预约试驾成功", response);
                            LoadUtils.dissmissWaitProgress();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // failReason 0 means success; the dialog's confirm button closes
                                // the fragment, and its cancel does nothing.
                                if (jsonObject.getInt("failReason") == 0) {
                                    DialogUtils dialogUtils = new DialogUtils();
                                    dialogUtils.showDialog(getActivity(), "预约成功", "恭喜您预约试驾成功,请等待客服安排您试驾,谢谢!", "确认", null);
                                    dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
                                        @Override
                                        public void onSave() {
                                            finishFragment();
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                } else if (jsonObject.getInt("failReason") == 40102) {
                                    // For failReason 40102 the stored user status is cleared and
                                    // the dialog from DialogUtils.show20Dialog is shown.
                                    UserUtils.clearUserStatus();
                                    DialogUtils.show20Dialog(getActivity());
                                } else {
                                    // Any other failReason gets the same generic toast as a
                                    // response that cannot be parsed.
                                    showToast("请求失败,请稍后再试!");
                                }
                            } catch (Exception e) {
                                // An unparsable response, or one without failReason, ends here
                                // with a toast; the progress dialog is already gone.
                                e.printStackTrace();
                                showToast("请求失败,请稍后再试!");
                            }
                        }
                    }).star(httpSocket);
        }
    }

}
