/*
 * Drives discountActivity under Robolectric against a StandInServer seeded with coupon JSON,
 * checking the valid tab (fragment 0) and the invalid tab (fragment 1), their empty and failure
 * messages, the site popup, and tab switching by radio buttons and by swipe. Every test goes
 * through open, which starts a server, logs in through StandIn, builds the activity and keeps both
 * in fields so tearDown can release them. Helpers reach a tab's view by fragment index and poll
 * with waitFor, because the lists and loading labels fill in only after the server's reply
 * arrives.
 */
package com.example.nzkjcdz.ui.discount;

import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.discount.activity.discountActivity;
import com.example.nzkjcdz.ui.discount.fragment.MainViewPager;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DiscountTest {
    /**
     * Two coupons, one per row. The field names are kept exactly as the reply spells them
     * (couponBalace, limiBalance), and the assertions below check how the adapters render these
     * values.
     */
    private static final String COUPONS = "{\"couponList\": {\"failReason\": 0, \"couponList\": {\"couponData\": ["
            + "{\"couponTypeEnum\": \"电费券\", \"couponBalace\": 10, \"limiBalance\": 50, \"useRangeEnum\": \"全部站点\","
            + " \"couponStatusEnum\": \"已过期\", \"startDate\": \"2024-01-01\", \"endDate\": \"2024-12-31\", \"AvailableSiteName\": \"北站\"},"
            + "{\"couponTypeEnum\": \"现金券\", \"couponBalace\": 5, \"limiBalance\": 30, \"useRangeEnum\": \"指定站点\","
            + " \"couponStatusEnum\": \"已使用\", \"startDate\": \"2024-02-01\", \"endDate\": \"2024-06-30\", \"AvailableSiteName\": \"东站\"}]}}}";

    /**
     * Set by open and released in tearDown. tearDown calls destroy and stop without null checks,
     * so every test must call open at least once.
     */
    private ActivityController<discountActivity> controller;
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        controller.destroy();
        server.stop();
    }

    /**
     * When serverUp is false, the server stops after login but before the activity is built, so
     * the activity's coupon request fails instead of getting a reply.
     */
    private discountActivity open(String data, boolean serverUp) throws Exception {
        // A second open in the same test first stops the previous server and destroys the previous
        // activity, so only one pair is alive at a time.
        if (server != null) {
            server.stop();
            controller.destroy();
        }
        server = StandIn.start(data);
        StandIn.login(server);
        if (!serverUp) {
            server.stop();
        }
        controller = Robolectric.buildActivity(discountActivity.class).setup();
        return controller.get();
    }

    private discountActivity open(String data) throws Exception {
        return open(data, true);
    }

    private View tab(int index) {
        // Tab order is taken from the fragment manager's list: index 0 is the valid tab and index
        // 1 the invalid tab, as every test here assumes.
        List<Fragment> fragments = controller.get().getSupportFragmentManager().getFragments();
        return fragments.get(index).getView();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the tab's reply and lays its list out. */
    private ListView listed(int index, int rows) {
        ListView list = tab(index).findViewById(R.id.yhqlist);
        // Rows arrive asynchronously from the server, so the test polls until the adapter holds
        // the expected count; idling the looper once would not be enough.
        waitFor(() -> list.getAdapter().getCount() == rows);
        // Once the count matches, 50 ms of main-looper time lets the ListView lay out its
        // children, so getChildAt returns row views rather than null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list;
    }

    private void waitForLoading(int index, String expected) {
        // Both the text and the visibility of the loading label are checked, so a matching text on
        // a hidden label still fails.
        waitFor(() -> expected.equals(text(tab(index), R.id.loading)));
        assertEquals(View.VISIBLE, tab(index).findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void validTabListsCouponsOrSaysNoneOrFailed() throws Exception {
        open(COUPONS);
        // Row 0 of the valid tab is the first coupon. Its couponBalace 10 becomes the amount, and
        // its limiBalance 50 becomes the threshold sentence checked two lines down.
        View row = listed(0, 2).getChildAt(0);
        assertEquals("电费券", text(row, R.id.item_couponTypeEnum));
        assertEquals("10", text(row, R.id.item_CouponAmount));
        assertEquals("充电满50元可用", text(row, R.id.item_limitBalance));
        assertEquals("有效期：2024-01-01至2024-12-31", text(row, R.id.distime));
        assertEquals("全部站点", text(row, R.id.dissta));
        // The amount text must be drawn in this exact ARGB colour.
        assertEquals(0xfff76161, ((TextView) row.findViewById(R.id.item_CouponAmount)).getCurrentTextColor());
        // The valid tab's request must carry status 1. The second field of each recorded request
        // is the one searched.
        assertTrue(server.requests.stream().anyMatch(r -> r[1].contains("\"status\":1")));

        // Reopens with an empty reply and the server already stopped, so the tab shows its failure
        // text rather than a parsed result.
        open("{}", false);
        waitForLoading(0, "请求失败,请稍后再试!");
    }

    @Test
    public void invalidTabListsInvalidCouponsAndTabsFollowRadioAndSwipe() throws Exception {
        discountActivity activity = open(COUPONS);
        // Row 1 of the invalid tab is the second coupon. Here dissta shows the coupon's status
        // instead of its site range, and the ll_item area is hidden.
        View row = listed(1, 2).getChildAt(1);
        assertEquals("现金券", text(row, R.id.item_couponTypeEnum));
        assertEquals("已使用", text(row, R.id.dissta));
        assertEquals("充电满30元可用", text(row, R.id.item_limitBalance));
        assertEquals(View.GONE, row.findViewById(R.id.ll_item).getVisibility());
        // The invalid tab's request must carry status 3, the counterpart of status 1 above.
        assertTrue(server.requests.stream().anyMatch(r -> r[1].contains("\"status\":3")));

        MainViewPager pager = activity.findViewById(R.id.viewPager);
        // radio_wx selects page 1 and radio_yx page 0.
        activity.findViewById(R.id.radio_wx).performClick();
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.radio_yx).performClick();
        assertEquals(0, pager.getCurrentItem());

        // a finger swipes from right to left
        long t = SystemClock.uptimeMillis();
        // All five events share down time t and are 10 ms apart. They run from DOWN through three
        // MOVEs to UP while x drops from 300 to 20, a 280-pixel leftward drag at mid-height.
        float y = pager.getHeight() / 2f;
        float[] xs = {300, 250, 150, 50, 20};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i * 10L, action, xs[i], y, 0);
            pager.dispatchTouchEvent(event);
            // Each obtained event goes back to the pool once the pager has handled it.
            event.recycle();
        }
        // Idling lets the pager settle, and the page change then checks radio_wx, so the radio
        // group follows the swipe.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_wx)).isChecked());
    }

    @Test
    public void tappingValidCouponShowsItsSiteAndRange() throws Exception {
        discountActivity activity = open(COUPONS);
        ListView list = listed(0, 2);
        // Clicks the second coupon (position 1, id 1), whose AvailableSiteName and useRangeEnum
        // should appear in the popup.
        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The popup opens in its own window, so it is taken as the most recently added view in
        // WindowManagerGlobal, not looked up in the activity's hierarchy.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View popup = windows.get(windows.size() - 1);
        assertEquals("东站", text(popup, R.id.tv_name));
        assertEquals("指定站点", text(popup, R.id.txt_icon));
        // The activity window is dimmed to alpha 0.4 while the popup is shown, and closing it
        // restores alpha 1.
        assertEquals(0.4f, activity.getWindow().getAttributes().alpha, 0.001);

        popup.findViewById(R.id.iv_closs).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.001);
    }

    @Test
    public void missingCouponListSaysNoneAndServerMessageIsToasted() throws Exception {
        // failReason 0 with an empty couponList: both tabs show their none text and the valid
        // tab's list is hidden.
        open("{\"couponList\": {\"failReason\": 0, \"couponList\": {}}}");
        waitForLoading(0, "暂无有效券!");
        assertEquals(View.GONE, tab(0).findViewById(R.id.yhqlist).getVisibility());
        waitForLoading(1, "暂无无效券!");

        // A nonzero failReason shows the reply's message as a toast and hides the loading label
        // instead of showing a tab message.
        open("{\"couponList\": {\"failReason\": 5, \"message\": \"优惠券服务维护中\"}}");
        waitFor(() -> "优惠券服务维护中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, tab(0).findViewById(R.id.loading).getVisibility());
    }
}
