/*
 * Drives the membership rules screen against canned getMemberRuleInfo replies, logging in before
 * each screen is opened. The first test checks the header: tier name, points, tier bounds, the
 * points still needed, and a progress bar spanning those bounds. It also checks that the tier
 * cards form a horizontal list that moves by one card per swipe. The second test checks both error
 * paths. A reply with a nonzero failReason and a server that has stopped each produce their own
 * toast text. Every check waits on the looper, because the screen fills itself only when the reply
 * arrives.
 */
package com.example.nzkjcdz.membershiprules;

import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.membershiprules.activtity.MembershipRulesActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MembershipRulesTest {
    /**
     * The member block puts the user at 1800 points, between a minimum of 1000 and a maximum of
     * 3000. The list holds three tiers with rising memberPoints, and the second has the same name
     * as the current tier.
     */
    private static final String TIERS = "{\"getMemberRuleInfo\": {\"failReason\": 0,"
            + " \"memberRuleInfo\": {\"packageName\": \"金卡会员\", \"minmum\": 1000, \"maximum\": 3000, \"integral\": 1800},"
            + " \"list\": [{\"packageName\": \"银卡会员\", \"memberPoints\": \"0\", \"amountOfReward\": 0, \"serviceChargeRate\": 95, \"freeSingleCount\": 0},"
            + " {\"packageName\": \"金卡会员\", \"memberPoints\": \"1000\", \"amountOfReward\": 10, \"serviceChargeRate\": 90, \"freeSingleCount\": 1},"
            + " {\"packageName\": \"白金会员\", \"memberPoints\": \"3000\", \"amountOfReward\": 30, \"serviceChargeRate\": 85, \"freeSingleCount\": 2}]}}";

    /**
     * Looks up a TextView by id under any root, so the same helper reads the header or a single
     * card.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsTierRangeAndCardsPageSideways() throws Exception {
        StandInServer server = StandIn.start(TIERS);
        StandIn.login(server);
        ActivityController<MembershipRulesActivity> controller = Robolectric.buildActivity(MembershipRulesActivity.class).setup();
        MembershipRulesActivity activity = controller.get();
        View header = activity.findViewById(R.id.ll_bg);
        // The header fills in only when the reply lands, so the tier name is polled before the
        // other fields are read.
        waitFor(() -> "金卡会员".equals(text(header, R.id.tv_membertype)));
        assertEquals("当前积分:1800", text(header, R.id.tv_integral));
        assertEquals("1000", text(header, R.id.tv_min));
        assertEquals("3000", text(header, R.id.tv_max));
        // The plus figure is the maximum minus the current points: 3000 - 1800 = 1200.
        assertEquals("+1200", text(header, R.id.tv_sjjf));
        ProgressBar bar = header.findViewById(R.id.progressBar);
        // The bar runs from the tier minimum to the maximum, not from zero. With these values,
        // 1800 sits (1800 - 1000) / (3000 - 1000) = 40% along.
        assertEquals(1000, bar.getMin());
        assertEquals(3000, bar.getMax());
        assertEquals(1800, bar.getProgress());

        RecyclerView cards = activity.findViewById(R.id.recyclerview);
        // A short idle lets the RecyclerView lay out its cards before positions are queried.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        LinearLayoutManager pages = (LinearLayoutManager) cards.getLayoutManager();
        assertEquals(0, pages.findFirstCompletelyVisibleItemPosition());
        assertEquals("银卡会员", text(pages.findViewByPosition(0), R.id.tv_member));
        assertEquals("服务优惠:95%", text(pages.findViewByPosition(0), R.id.tv_wfyh));

        // A leftward swipe from x 280 to 100 at y 100, in 20 ms steps that share one down time t.
        // That is a 180-pixel drag the list must turn into exactly one card of movement.
        long t = SystemClock.uptimeMillis();
        float[] xs = {280, 240, 180, 120, 100};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i * 20L, action, xs[i], 100, 0);
            cards.dispatchTouchEvent(event);
            event.recycle();
        }
        // Two seconds of looper time lets the settling scroll finish before the first fully
        // visible card is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, pages.findFirstCompletelyVisibleItemPosition());
        assertEquals("金卡会员", text(pages.findViewByPosition(1), R.id.tv_member));
        assertEquals("免单次数:1次", text(pages.findViewByPosition(1), R.id.tv_fmcs));
        controller.destroy();
        server.stop();
    }

    @Test
    public void refusedOrUnreachableServerIsToasted() throws Exception {
        // A refusal is any nonzero failReason with no member data. The screen must show a
        // request-failed toast for it.
        StandInServer server = StandIn.start("{\"getMemberRuleInfo\": {\"failReason\": 3}}");
        StandIn.login(server);
        ActivityController<MembershipRulesActivity> controller = Robolectric.buildActivity(MembershipRulesActivity.class).setup();
        waitFor(() -> "请求失败，请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
        controller.destroy();

        // With the server stopped, the saved port refuses connections. That takes the
        // connection-failure path, which has a different toast text.
        server.stop();
        controller = Robolectric.buildActivity(MembershipRulesActivity.class).setup();
        waitFor(() -> "连接失败,请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
        controller.destroy();
    }
}
