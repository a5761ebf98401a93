/*
 * Tests the news list fragment inside a bare FragmentActivity. The server's dynamicsActivityModel
 * entry is an array, and the tests expect each request to use the next element: the first load,
 * then a pull-to-refresh, then the reload after a login event. The first test checks row texts and
 * the image URL built from the saved server ip. It also checks that only a row with a link opens
 * EventActivity, and that destroying the host leaves no LoginEvent subscriber. The second test
 * checks that a failure message, a refusal and a lost connection each put their own text in the
 * empty view.
 */
package com.example.nzkjcdz.ui.advisory;

import static com.example.nzkjcdz.StandIn.request;
import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.advisory.fragment.AdvisoryFragment;
import com.example.nzkjcdz.ui.home.activity.EventActivity;
import com.example.nzkjcdz.ui.home.event.LoginEvent;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdvisoryTest {
    /**
     * Builds one news entry. An empty link gives a row that should open nothing when clicked, and
     * the relative image path makes the app add a host.
     */
    private static String item(String name, String link) {
        return "{\"name\":\"" + name + "\",\"content\":\"c\",\"publishTime\":\"2018-05-20 10:00\",\"imageUrl\":\"/p.jpg\","
                + "\"linkUrl\":\"" + link + "\",\"typeEnum\":\"XinWen\"}";
    }

    /** A plain host activity with the `set` container. */
    private static ActivityController<FragmentActivity> host() {
        // setup runs the empty activity's lifecycle first. The layout with the set container is
        // applied afterwards, and commitNow attaches the fragment synchronously, so its views
        // exist before any lookup.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().setContentView(R.layout.activity_replaced);
        controller.get().getSupportFragmentManager().beginTransaction().add(R.id.set, new AdvisoryFragment()).commitNow();
        return controller;
    }

    private static String row(ListView list, int position, int id) {
        // populateItems makes the ListView create its child views from the adapter. Without it,
        // getChildAt can return null because no layout pass has run.
        shadowOf(list).populateItems();
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void listsNewsReloadsAndOpensLink() throws Exception {
        StandInServer server = StandIn.start("{\"dynamicsActivityModel\":[{\"failReason\":0,\"dataList\":["
                + item("新站", "http://example.com/1") + "," + item("优惠", "") + "]},"
                + "{\"failReason\":0,\"dataList\":[" + item("刷新", "") + "]},"
                + "{\"failReason\":0,\"dataList\":[" + item("登录后", "") + "]}]}");
        ActivityController<FragmentActivity> controller = host();
        FragmentActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The list request asks for type "2".
        assertTrue(request(server, "dynamicsActivityModel").contains("\"type\":\"2\""));
        assertEquals("新站", row(list, 0, R.id.tv_title));
        // The publish time is cut to its date part, dropping hours and minutes.
        assertEquals("2018-05-20", row(list, 0, R.id.tv_time));
        assertEquals("新闻", row(list, 0, R.id.tv_show_type));
        ImageView picture = list.getChildAt(0).findViewById(R.id.iv_advisory);
        // The relative image path is prefixed with the saved server ip. startsWith allows anything
        // the app adds after the path.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView(picture).startsWith("http://127.0.0.1/p.jpg"));

        // Row 1 has an empty link, so clicking it starts nothing. Row 0's link leads to
        // EventActivity.
        shadowOf(list).performItemClick(1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(list).performItemClick(0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), intent.getComponent().getClassName());
        // Building the page from the captured intent checks that the title and URL reach the page,
        // and that its back arrow finishes it.
        EventActivity page = Robolectric.buildActivity(EventActivity.class, intent).setup().get();
        assertEquals("新站", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://example.com/1", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());

        // The refresh takes the second array element, which holds one row.
        StandIn.pullDown(activity.findViewById(R.id.refreshLayout));
        waitFor(() -> list.getAdapter().getCount() == 1 && "刷新".equals(row(list, 0, R.id.tv_title)));
        // A logged-in event makes the fragment reload, which takes the third element.
        EventBus.getDefault().post(new LoginEvent(true));
        waitFor(() -> list.getAdapter().getCount() == 1 && "登录后".equals(row(list, 0, R.id.tv_title)));
        controller.destroy();
        // No LoginEvent subscriber may remain once the host is destroyed, so the fragment must
        // drop its registration on the way down.
        assertTrue(!EventBus.getDefault().hasSubscriberForEvent(LoginEvent.class));
    }

    @Test
    public void failureAndRefusalShowTheirText() throws Exception {
        // The first reply fails with a message. The second has failReason 0 but no dataList. After
        // that the server is stopped. Each case leaves a different text in tv_ec.
        StandInServer server = StandIn.start("{\"dynamicsActivityModel\":[{\"failReason\":1,\"message\":\"暂无资讯\"},{\"failReason\":0}]}");
        ActivityController<FragmentActivity> controller = host();
        TextView empty = controller.get().findViewById(R.id.tv_ec);
        waitFor(() -> "暂无资讯".equals(empty.getText().toString()));
        assertEquals(View.VISIBLE, empty.getVisibility());
        StandIn.pullDown(controller.get().findViewById(R.id.refreshLayout));
        // A success reply without dataList is shown as the generic request-failed text.
        waitFor(() -> "请求失败,请稍后再试!".equals(empty.getText().toString()));
        server.stop();
        StandIn.pullDown(controller.get().findViewById(R.id.refreshLayout));
        // A lost connection is both toasted and written into the empty view.
        waitFor(() -> "连接失败,请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("连接失败,请稍后再试!", empty.getText().toString());
        controller.destroy();
    }
}
