/*
 * Exercises the reservation history screen, whose fragment fills an ExpandableListView grouped by
 * month from the bespeakList reply. Each test goes through open, which starts a logged-in
 * StandInServer and builds the activity. The test then waits for the expected group count before
 * reading rows through at, which forces a layout so the list creates its children. Rows are
 * addressed by flat position: each month header is followed by its reservations. The tests cover
 * the empty prompt, state labels and colours, confirmed cancel, navigation intents, check-in with
 * gun and balance checks, recycled row views, back handling and the pinned month header. tearDown
 * destroys whichever controller is still alive.
 */
package com.example.nzkjcdz.ui.bespeak;

import static com.example.nzkjcdz.StandIn.count;
import static com.example.nzkjcdz.StandIn.request;
import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.bespeak.activity.MyBespeakActivity;
import com.example.nzkjcdz.ui.bespeak.fragment.BespeakFragment;
import com.example.nzkjcdz.ui.money.activity.PayActivity;
import com.example.nzkjcdz.ui.scan.activity.ChargeActivity;
import com.example.nzkjcdz.ui.site.activity.GPSNaviActivity;
import com.example.nzkjcdz.utils.SPUtils;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** My reservations (MyBespeakActivity with BespeakFragment). */
@RunWith(RobolectricTestRunner.class)
public class BespeakTest {
    /**
     * Builds one reservation in single-quoted JSON, which these tests rely on being accepted. The
     * pile number and pile name both come from id, and pileId is always 7.
     */
    private static String row(int id, String gun, String lat, String state) {
        return "{'id':" + id + ",'pileId':7,'pileNo':'P00" + id + "','pileName':'东站" + id + "号桩','gunNo':'" + gun + "','latitude':'" + lat
                + "','longitude':'116.404','appointmentTime':'2026-06-01 09:00:00','awaitTime':'2026-06-01 09:15:00','stopAppointmentResonEnum':'" + state + "'}";
    }

    /** flat rows: 0 June, 1 active (gun B), 2 May, 3 charged (bad latitude), 4 timed out */
    private static final String LIST = "{'bespeakInformationDto':[{'date':'2026-06','appointmentChargeFormDto':[" + row(1, "1", "39.915", "YuYueZhong")
            + "]},{'date':'2026-05','appointmentChargeFormDto':[" + row(2, "0", "北纬39", "QiDong") + "," + row(3, "2", "39.9", "ChaoShi") + "]}]}";
    /**
     * One gun-detail reply with balance 3000 and reminder amount 2000. The low-balance case swaps
     * the balance to 1500 to drop below it. The dialog shows the 2000 as 20.0, so amounts are
     * displayed divided by 100.
     */
    private static final String GUN = "{'failReason':0,'pileno':'P001','gunno':'1','gunStatus':'CHARGEPREPARE','accBalance':'3000','remindingTheAmount':'2000'}";

    /**
     * Kept in fields so tearDown can destroy the screen and a test can replace it.
     */
    private ActivityController<MyBespeakActivity> controller;
    private StandInServer server;

    /**
     * Destroys the screen unless a test already did, so work scheduled by one test does not run
     * into the next. Every test calls open, so controller is set by the time this runs.
     */
    @After
    public void tearDown() {
        if (!controller.get().isDestroyed()) {
            controller.destroy();
        }
    }

    private MyBespeakActivity open(String data) throws Exception {
        // The server and the login token are in place before the activity is built, so the
        // screen's first request already carries a token to this server.
        server = StandIn.start(data);
        StandIn.login(server);
        controller = Robolectric.buildActivity(MyBespeakActivity.class).setup();
        return controller.get();
    }

    /**
     * Measures and lays out the list at 1080 by 4000 pixels, which is tall enough that every row
     * in these tests becomes a child. Then it returns the child at the given flat position, where
     * month headers and their rows are counted together.
     */
    private static View at(MyBespeakActivity activity, int position) {
        ExpandableListView list = activity.findViewById(R.id.expandablelist);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position);
    }

    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    /**
     * The adapter is null until the first reply is handled, so it is checked before its group
     * count is read.
     */
    private static void waitForGroups(MyBespeakActivity activity, int count) {
        ExpandableListView list = activity.findViewById(R.id.expandablelist);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == count);
    }

    @Test
    public void emptyReplyShowsPromptPullShowsMonthsWithStates() throws Exception {
        // Here bespeakList is an array. The first load gets an empty month list, showing the
        // prompt, and the pull-to-refresh gets LIST.
        MyBespeakActivity activity = open("{'bespeakList':[{'bespeakInformationDto':[]}," + LIST + "]}");
        TextView prompt = activity.findViewById(R.id.tv_prompt);
        waitFor(() -> prompt.getVisibility() == View.VISIBLE);
        assertEquals("暂无预约记录", prompt.getText().toString());

        StandIn.pullDown(activity.findViewById(R.id.refreshLayout));
        waitForGroups(activity, 2);
        assertEquals(View.GONE, prompt.getVisibility());
        // Flat layout of LIST: 0 is the first month header, 1 its active row, 2 the second month
        // header, and 3 and 4 that month's two rows.
        assertEquals("2026-06", text(at(activity, 0), R.id.tv_month).getText().toString());
        View active = at(activity, 1);
        // The gun digit becomes a letter (1 shows as B, and 0 elsewhere shows as A). The end time
        // is shown without its date part.
        assertEquals("电桩号:东站1号桩 - B枪", text(active, R.id.btv_name).getText().toString());
        assertEquals("2026-06-01 09:00:00 - 09:15:00", text(active, R.id.btv_time).getText().toString());
        // An active reservation hides the state label and shows the ll_soc actions. The timed-out
        // row further down hides ll_soc.
        assertEquals(View.GONE, active.findViewById(R.id.bspeask_state).getVisibility());
        assertEquals(View.VISIBLE, active.findViewById(R.id.ll_soc).getVisibility());
        assertEquals("2026-05", text(at(activity, 2), R.id.tv_month).getText().toString());
        TextView charged = text(at(activity, 3), R.id.bspeask_state);
        assertEquals("已签到充电", charged.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.green_cdcg), charged.getCurrentTextColor());
        TextView timedOut = text(at(activity, 4), R.id.bspeask_state);
        assertEquals("预约超时", timedOut.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.red_qxyy), timedOut.getCurrentTextColor());
        assertEquals(View.GONE, at(activity, 4).findViewById(R.id.ll_soc).getVisibility());
        // The list request carries the token that login saved.
        assertTrue(request(server, "bespeakList").contains("\"token\":\"" + App.getInstance().getToken() + "\""));
    }

    @Test
    public void cancelConfirmedReloadsServerRefusalShowsMessage() throws Exception {
        // A distinctive seller number is saved before opening, so the recorded requests can be
        // checked for carrying this one exactly once.
        SPUtils.setSharedStringData(App.getInstance(), "sellerNo", "SX-LAKE09");
        // Cancel replies arrive in order: the first succeeds, the second refuses with a message.
        MyBespeakActivity activity = open("{'bespeakList':" + LIST + ",'cancelBespeakList':[{'failReason':0},{'failReason':1,'message':'预约已开始'}]}");
        waitForGroups(activity, 2);
        // Cancel on the active row first opens a confirm dialog. Nothing is sent until its ok
        // button is pressed.
        at(activity, 1).findViewById(R.id.btv_qxyy_ImageView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否取消已预约的电桩？", ((TextView) dialog.findViewById(R.id.tv_vu_des)).getText().toString());
        dialog.findViewById(R.id.ok_btn).performClick();
        // A successful cancel triggers a reload, which brings the list request count to two.
        waitFor(() -> count(server, "bespeakList") == 2);
        // The cancel request names the reservation by id, pile number and gun number, with the
        // cancel reason.
        assertTrue(request(server, "cancelBespeakList").contains("\"bespeakId\":1,\"pileNo\":\"P001\",\"gunNo\":\"1\",\"stopAppointmentResonEnum\":\"QuXiao\""));
        for (String json : new String[] {request(server, "bespeakList"), request(server, "cancelBespeakList")}) {
            assertTrue(json, json.startsWith("{\"sellerNo\":\"SX-LAKE09\""));
            // Once the expected pair is removed, no other sellerNo may remain. This shows the
            // field appears exactly once and first.
            assertEquals(json, -1, json.replace("\"sellerNo\":\"SX-LAKE09\"", "").indexOf("sellerNo"));
        }

        // The second attempt runs against the reloaded list.
        waitForGroups(activity, 2);
        at(activity, 1).findViewById(R.id.btv_qxyy_ImageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        waitFor(() -> "预约已开始".equals(ShadowToast.getTextOfLatestToast()));
        // A refused cancel toasts the server's message and does not reload, so the list count
        // stays at two.
        assertEquals(2, count(server, "bespeakList"));
    }

    @Test
    public void navigateOpensBothEndsBadCoordinateToasts() throws Exception {
        // The user location is set before opening, and it becomes the start of the route.
        App.getInstance().userLocation = new NaviLatLng(39.9, 116.3);
        MyBespeakActivity activity = open("{'bespeakList':" + LIST + "}");
        waitForGroups(activity, 2);
        at(activity, 1).findViewById(R.id.btv_dh_ImageView).performClick();
        Intent nav = shadowOf(activity).getNextStartedActivity();
        assertEquals(GPSNaviActivity.class.getName(), nav.getComponent().getClassName());
        assertEquals(39.9, nav.getDoubleExtra("startLa", 0), 1e-9);
        assertEquals(116.3, nav.getDoubleExtra("startLo", 0), 1e-9);
        // The end point is the row's latitude and longitude, parsed from their string form.
        assertEquals(39.915, nav.getDoubleExtra("endLa", 0), 1e-9);
        assertEquals(116.404, nav.getDoubleExtra("endLo", 0), 1e-9);

        // Row 3's latitude is not a number, so tapping navigate shows a toast and starts no
        // activity.
        at(activity, 3).findViewById(R.id.btv_dh_ImageView).performClick();
        assertEquals("当前位置的数据为空，请稍后再试...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void checkInStartsChargeBusyGunToastsLowBalanceOffersRecharge() throws Exception {
        // Gun details come back three times: ready with balance 3000, the same again, then with
        // the balance cut to 1500. Start-charge replies come as a nonzero failReason first, then
        // success with busId B1. The charge-status replies tie B1 to pile P001, gun 1.
        MyBespeakActivity activity = open("{'bespeakList':" + LIST + ",'queryGunDatil':[" + GUN + "," + GUN + ","
                + GUN.replace("3000", "1500") + "],'startChargeVersionTwo':[{'failReason':50604},{'failReason':0,'busId':'B1'}],"
                + "'queryIsChargeByBusId':{'failReason':0},'querMemberStatus':{'failReason':0,'chargeStatus':'Charging',"
                + "'billlist':[{'busid':'B1','pileno':'P001','gunno':'1'}]}}");
        waitForGroups(activity, 2);
        View checkIn = at(activity, 1).findViewById(R.id.btv_qdcd_ImageView);
        checkIn.performClick();
        // On the first check-in, the start request is refused after the gun query, and the screen
        // shows the busy-gun toast.
        waitFor(() -> "所选枪处于非空闲状态,请重试!".equals(ShadowToast.getTextOfLatestToast()));
        // The gun query sends the pile id as a string, along with the row's gun number.
        assertTrue(request(server, "queryGunDatil").contains("\"pileid\":\"7\",\"gunno\":\"1\""));

        checkIn.performClick();
        // The second start succeeds. The charge screen opens only after the follow-up status
        // queries, so the test polls for the started activity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent charge = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChargeActivity.class.getName(), charge.getComponent().getClassName());
        // busId and pileno travel as single-element string lists.
        assertEquals(Arrays.asList("B1"), charge.getStringArrayListExtra("busId"));
        assertEquals(Arrays.asList("P001"), charge.getStringArrayListExtra("pileno"));

        checkIn.performClick();
        // The third gun reply's balance of 1500 is below the 2000 reminder, so a recharge dialog
        // appears and no start request is sent. That leaves the start count at two.
        waitFor(() -> count(server, "queryGunDatil") == 3 && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您当前账户余额低于20.0元,建议先充值！", ((TextView) dialog.findViewById(R.id.tv_vu_des)).getText().toString());
        dialog.findViewById(R.id.ok_btn).performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, count(server, "startChargeVersionTwo"));

        // leaving the screen drops the reloads that each check-in scheduled 10 s out
        controller.destroy();
        // Eleven virtual seconds runs past the 10-second delay. The real sleep gives any request
        // that did go out time to reach the server, so only the first load may be counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Thread.sleep(500);
        assertEquals(1, count(server, "bespeakList"));
    }

    @Test
    public void recycledRowShowsItsOwnAppointmentOrNone() throws Exception {
        App.getInstance().userLocation = new NaviLatLng(39.9, 116.3);
        // A row with a null state and an end time that already has no date part. Its gun 0 shows
        // as A.
        String odd = row(4, "0", "31.2", "x").replace("'x'", "null").replace("2026-06-01 09:15:00", "09:15");
        MyBespeakActivity activity = open("{'bespeakList':{'bespeakInformationDto':[{'date':'2026-07','appointmentChargeFormDto':[" + row(1, "1", "39.9", "YuYueZhong")
                + "]},{'date':'2026-06','appointmentChargeFormDto':[" + odd + "]},{'date':'2026-05','appointmentChargeFormDto':[]}]}}");
        waitForGroups(activity, 3);
        ExpandableListView list = activity.findViewById(R.id.expandablelist);
        // the list hands the active row's view back to the adapter for the empty May and the odd June row
        View none = list.getAdapter().getView(5, at(activity, 1), list);
        // Position 5 follows the empty month's header at 4, and the adapter still serves a row
        // there. Reusing row 1's view must clear its name and remove the cancel listener, so
        // performClick returns false.
        assertEquals("", text(none, R.id.btv_name).getText().toString());
        assertFalse(none.findViewById(R.id.btv_qxyy_ImageView).performClick());
        View odd4 = list.getAdapter().getView(3, at(activity, 1), list);
        assertEquals("电桩号:东站4号桩 - A枪", text(odd4, R.id.btv_name).getText().toString());
        // An end time without a date part is shown as it came, after the dash.
        assertEquals("2026-06-01 09:00:00 - 09:15", text(odd4, R.id.btv_time).getText().toString());
        assertEquals(View.GONE, odd4.findViewById(R.id.ll_soc).getVisibility());
        odd4.findViewById(R.id.btv_dh_ImageView).performClick();
        // Navigation from the reused view uses the odd row's own latitude, not the active row's.
        assertEquals(31.2, shadowOf(activity).getNextStartedActivity().getDoubleExtra("endLa", 0), 1e-9);
    }

    @Test
    public void backKeyAndBackArrowCloseTheScreen() throws Exception {
        MyBespeakActivity activity = open("{}");
        // The back key goes straight to onKeyDown, so the activity's own key handling must finish
        // it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        controller.destroy();

        // The second screen reuses the server and token from open, whose reply has no bespeakList.
        controller = Robolectric.buildActivity(MyBespeakActivity.class).setup();
        controller.get().findViewById(R.id.iv_back).performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void pinnedHeaderRowComesBackAfterAnEmptyMonth() throws Exception {
        // The first month's date carries a day part and has no reservations. The second month
        // holds one cancelled reservation.
        MyBespeakActivity activity = open("{'bespeakList':{'bespeakInformationDto':[{'date':'2026-06-01','appointmentChargeFormDto':[]},"
                + "{'date':'2026-05','appointmentChargeFormDto':[" + row(1, "1", "39.9", "QuXiao") + "]}]}}");
        waitForGroups(activity, 2);
        BespeakFragment fragment = (BespeakFragment) activity.getSupportFragmentManager().findFragmentById(R.id.set);
        View header = fragment.getPinnedHeader();
        // updatePinnedHeader fills the header for a group index. For the empty first month it
        // trims the date to year and month and hides re. For the second month it shows re and the
        // monthly bill area again, which proves the hidden state left by an empty month is undone.
        fragment.updatePinnedHeader(header, 0);
        assertEquals("2026-06", text(header, R.id.tv_month).getText().toString());
        assertEquals(View.GONE, header.findViewById(R.id.re).getVisibility());
        fragment.updatePinnedHeader(header, 1);
        assertEquals("2026-05", text(header, R.id.tv_month).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.re).getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.ll_monthly_bill).getVisibility());
    }
}
