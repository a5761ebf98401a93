/*
 * Checks the station list fragment and station search against StandInServer answers. host puts
 * SiteListFragment1, with isMap false, into a bare FragmentActivity whose content is a FrameLayout
 * with id R.id.set. row forces a measure and layout so the RecyclerView's children exist to be
 * read. The device position is set on App before anything loads, so requests carry it and
 * navigation starts from it. assertNavigates checks the four coordinate extras of GPSNaviActivity,
 * and hours builds a station holding only opening times.
 */
package com.example.nzkjcdz.ui.site;

import static com.example.nzkjcdz.StandIn.request;
import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.site.activity.GPSNaviActivity;
import com.example.nzkjcdz.ui.site.activity.SearchActivity;
import com.example.nzkjcdz.ui.site.fragment.SiteListFragment1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The station list (HomeFragment's tab, held here in a bare host) and search. */
@RunWith(RobolectricTestRunner.class)
public class SiteListTest {
    /**
     * A full station: prices in hundredths of a yuan, a discount, opening hours that span the day,
     * and x as longitude with y as latitude.
     */
    private static final String EAST = "{'name':'东站','distance':'1.25','stationAddress':'示例路1号','fastFreeCount':'3',"
            + "'slowFreeCount':'2','score':'4.5','servicePrice':'80','eletrPrice':'120','hasDiscount':true,'priceDiff':'优惠0.5元',"
            + "'amOpenTime':'00:00','amCloseTime':'12:00','pmOpenTime':'12:00','pmCloseTime':'23:59','x':'116.404','y':'39.915'}";

    private static ActivityController<FragmentActivity> host() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FrameLayout set = new FrameLayout(host.get());
        set.setId(R.id.set);
        host.get().setContentView(set);
        SiteListFragment1 fragment = new SiteListFragment1();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMap", false);
        fragment.setArguments(bundle);
        // commitNow attaches the fragment and builds its views at once, so the recycler view can
        // be looked up as soon as host returns.
        host.get().getSupportFragmentManager().beginTransaction().add(R.id.set, fragment).commitNow();
        return host;
    }

    private static View row(FragmentActivity host, int i) {
        RecyclerView list = host.findViewById(R.id.recyclerView);
        // A RecyclerView creates child rows during layout, so it is measured and laid out at a
        // fixed 1080 by 4000 before getChildAt. Calling row again after new data lays it out once
        // more.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(i);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The navigation screen opened from the device's position (39.9, 116.3) to the station. */
    private static void assertNavigates(Intent nav, double endLa, double endLo) {
        assertEquals(GPSNaviActivity.class.getName(), nav.getComponent().getClassName());
        assertEquals(39.9, nav.getDoubleExtra("startLa", 0), 1e-9);
        assertEquals(116.3, nav.getDoubleExtra("startLo", 0), 1e-9);
        assertEquals(endLa, nav.getDoubleExtra("endLa", 0), 1e-9);
        assertEquals(endLo, nav.getDoubleExtra("endLo", 0), 1e-9);
    }

    private static String hours(String amOpen, String amClose, String pmOpen, String pmClose) {
        return "{'amOpenTime':'" + amOpen + "','amCloseTime':'" + amClose + "','pmOpenTime':'" + pmOpen + "','pmCloseTime':'" + pmClose + "'}";
    }

    @Test
    public void listShowsStationsRefreshesAndNavigates() throws Exception {
        StandInServer server = StandIn.start("{'queryStationPileDatil':[{'failReason':0,'stationList':[" + EAST + "]},"
                + "{'failReason':0,'stationList':[{'name':'西站'}]}]}");
        // This is set before the fragment loads, so the first query sends x 116.3 and y 39.9.
        App.getInstance().userLocation = new NaviLatLng(39.9, 116.3);
        ActivityController<FragmentActivity> host = host();
        RecyclerView list = host.get().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(host.get(), 0);
        assertEquals("东站", text(row, R.id.tv_site_name));
        assertEquals("1.25 km", text(row, R.id.tv_distance));
        assertEquals("地址：示例路1号", text(row, R.id.tv_address));
        assertEquals("3", text(row, R.id.tv_fast_number));
        assertEquals("2", text(row, R.id.tv_slow_number));
        assertEquals(4.5f, ((RatingBar) row.findViewById(R.id.rb_rating_bar)).getRating(), 0.01);
        // The original price is (servicePrice 80 + eletrPrice 120) / 100 = 2.0 yuan. The shown 1.5
        // sits the 0.5 from priceDiff below that.
        assertEquals("1.5", text(row, R.id.tv_price));
        assertEquals(" 原价2.0元 ", text(row, R.id.txt_youhui_old));
        // Morning 00:00–12:00 and afternoon 12:00–23:59 together cover the day, so a single line
        // reads open all day.
        assertEquals("全天开放", text(row, R.id.tv_time_am));
        assertTrue(request(server, "queryStationPileDatil").contains("\"x\":116.3,\"y\":39.9"));

        row.findViewById(R.id.tv_item_list_nav).performClick();
        // The end point is the station's y as latitude and its x as longitude: 39.915, 116.404.
        assertNavigates(shadowOf(host.get()).getNextStartedActivity(), 39.915, 116.404);

        // After the pull-down, the second queryStationPileDatil answer replaces the list, so row 0
        // becomes 西站.
        StandIn.pullDown(host.get().findViewById(R.id.refreshLayout));
        waitFor(() -> "西站".equals(text(row(host.get(), 0), R.id.tv_site_name)));
        host.destroy();
    }

    @Test
    public void openingHoursTellOpenAllDayClosedAndHalves() throws Exception {
        // Three stations. The first has halves 20:00–08:00 and 08:00–20:00 that cover the day
        // together. The second has all four times at 00:00. The third has two separate halves with
        // a gap between them.
        StandIn.start("{'queryStationPileDatil':{'failReason':0,'stationList':[" + hours("20:00", "08:00", "08:00", "20:00") + ","
                + hours("00:00", "00:00", "00:00", "00:00") + "," + hours("08:00", "12:00", "14:00", "22:00") + "]}}");
        ActivityController<FragmentActivity> host = host();
        RecyclerView list = host.get().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Halves that cover the day give the all-day text, and all-zero times give the
        // closed-all-day text. Separate halves show as their own ranges: morning in tv_time_am,
        // afternoon in tv_time_pm.
        assertEquals("全天开放", text(row(host.get(), 0), R.id.tv_time_am));
        assertEquals("全天不开放", text(row(host.get(), 1), R.id.tv_time_am));
        assertEquals("08:00-12:00", text(row(host.get(), 2), R.id.tv_time_am));
        assertEquals("14:00-22:00", text(row(host.get(), 2), R.id.tv_time_pm));
        host.destroy();
    }

    @Test
    public void searchListsMatchesInTypeOrderAndNavigatesEmptyQuerySendsNothing() throws Exception {
        StandInServer server = StandIn.start("{'queryGlobalSearch':{'failReason':0,'searchList':["
                + "{'name':'示例路','type':2,'x':116.4,'y':39.91},{'name':'东站','type':1,'x':116.404,'y':39.915}]}}");
        App.getInstance().userLocation = new NaviLatLng(39.9, 116.3);
        SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);
        // An empty query is refused with a toast, and no request is made.
        activity.findViewById(R.id.bt_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());

        // Pending main-looper work is drained before the real query is typed and sent.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_search)).setText("示例");
        activity.findViewById(R.id.bt_search).performClick();
        ListView list = activity.findViewById(R.id.lv_search);
        waitFor(() -> list.getAdapter() != null);
        // The server lists the type 2 result first, but the adapter shows the type 1 station
        // first, so the results are reordered by type.
        assertEquals("东站", list.getAdapter().getItem(0));
        assertEquals("示例路", list.getAdapter().getItem(1));
        assertTrue(request(server, "queryGlobalSearch").contains("\"keyword\":\"示例\""));
        shadowOf(list).performItemClick(0);
        // Clicking the station result navigates from the device position to that station's y and
        // x.
        assertNavigates(shadowOf(activity).getNextStartedActivity(), 39.915, 116.404);
    }
}
