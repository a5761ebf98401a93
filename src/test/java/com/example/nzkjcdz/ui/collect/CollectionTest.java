/*
 * Checks that the collection list shows the stations from the myCollectionTwo reply. A row's
 * navigation button starts GPSNaviActivity from the user's stored location to that station.
 * Removing a station sends cancelCollectTwo and drops its row.
 */
package com.example.nzkjcdz.ui.collect;

import static com.example.nzkjcdz.StandIn.request;
import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.collect.activity.CollectionActivity;
import com.example.nzkjcdz.ui.site.activity.GPSNaviActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** My collection: the collected stations in station rows; 导航 navigates to one, a long press removes one. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    private static String station(String id, String name) {
        // x carries longitude and y latitude: the nav intent below gets endLo 116.404 and endLa
        // 39.915 from them.
        return "{'stationId':'" + id + "','name':'" + name + "','distance':'1.2','stationAddress':'路1号','servicePrice':'80','eletrPrice':'120','x':'116.404','y':'39.915'}";
    }

    private static String name(RecyclerView list, int position) {
        // Uses child index as position, which holds while both rows stay on screen in order.
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_site_name)).getText().toString();
    }

    @Test
    public void listsStationsNavigatesAndRemovesOne() throws Exception {
        // Navigation starts from this stored location, so startLa is 39.9.
        App.getInstance().userLocation = new NaviLatLng(39.9, 116.3);
        StandInServer server = StandIn.start("{'myCollectionTwo':{'failReason':0,'stationList':["
                + station("S1", "东站") + "," + station("S2", "西站") + "]}}");
        StandIn.login(server);
        CollectionActivity activity = Robolectric.setupActivity(CollectionActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits on laid-out children, not the adapter, because name reads child views.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("东站", name(list, 0));
        assertEquals("西站", name(list, 1));

        list.getChildAt(1).findViewById(R.id.tv_item_list_nav).performClick();
        Intent nav = shadowOf(activity).getNextStartedActivity();
        assertEquals(GPSNaviActivity.class.getName(), nav.getComponent().getClassName());
        assertEquals(39.9, nav.getDoubleExtra("startLa", 0), 1e-9);
        assertEquals(39.915, nav.getDoubleExtra("endLa", 0), 1e-9);
        assertEquals(116.404, nav.getDoubleExtra("endLo", 0), 1e-9);

        // A long press asks for confirmation. After ok, the request names S2, then the toast and
        // the one-row list show the removal.
        list.getChildAt(1).performLongClick();
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn);
        ok.performClick();
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()) && list.getChildCount() == 1);
        assertTrue(request(server, "cancelCollectTwo").contains("\"stationId\":\"S2\""));
        assertEquals("东站", name(list, 0));
    }
}
