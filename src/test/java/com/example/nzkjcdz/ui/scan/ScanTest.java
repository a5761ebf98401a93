/*
 * Exercises ScanActivity from typing a pile and gun number through the gun details it then shows.
 * openGun types P001 and gun 1, confirms, and waits until the gun name is filled in. click first
 * drains the main looper so earlier posted work has run. waitForStarted polls until an activity
 * start is recorded and then consumes it. Each StandInServer is given JSON keyed by endpoint,
 * where a list answers successive calls in order. The methods check both the screen and the
 * request bodies sent.
 */
package com.example.nzkjcdz.ui.scan;

import static com.example.nzkjcdz.StandIn.request;
import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.scan.activity.ChargeActivity;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Scan (typing the pile and gun) and the gun details it shows (TerminalDetailsFragment). */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * A free gun with prices, balance and reminder threshold, all in hundredths of a yuan.
     */
    private static final String GUN = "'queryGunDatil':{'failReason':0,'pileno':'P001','gunno':'1','gunStatus':'FREE','electprice':'80',"
            + "'serviceprice':'40','accBalance':'10000','remindingTheAmount':'2000'}";
    /**
     * Member status with a charge under way on P001 gun 1, bill B1.
     */
    private static final String CHARGING = "'querMemberStatus':{'failReason':0,'chargeStatus':'Charging','billlist':[{'busid':'B1','pileno':'P001','gunno':'1'}]}";

    private static ScanActivity openGun(ScanActivity activity) {
        ((EditText) activity.findViewById(R.id.et_pileNo)).setText("P001");
        ((EditText) activity.findViewById(R.id.et_gunNo)).setText("1");
        click(activity, R.id.bt_confirm);
        // The gun name view can be absent until the details arrive, so the null check must come
        // before its text is read.
        waitFor(() -> activity.findViewById(R.id.tv_gun_name) != null && !text(activity, R.id.tv_gun_name).isEmpty());
        return activity;
    }

    private static String text(ScanActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(ScanActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /**
     * peek leaves the intent in place while waiting; getNextStartedActivity then removes it, so a
     * later call sees only newer starts.
     */
    private static Intent waitForStarted(ScanActivity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void typedPileAndGunOpenGunDetailsEmptyCodeRefused() throws Exception {
        StandInServer server = StandIn.start("{'queryGunDatil':{'failReason':0,'pileno':'P001','gunno':'1','gunStatus':'FREE'}}");
        ScanActivity activity = Robolectric.setupActivity(ScanActivity.class);
        // With both fields empty the click is refused locally: it shows a toast, and the server
        // has received nothing.
        activity.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请输入桩编号和枪编号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());

        openGun(activity);
        assertEquals("P001 - 1号枪", text(activity, R.id.tv_gun_name));
        assertEquals("空闲", text(activity, R.id.tv_state));
        // The pile number is sent under the key pileid and the gun under gunno.
        assertTrue(request(server, "queryGunDatil").contains("\"pileid\":\"P001\",\"gunno\":\"1\""));
    }

    @Test
    public void freeGunShowsDataAndStartsInChosenModeBusyGunRefused() throws Exception {
        StandInServer server = StandIn.start("{" + GUN + "," + CHARGING + ",'queryIsChargeByBusId':{'failReason':0},"
                + "'startChargeVersionTwo':[{'failReason':50604},{'failReason':0,'busId':'B1'}]}");
        StandIn.login(server);
        ScanActivity activity = openGun(Robolectric.setupActivity(ScanActivity.class));
        // The shown price is electricity plus service, (80 + 40) / 100 = 1.2. Service alone is 40
        // / 100 = 0.4, and the balance is 10000 / 100 = 100.0.
        assertEquals("1.2", text(activity, R.id.tv_price));
        assertEquals("0.4", text(activity, R.id.tv_servicePrice));
        assertEquals("100.0", text(activity, R.id.tv_balance));

        // Item 3 of the mode dialog is the by-amount mode. The first pass enters "." and is
        // refused with a toast; the second enters 12.5, which sets both the mode and the quota.
        for (String value : new String[] {".", "12.5"}) {
            click(activity, R.id.rl_mode);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
            AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(input).getView()).setText(value);
            input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("请输入按金额的数值", ShadowToast.getTextOfLatestToast());
        assertEquals("按金额", text(activity, R.id.tv_models));
        assertEquals("12.5元", text(activity, R.id.tv_quota));

        // The first start call gets failReason 50604, shown as the busy-gun toast. The second
        // succeeds with bill B1 and opens ChargeActivity carrying that bill.
        click(activity, R.id.bt_openCharge);
        waitFor(() -> "所选枪处于非空闲状态,请重试!".equals(ShadowToast.getTextOfLatestToast()));
        click(activity, R.id.bt_openCharge);
        Intent charge = waitForStarted(activity);
        assertEquals(ChargeActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals(Arrays.asList("B1"), charge.getStringArrayListExtra("busId"));
        // The quota is sent in hundredths: 12.5 yuan becomes limitValue "1250.0", with chargeMode
        // 3 for the amount mode.
        assertTrue(request(server, "startChargeVersionTwo").contains("\"chargeMode\":3,\"limitValue\":\"1250.0\""));
    }

    /**
     * The gun is busy, but member status shows the charge on it is this member's own.
     * availableBalance 500 is below remindingTheAmount 2000, so the warning quotes 2000 / 100 =
     * 20.0 yuan. Cancelling the warning still opens ChargeActivity, and no start request is sent.
     */
    @Test
    public void lowBalanceWarnsInYuanAndMemberOnBusyGunOnlyLooksForItsCharge() throws Exception {
        StandInServer server = StandIn.start("{" + CHARGING + ",'queryGunDatil':{'failReason':0,'pileno':'P001','gunno':'1',"
                + "'gunStatus':'CHARGING','izMemberCharge':true,'accBalance':'1000','availableBalance':'500','remindingTheAmount':'2000'}}");
        StandIn.login(server);
        ScanActivity activity = openGun(Robolectric.setupActivity(ScanActivity.class));
        click(activity, R.id.bt_openCharge);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您当前账户余额低于20.0元,建议先充值！", ((TextView) dialog.findViewById(R.id.tv_vu_des)).getText().toString());
        dialog.findViewById(R.id.cancle_btn).performClick();
        assertEquals(ChargeActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        assertNull(request(server, "startChargeVersionTwo"));
    }

    @Test
    public void reservingSendsBespeakGunInfoAndReportsResult() throws Exception {
        StandInServer server = StandIn.start("{" + GUN + ",'bespeakGunInfo':[{'failReason':1,'message':'该枪已被预约'},{'failReason':0}]}");
        // No login has happened yet, so reserving opens LoginActivity.
        ScanActivity activity = openGun(Robolectric.setupActivity(ScanActivity.class));
        click(activity, R.id.bt_bespeak);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        StandIn.login(server);
        click(activity, R.id.bt_bespeak);
        // The first reservation answer has failReason 1 and its message becomes the toast; the
        // second answer succeeds.
        waitFor(() -> "该枪已被预约".equals(ShadowToast.getTextOfLatestToast()));
        // The reservation request carries sellerNo together with the pile and gun numbers.
        assertTrue(request(server, "bespeakGunInfo").contains("\"sellerNo\":\"EVFULL\",\"pileNo\":\"P001\",\"gunNo\":\"1\""));
        click(activity, R.id.bt_bespeak);
        waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
