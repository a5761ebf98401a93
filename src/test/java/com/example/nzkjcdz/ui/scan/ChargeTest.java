/*
 * Follows ChargeActivity while it tracks two bills at once. The intent carries parallel busId,
 * pileno and gunno lists, and one row per bill appears in ll_bills. Every querChargeRealy call
 * gets the same live data. Stopping a bill sends stopChargeVersionTwo for that bill and posts an
 * IsCharing event on the default EventBus. The Events subscriber records those events so their
 * order can be checked.
 */
package com.example.nzkjcdz.ui.scan;

import static com.example.nzkjcdz.StandIn.request;
import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.scan.activity.ChargeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChargeTest {

    /**
     * Registered on the default EventBus for the duration of the method; got keeps each IsCharing
     * message in arrival order.
     */
    public static class Events {
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void onCharging(IsCharing event) {
            got.add(event.getMsg());
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEachBillsLiveDataAndStopsBills() throws Exception {
        StandInServer server = StandIn.start("{'querChargeRealy':{'failReason':0,'power':'30.5','soc':'45','chargeTime':'00:25:10','chargeMoney':'1250'}}");
        StandIn.login(server);
        Events events = new Events();
        EventBus.getDefault().register(events);
        // The three lists are read together by index, so bill B1 is pile P1 gun 1 and B2 is pile
        // P2 gun 2.
        Intent intent = new Intent(App.getInstance(), ChargeActivity.class)
                .putStringArrayListExtra("busId", new ArrayList<>(Arrays.asList("B1", "B2")))
                .putStringArrayListExtra("pileno", new ArrayList<>(Arrays.asList("P1", "P2")))
                .putStringArrayListExtra("gunno", new ArrayList<>(Arrays.asList("1", "2")));
        ActivityController<ChargeActivity> controller = Robolectric.buildActivity(ChargeActivity.class, intent).setup();
        LinearLayout bills = controller.get().findViewById(R.id.ll_bills);
        // Both rows fill in asynchronously. Waiting until each money field is non-empty ensures
        // the data for both bills has landed before anything is read.
        waitFor(() -> !text(bills.getChildAt(0), R.id.tv_money).isEmpty() && !text(bills.getChildAt(1), R.id.tv_money).isEmpty());
        View second = bills.getChildAt(1);
        assertEquals("电桩:P2  枪:2", text(second, R.id.tv_gun));
        assertEquals("功率: 30.5kW", text(second, R.id.tv_power));
        assertEquals("SOC: 45%", text(second, R.id.tv_soc));
        // chargeMoney '1250' is in hundredths of a yuan: 1250 / 100 is shown as 12.5.
        assertEquals("已充金额: 12.5元", text(second, R.id.tv_money));

        bills.getChildAt(0).findViewById(R.id.bt_stop).performClick();
        waitFor(() -> "已停止".equals(text(bills.getChildAt(0), R.id.bt_stop)));
        assertTrue(request(server, "stopChargeVersionTwo").contains("\"busId\":\"B1\",\"pileNo\":\"P1\",\"gunNo\":\"1\""));
        // Stopping the first of the two bills posts "1"; stopping the remaining one posts "0", as
        // checked below.
        assertEquals(Arrays.asList("1"), events.got);

        second.findViewById(R.id.bt_stop).performClick();
        waitFor(() -> events.got.size() == 2);
        assertEquals("0", events.got.get(1));
        // Unregistering keeps this subscriber off the shared default bus once the method ends.
        EventBus.getDefault().unregister(events);
        controller.destroy();
    }
}
