/*
 * Opens MoneyActivity after login and checks what it shows from the queryAccountTwo reply.
 * accblance is in cents, so "12345" is shown as "123.45", and the ShouJiHao entry of accounts
 * fills the account line. The recharge button must then start PayActivity.
 */
package com.example.nzkjcdz.ui.money;

import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.money.activity.MoneyActivity;
import com.example.nzkjcdz.ui.money.activity.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The wallet: balance in yuan from the cents the server sends, and the recharge button. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @Test
    public void showsBalanceInYuanAndAccountAndOpensRecharge() throws Exception {
        StandInServer server = StandIn.start("{'queryAccountTwo':{'failReason':0,'accblance':'12345',"
                + "'accounts':[{'type':'ShouJiHao','account':'13900000000'}]}}");
        StandIn.login(server);
        MoneyActivity activity = Robolectric.setupActivity(MoneyActivity.class);
        TextView balance = activity.findViewById(R.id.tv_balance);
        // The balance arrives asynchronously, so the test polls instead of asserting once.
        waitFor(() -> "123.45".equals(balance.getText().toString()));
        assertEquals("账号：13900000000", ((TextView) activity.findViewById(R.id.tv_account)).getText().toString());
        activity.findViewById(R.id.bt_recharge).performClick();
        // Idling lets the click's start of PayActivity be recorded before getNextStartedActivity
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
