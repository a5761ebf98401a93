/*
 * Tests the repair-shop list and detail screens with the device at a fixed GPS position.
 * MaintenanceActivity asks maintenanceInfoSelectList for shops, shows each with its distance from
 * the last known location, and opens MaintenanceDetailsActivity for the chosen shop. The details
 * screen starts GPSNaviActivity with the device as the start point and the shop as the end point.
 * A repair request from the details screen is checked locally for a valid phone number, then sent
 * as maintenanceInfoEdit, and the screen finishes on success.
 */
package com.example.nzkjcdz.ui.maintenance;

import static com.example.nzkjcdz.StandIn.request;
import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.maintenance.activity.MaintenanceActivity;
import com.example.nzkjcdz.ui.maintenance.fragment.MaintenanceFragment;
import com.example.nzkjcdz.ui.maintenancedetails.activity.MaintenanceDetailsActivity;
import com.example.nzkjcdz.ui.site.activity.GPSNaviActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {
    /**
     * Runs before each test. It grants location permission and enables GPS with a last known
     * position, so screens that read the location find one without waiting for updates.
     */
    @Before
    public void deviceAt() {
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4637);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsShopsWithDistanceAndOpensOne() throws Exception {
        // The shop shares the device's latitude and lies 0.01° further east. That is about 0.01 ×
        // 111.2 km × cos 31.23° ≈ 1.112 × 0.855 ≈ 0.95 km, shown as "距离:0.95km" in both the list
        // and the details.
        StandInServer server = StandIn.start("{\"maintenanceInfoSelectList\":{\"failReason\":0,\"dataList\":[{\"id\":7,"
                + "\"name\":\"星河维修\",\"address\":\"人民路1号\",\"describe\":\"保养\",\"contactPhone\":\"021\","
                + "\"longitude\":\"121.4737\",\"latitude\":\"31.2304\",\"centerImg\":\"http://i/c.jpg\"}]}}");
        MaintenanceActivity activity = Robolectric.setupActivity(MaintenanceActivity.class);
        ListView list = activity.findViewById(R.id.lv_maintenance);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The list query is sent with type "1".
        assertTrue(request(server, "maintenanceInfoSelectList").contains("\"type\":\"1\""));
        // Robolectric builds no row views until populateItems lays the list out, so getChildAt(0)
        // depends on this call.
        shadowOf(list).populateItems();
        assertEquals("星河维修", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("距离:0.95km", ((TextView) list.getChildAt(0).findViewById(R.id.tv_distance)).getText().toString());

        shadowOf(list).performItemClick(0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaintenanceDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The details screen is built from the exact intent the list started, so the name, address
        // and distance it shows come from what the list put in.
        MaintenanceDetailsActivity details = Robolectric.buildActivity(MaintenanceDetailsActivity.class, intent).setup().get();
        assertEquals("星河维修", text(details, R.id.tv_Repairname));
        assertEquals("地址:人民路1号", text(details, R.id.tv_address));
        assertEquals("距离:0.95km", text(details, R.id.tv_distance));

        details.findViewById(R.id.tv_navigation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent navi = shadowOf(details).getNextStartedActivity();
        assertEquals(GPSNaviActivity.class.getName(), navi.getComponent().getClassName());
        // The start longitude comes from the device position (121.4637); the end point comes from
        // the shop (31.2304, 121.4737).
        assertEquals(121.4637, navi.getDoubleExtra("startLo", 0), 1e-9);
        assertEquals(31.2304, navi.getDoubleExtra("endLa", 0), 1e-9);
        assertEquals(121.4737, navi.getDoubleExtra("endLo", 0), 1e-9);

        server.stop();
        // With the server stopped, a pull-to-refresh fails and shows the connection toast. Idling
        // one more second lets work posted after the failure finish before the list is checked.
        StandIn.pullDown(activity.findViewById(R.id.refreshLayout));
        waitFor(() -> "连接失败,请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, list.getChildCount());
        // left before the failure arrives
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.setContentView(R.layout.activity_replaced);
        MaintenanceFragment left = new MaintenanceFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.set, left).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(left).commitNow();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void repairRequestChecksPhoneThenSends() throws Exception {
        StandInServer server = StandIn.start("{\"maintenanceInfoEdit\":{\"failReason\":0,\"message\":\"提交成功\"}}");
        // The "Id" extra names the shop; it comes back as maintenanceInfoId at the end of the
        // request body.
        Intent intent = new Intent(App.getInstance(), MaintenanceDetailsActivity.class).putExtra("Id", "7");
        MaintenanceDetailsActivity activity = Robolectric.buildActivity(MaintenanceDetailsActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.tv_Ownername)).setText("张三");
        ((EditText) activity.findViewById(R.id.tv_contactnumber)).setText("1380000");
        ((EditText) activity.findViewById(R.id.et_Repairpart)).setText("刹车");
        // The seven-digit number fails the phone check, so no maintenanceInfoEdit reaches the
        // server.
        activity.findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的手机号码!", ShadowToast.getTextOfLatestToast());
        assertNull(request(server, "maintenanceInfoEdit"));

        ((EditText) activity.findViewById(R.id.tv_contactnumber)).setText("13800000000");
        activity.findViewById(R.id.bt_confirm).performClick();
        // On success the activity finishes, and the toast shows the message field of the reply.
        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // endsWith checks the field order as well as the values.
        assertTrue(request(server, "maintenanceInfoEdit").endsWith("\"contactName\":\"张三\",\"contactPhone\":\"13800000000\","
                + "\"content\":\"刹车\",\"maintenanceInfoId\":\"7\"}"));
    }
}
