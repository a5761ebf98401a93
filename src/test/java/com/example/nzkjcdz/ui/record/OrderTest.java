/*
 * Loads the order list from a StandInServer that answers queryBillDetailTwo with two bills. It
 * checks how the second bill's row shows station, time, energy and money, and that the empty-list
 * view is hidden.
 */
package com.example.nzkjcdz.ui.record;

import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.record.activity.OrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** My orders: one row per charge bill, the amount in yuan. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Test
    public void listsTheBills() throws Exception {
        StandInServer server = StandIn.start("{'queryBillDetailTwo':{'failReason':0,'billList':["
                + "{'billNo':'B2','stationName':'东站','startTime':'2026-05-20 18:00','power':'20.5','money':'3050'},"
                + "{'billNo':'B1','stationName':'西站','startTime':'2026-05-08 08:30','power':'12.0','money':'1800'}]}}");
        // The login comes before setupActivity so it is already in place when the activity starts
        // loading bills.
        StandIn.login(server);
        OrderActivity activity = Robolectric.setupActivity(OrderActivity.class);
        ListView list = activity.findViewById(R.id.lv_order);
        // The list fills asynchronously, so the code polls until both bills are in the adapter.
        waitFor(() -> list.getCount() == 2);
        // Robolectric does not lay the ListView out by itself; populateItems creates its child
        // rows so that getChildAt(1) returns the second bill's row.
        shadowOf(list).populateItems();
        View row = list.getChildAt(1);
        assertEquals("西站", ((TextView) row.findViewById(R.id.tv_station)).getText().toString());
        assertEquals("2026-05-08 08:30", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("电量：12.0度", ((TextView) row.findViewById(R.id.tv_power)).getText().toString());
        // Money arrives in hundredths of a yuan: '1800' / 100 is shown as 18.0, while power '12.0'
        // appears unchanged before its unit.
        assertEquals("金额：18.0元", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());
    }
}
