/*
 * Hosts MyFragment in a plain FragmentActivity through host() and drives it against a
 * StandInServer. With a valid token, the fragment loads getMemberInfo into the name, phone, head
 * image and car rows. Each row either opens a screen or shows a fragment that has a back button,
 * and RefreshMyEvent and LoginEvent on the EventBus make the fragment load again. Logging out
 * clears the token and sends rows that need login to LoginActivity. The add-car flow picks a
 * brand, type and year-month, checks the plate and mileage, calls carImport, then closes and
 * reloads on success.
 */
package com.example.nzkjcdz.ui.personal;

import static com.example.nzkjcdz.StandIn.count;
import static com.example.nzkjcdz.StandIn.request;
import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.membershiprules.activtity.MembershipRulesActivity;
import com.example.nzkjcdz.ui.bespeak.activity.MyBespeakActivity;
import com.example.nzkjcdz.ui.discount.activity.discountActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.event.LoginEvent;
import com.example.nzkjcdz.ui.invitefriends.activity.InviteFriendsActivity;
import com.example.nzkjcdz.ui.money.activity.MoneyActivity;
import com.example.nzkjcdz.ui.personal.activity.SetIP;
import com.example.nzkjcdz.ui.personal.event.RefreshMyEvent;
import com.example.nzkjcdz.ui.personal.fragment.MyFragment;
import com.example.nzkjcdz.ui.question.activity.QuestionActivity;
import com.example.nzkjcdz.utils.DateUtils;
import com.example.nzkjcdz.utils.SPUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The personal tab (HomeFragment's tab 3), hosted in a container `set`, as HomeActivity provides. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    /**
     * The shared getMemberInfo reply, spliced into each test's server JSON.
     */
    private static final String MEMBER = "'getMemberInfo':{'failReason':0,'name':'张三','phone':'13800000000','icon':'/m.jpg',"
            + "'carList':[{'plateno':'京A12345','brandName':'比亚迪','carTypeName':'秦'}]}";

    /**
     * activity_replaced provides the container R.id.set, and commitNow attaches the fragment
     * before returning, so its views can be found at once.
     */
    private static ActivityController<FragmentActivity> host() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().setContentView(R.layout.activity_replaced);
        controller.get().getSupportFragmentManager().beginTransaction().add(R.id.set, new MyFragment()).commitNow();
        return controller;
    }

    private static void click(FragmentActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String opened(FragmentActivity activity, int id) {
        click(activity, id);
        // getNextStartedActivity consumes the intent, so each call sees only the start caused by
        // its own click.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMemberRowsOpenScreensLogOut() throws Exception {
        StandInServer server = StandIn.start("{" + MEMBER + ",'dynamicsActivityModel':{'failReason':0,'dataList':[]}}");
        StandIn.login(server);
        ActivityController<FragmentActivity> controller = host();
        FragmentActivity activity = controller.get();
        waitFor(() -> "张三".equals(text(activity, R.id.tv_name)));
        assertEquals("13800000000", text(activity, R.id.tv_phone));
        // A car row shows the plate, two spaces, then brand and type joined by a dash.
        assertEquals("京A12345  比亚迪-秦", ((TextView) ((LinearLayout) activity.findViewById(R.id.ll_cars)).getChildAt(0)).getText().toString());
        assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) activity.findViewById(R.id.iv_head)).startsWith("http://127.0.0.1/m.jpg"));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_login).getVisibility());

        // rows and screens are parallel arrays: rows[i] must open screens[i].
        int[] rows = {R.id.tv_bespeak, R.id.tv_coupon, R.id.tv_member_rules, R.id.tv_invite, R.id.tv_question, R.id.tv_money, R.id.tv_set_ip};
        Class<?>[] screens = {MyBespeakActivity.class, discountActivity.class, MembershipRulesActivity.class, InviteFriendsActivity.class,
                QuestionActivity.class, MoneyActivity.class, SetIP.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), opened(activity, rows[i]));
        }
        for (int row : new int[]{R.id.tv_add_car, R.id.tv_advisory}) {
            click(activity, row);
            // These two rows show a fragment under this tag instead of starting an activity. Its
            // back button pops it and leaves the back stack empty.
            String tag = row == R.id.tv_add_car ? "AddCarFragment" : "AdvisoryFragment";
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(tag);
            assertTrue(shown.isVisible());
            if (row == R.id.tv_advisory) {
                // The advisory fragment shows tv_ec only after its data arrives, so the test waits
                // for that before pressing back.
                waitFor(() -> activity.findViewById(R.id.tv_ec).getVisibility() == View.VISIBLE);
            }
            shown.getView().findViewById(R.id.iv_back).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        }

        // The refresh event must cause a second member query.
        EventBus.getDefault().post(new RefreshMyEvent(true));
        waitFor(() -> count(server, "getMemberInfo") == 2);

        // Logging out clears the token in both App and SharedPreferences, hides the member block
        // and the logout row, and shows the login button.
        click(activity, R.id.tv_logout);
        assertNull(App.getInstance().getToken());
        assertEquals("", SPUtils.getSharedStringData(App.getInstance(), "token"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_member).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_logout).getVisibility());
        // Coupon and add-car now redirect to LoginActivity, while the question row still opens
        // without login.
        assertEquals(LoginActivity.class.getName(), opened(activity, R.id.tv_coupon));
        assertEquals(LoginActivity.class.getName(), opened(activity, R.id.tv_add_car));
        assertEquals(LoginActivity.class.getName(), opened(activity, R.id.btn_login));
        assertEquals(QuestionActivity.class.getName(), opened(activity, R.id.tv_question));
        // A fresh token plus a LoginEvent makes the fragment load member info a third time and
        // show it again.
        StandIn.login(server);
        EventBus.getDefault().post(new LoginEvent(true));
        waitFor(() -> count(server, "getMemberInfo") == 3 && activity.findViewById(R.id.ll_member).getVisibility() == View.VISIBLE);
        controller.destroy();
        // After destroy, no RefreshMyEvent subscriber remains, so the fragment unregisters from
        // EventBus on teardown.
        assertTrue(!EventBus.getDefault().hasSubscriberForEvent(RefreshMyEvent.class));
    }

    @Test
    public void expiredTokenShowsLoggedOutAndTheReloginPrompt() throws Exception {
        StandIn.start("{" + MEMBER + "}");
        // The token is not one obtained from StandIn.login. The member query ends in the relogin
        // dialog, the token is cleared, and the logged-out layout is shown.
        App.getInstance().setToken("not-handed-out");
        ActivityController<FragmentActivity> controller = host();
        FragmentActivity activity = controller.get();
        // The wait dialog lacks tv_vu_des, so this waits for the message dialog itself.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_vu_des) != null);
        assertNull(App.getInstance().getToken());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_member).getVisibility());
        controller.destroy();
    }

    @Test
    public void addCarPicksTypeAndYearChecksFieldsAndSaves() throws Exception {
        // The carImport replies are used in order. failReason 41306 comes first and gives the
        // duplicate-plate toast; success comes second.
        StandInServer server = StandIn.start("{" + MEMBER + ",'carBrand':{'failReason':0,'brandList':[{'brandId':'1','brandName':'比亚迪'},"
                + "{'brandId':'2','brandName':'北汽'}]},'carBrandType':{'failReason':0,'carTypeList':[{'carTypeId':'21','carTypeName':'EU5'}]},"
                + "'carImport':[{'failReason':41306},{'failReason':0}]}");
        StandIn.login(server);
        ActivityController<FragmentActivity> controller = host();
        FragmentActivity activity = controller.get();
        waitFor(() -> count(server, "getMemberInfo") == 1);
        click(activity, R.id.tv_add_car);
        // With nothing filled in, saving is refused first for the missing brand.
        click(activity, R.id.btn_saveCar);
        assertEquals("请选择汽车品牌!", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.et_car_type);
        ListView brands = activity.findViewById(R.id.lv_brand);
        waitFor(() -> brands.getCount() == 2);
        // Item 1 is the second brand, whose id "2" must be sent in the carBrandType request.
        shadowOf(brands).performItemClick(1);
        ListView types = activity.findViewById(R.id.lv_type);
        waitFor(() -> types.getCount() == 1);
        assertTrue(request(server, "carBrandType").contains("\"brandId\":\"2\""));
        shadowOf(types).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a type removes the picker fragment (tagged "CarTypeFrament") and writes brand
        // and type into the field, joined by a dash.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CarTypeFrament"));
        assertEquals("北汽-EU5", text(activity, R.id.et_car_type));

        click(activity, R.id.et_car_yer);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        // OK accepts the dialog's default, the current year and month. Building the expected value
        // with DateUtils keeps the test independent of the day it runs.
        String yearMonth = DateUtils.getSimpleDate("yyyy") + "-" + DateUtils.getSimpleDate("MM");
        assertEquals(yearMonth, text(activity, R.id.et_car_yer));

        EditText plate = activity.findViewById(R.id.et_car_phone);
        EditText mileage = activity.findViewById(R.id.et_car_mileage);
        // The mileage field rewrites its input as it is set: a lone "." gets a leading 0, and
        // "12.34" below is cut to one decimal, "12.3".
        mileage.setText(".");
        assertEquals("0.", mileage.getText().toString());
        mileage.setText("0");
        // "京A123" is too short for a plate. Once the plate is valid, the "0" mileage is refused
        // next.
        plate.setText("京A123");
        click(activity, R.id.btn_saveCar);
        assertEquals("请输入正确的车牌!", ShadowToast.getTextOfLatestToast());
        plate.setText("京B12345");
        click(activity, R.id.btn_saveCar);
        assertEquals("里程数必须大于0!", ShadowToast.getTextOfLatestToast());
        mileage.setText("12.34");
        assertEquals("12.3", mileage.getText().toString());
        click(activity, R.id.btn_saveCar);
        // After the duplicate failure the fragment stays open, so the same form can be saved again
        // unchanged.
        waitFor(() -> "添加车辆失败,该车牌号已存在!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());

        click(activity, R.id.btn_saveCar);
        waitFor(() -> "添加车辆成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The body must carry the chosen brand id and type name, the dialog's year-month and the
        // trimmed mileage.
        String sent = request(server, "carImport");
        for (String field : new String[]{"\"plateno\":\"京B12345\"", "\"brandId\":\"2\"", "\"carTypeName\":\"EU5\"",
                "\"productionTime\":\"" + yearMonth + "\"", "\"mileage\":\"12.3\""}) {
            assertTrue(sent, sent.contains(field));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Success removes AddCarFragment but keeps the host open, and member info is then loaded a
        // second time.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AddCarFragment"));
        assertTrue(!activity.isFinishing());
        waitFor(() -> count(server, "getMemberInfo") == 2);
        controller.destroy();
    }
}
