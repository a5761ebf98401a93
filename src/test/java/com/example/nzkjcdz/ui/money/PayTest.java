/*
 * Covers recharge in PayActivity. On opening, the balance is read with queryAccountTwo; the amount
 * is then checked locally and payment goes through BillingStandIn. An unpaid answer leaves the
 * shown balance unchanged and sends nothing further. A paid answer toasts success and reads the
 * balance from the server again, which server.requests.size() reveals.
 */
package com.example.nzkjcdz.ui.money;

import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.money.activity.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import billing.BillingStandIn;
import server.StandInServer;

/** Recharge (PayActivity): payment goes through the billing stand-in, which answers unpaid unless a test says otherwise. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Sets the amount, taps pay and idles, so any toast the click causes is recorded before the
     * caller reads it.
     */
    private static void pay(PayActivity activity, String amount) {
        ((EditText) activity.findViewById(R.id.et_money)).setText(amount);
        activity.findViewById(R.id.bt_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void balanceShowsPaymentNotCompletedEmptyOrZeroRefused() throws Exception {
        StandInServer server = StandIn.start("{'queryAccountTwo':{'failReason':0,'accblance':'1250'}}");
        StandIn.login(server);
        PayActivity activity = Robolectric.setupActivity(PayActivity.class);
        TextView balance = activity.findViewById(R.id.tv_balance);
        // 1250 cents is shown as "12.5", with no trailing zero.
        waitFor(() -> "12.5".equals(balance.getText().toString()));

        pay(activity, "");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // After the reset, the next assertion can only pass on a toast raised by the "0" attempt,
        // not on the one left over from "".
        ShadowToast.reset();
        pay(activity, "0");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        pay(activity, "50");
        assertEquals("支付未完成,余额未变", ShadowToast.getTextOfLatestToast());
        assertEquals("12.5", balance.getText().toString());
        // Only the opening balance query reached the server; the unpaid payment caused no second
        // read.
        assertEquals(1, server.requests.size());
    }

    @Test
    public void paidRechargeSaysSoAndReadsTheBalanceAgain() throws Exception {
        // The two replies are used in order: 1250 when the screen opens, then 6250 for the read
        // after payment. The 62.5 expected later is therefore the second reply, which equals 12.5
        // plus the 50 paid.
        StandInServer server = StandIn.start("{'queryAccountTwo':[{'failReason':0,'accblance':'1250'},{'failReason':0,'accblance':'6250'}]}");
        StandIn.login(server);
        PayActivity activity = Robolectric.setupActivity(PayActivity.class);
        TextView balance = activity.findViewById(R.id.tv_balance);
        waitFor(() -> "12.5".equals(balance.getText().toString()));

        BillingStandIn.answerNextPaymentPaid();
        pay(activity, "50");
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "62.5".equals(balance.getText().toString()));
        // Two requests: the opening read and the read after the paid recharge.
        assertEquals(2, server.requests.size());
    }
}
