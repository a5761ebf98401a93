/*
 * Tests the splash countdown, the tab shell and the home page against a StandInServer whose reply
 * JSON is built from HOME plus extra keys. home starts the server, logs in if asked, builds
 * HomeActivity and waits for its first queryDynamicsActivity request. The tests then click through
 * views and read results from the activities the app started, the dialogs it showed, or the
 * requests the server recorded. Starts are consumed one at a time through started, so each
 * assertion sees the next launch in order. Tests that call home twice must destroy and stop the
 * first pair themselves, because the fields are overwritten.
 */
package com.example.nzkjcdz.ui.home;

import static com.example.nzkjcdz.StandIn.request;
import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.http.httpsocket.WebSockets;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.home.activity.SplashActivity;
import com.example.nzkjcdz.ui.home.event.LoginEvent;
import com.example.nzkjcdz.ui.site.activity.CityPickerActivity;
import com.example.nzkjcdz.ui.site.bean.SelectedCityInfo;
import com.example.nzkjcdz.utils.UserUtils;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The splash, the tab shell (HomeFragment) and the home page (HomePageFragment) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Has no outer braces so tests can append keys after a comma; home wraps the whole string in
     * braces before StandIn.start. Each top-level key is a request name that request(server, name)
     * looks up. Together, the balance in queryAccountTwo and the moneyRemindVal here make the
     * low-balance reminder appear in the popup tests.
     */
    private static final String HOME = "'queryDynamicsActivity':{'failReason':0,'moneyRemindVal':'20',"
            + "'dynamicsactivityGuangGao':[{'photopath':'/g0.jpg','linkpath':'http://example.com/g0','title':'广告'},{'photopath':'/g1.jpg','title':'图'}],"
            + "'dynamicsactivityHenghu':[{'photopath':'/h0.jpg','linkpath':'http://example.com/h0','title':'横幅'}],"
            + "'dynamicsactivityNewS':[{'photopath':'/n0.jpg','linkpath':'','title':'新闻','addtime':'2018-01-02 10:00','dynamicsbody':'正文'}]},"
            + "'queryAccountTwo':{'failReason':0,'accblance':'1000','accounts':[{'type':'ShouJiHao','account':'13800000000'}]},"
            + "'querMemberStatus':{'failReason':0,'chargeStatus':'Free','billNoList':[],'billlist':[]}";
    /**
     * Member status with one running bill. Its busid, pileno and gunno are what the charge screen
     * receives as extras.
     */
    private static final String CHARGING = "{'failReason':0,'chargeStatus':'Charging','billNoList':['1'],'billlist':[{'busid':'B1','pileno':'P1','gunno':'2'}]}";
    private static final String FREE = "{'failReason':0,'chargeStatus':'Free','billNoList':[],'billlist':[]}";
    private ActivityController<HomeActivity> controller;
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    private HomeActivity home(String data, boolean login) throws Exception {
        server = StandIn.start("{" + data + "}");
        if (login) {
            StandIn.login(server);
        }
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // home returns only after the activity's first home-page request has reached the server,
        // so later assertions can inspect that request.
        waitFor(() -> request(server, "queryDynamicsActivity") != null);
        return controller.get();
    }

    private static void click(View view) {
        // Idling before the click flushes pending layout and posted work, and idling after it runs
        // whatever the click posted, such as a tab change or an activity start.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started() {
        // Starts can come from network callbacks, so the test polls with peek first.
        // getNextStartedActivity then removes the intent, so the next call sees the following
        // start.
        waitFor(() -> shadowOf(App.getInstance()).peekNextStartedActivity() != null);
        return shadowOf(App.getInstance()).getNextStartedActivity();
    }

    private static String startedName() {
        // Strips everything up to the last dot, so ".ui.home.activity.LoginActivity" becomes
        // "LoginActivity".
        return started().getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The function tile with that name on the home page. */
    private static View tile(Activity activity, String name) {
        ViewGroup grid = activity.findViewById(R.id.gv_grid);
        // Tiles are matched by their tv_function label. A missing label throws an AssertionError
        // carrying the name, so the failure says which tile was not found.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (((TextView) tile.findViewById(R.id.tv_function)).getText().toString().equals(name)) {
                return tile.findViewById(R.id.ll_function);
            }
        }
        throw new AssertionError(name);
    }

    /** The floating charging ball SonnyJackDragView puts over the activity's content. */
    private static View ball(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the last child of the content frame, which holds only while nothing else is added
        // to the frame after the ball.
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void splashCountsDownThenOpensHome() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The skip button counts down from 4 s. After 2 s of looper time it reads 2s, and 4 s more
        // are enough for HomeActivity to start and the splash to finish.
        assertEquals("跳过4s", text(splash.get(), R.id.btn_splash_skip));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("跳过2s", text(splash.get(), R.id.btn_splash_skip));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("HomeActivity", startedName());
        assertTrue(splash.get().isFinishing());

        // A splash paused and stopped right after setup starts nothing even after 6 s. Once
        // started again, the countdown resumes and HomeActivity follows within 6 s.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(null, shadowOf(App.getInstance()).peekNextStartedActivity());
        left.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("HomeActivity", startedName());

        SplashActivity skipped = Robolectric.setupActivity(SplashActivity.class);
        // The skip button starts HomeActivity at once, without waiting for the countdown.
        click(skipped.findViewById(R.id.btn_splash_skip));
        assertEquals("HomeActivity", startedName());
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void tabsSwitchPagesAndChargeTileOpensStationList() throws Exception {
        HomeActivity activity = home(HOME, false);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The shell opens on page 1, whose tab rb_service is labelled 找桩.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("找桩", text(activity, R.id.rb_service));
        int[] tabs = {R.id.rb_community, R.id.ll_personal, R.id.rb_home, R.id.ll_service};
        // pages[i] is the page expected after clicking tabs[i]; some tabs are LinearLayouts (ll_*)
        // rather than radio buttons.
        int[] pages = {2, 3, 0, 1};
        for (int i = 0; i < tabs.length; i++) {
            click(activity.findViewById(tabs[i]));
            assertEquals(pages[i], pager.getCurrentItem());
        }
        click(activity.findViewById(R.id.rb_home));
        // The charging tile on the home page switches to page 1 and also checks rb_service.
        click(tile(activity, "我要充电"));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((android.widget.RadioButton) activity.findViewById(R.id.rb_service)).isChecked());
    }

    @Test
    public void scanOpensLoginScanOrCharge() throws Exception {
        HomeActivity activity = home(HOME, false);
        click(activity.findViewById(R.id.iv_scan));
        // A logged-out scan goes to login. The pair is then released by hand because the second
        // home call overwrites the fields.
        assertEquals("LoginActivity", startedName());
        controller.destroy();
        server.stop();

        // The appended querMemberStatus repeats the key from HOME, and the test relies on the
        // later list taking its place. The list gives successive replies, so the first scan sees
        // Free and opens ScanActivity, and the second sees Charging and opens the charge screen.
        activity = home(HOME + ",'querMemberStatus':[" + FREE + "," + FREE + "," + CHARGING + "]", true);
        click(activity.findViewById(R.id.iv_scan));
        assertEquals("ScanActivity", startedName());
        click(activity.findViewById(R.id.iv_scan));
        Intent charge = started();
        assertEquals("com.example.nzkjcdz.ui.scan.activity.ChargeActivity", charge.getComponent().getClassName());
        // busId and gunno come from the single billlist entry of CHARGING, B1 and 2.
        assertEquals("[B1]", charge.getStringArrayListExtra("busId").toString());
        assertEquals("[2]", charge.getStringArrayListExtra("gunno").toString());
    }

    @Test
    public void floatingBallFollowsChargingAndOpensCharge() throws Exception {
        // The first status reply is Charging, so the ball appears, and tapping it opens the charge
        // screen with pileno P1. After the tab switch the next reply is Free and the ball
        // disappears.
        HomeActivity activity = home(HOME + ",'querMemberStatus':[" + CHARGING + "," + FREE + "]", true);
        waitFor(() -> ball(activity).getVisibility() == View.VISIBLE);
        click(ball(activity));
        assertEquals("[P1]", started().getStringArrayListExtra("pileno").toString());
        click(activity.findViewById(R.id.rb_community));
        waitFor(() -> ball(activity).getVisibility() == View.GONE);
    }

    @Test
    public void homePageListsAndOpensItsItems() throws Exception {
        HomeActivity activity = home(HOME, false);
        click(activity.findViewById(R.id.rb_home));
        // Waits until the only news entry of dynamicsactivityNewS is laid out in gv_advertisement.
        waitFor(() -> ((AdapterView<?>) activity.findViewById(R.id.gv_advertisement)).getChildCount() == 1);
        ViewGroup grid = activity.findViewById(R.id.gv_grid);
        assertEquals(4, grid.getChildCount());
        // The collection tile needs a login and goes to LoginActivity while logged out, but
        // contact and search open directly.
        click(tile(activity, "我的收藏"));
        assertEquals("LoginActivity", startedName());
        click(tile(activity, "联系客服"));
        assertEquals("KfActivity", startedName());
        click(activity.findViewById(R.id.tv_list_key));
        assertEquals("SearchActivity", startedName());

        // The banner's first child holds one view per dynamicsactivityGuangGao entry.
        ViewGroup banner = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner_notice)).getChildAt(0);
        click(banner.getChildAt(0));
        // Entry 0 has a linkpath, so its click passes that link as the url extra.
        assertEquals("http://example.com/g0", started().getStringExtra("url"));
        click(banner.getChildAt(1));
        Intent picture = started();
        assertEquals("[http://127.0.0.1/g1.jpg]", picture.getStringArrayListExtra("image_urls").toString());
        assertEquals(0, picture.getIntExtra("image_index", -1));

        // The middle banner entry opens a screen whose title extra is the entry's title.
        click(((ViewGroup) activity.findViewById(R.id.gv_middle_advertisement)).getChildAt(0).findViewById(R.id.iv_advertise));
        assertEquals("横幅", started().getStringExtra("title"));
        AdapterView<?> news = activity.findViewById(R.id.gv_advertisement);
        assertEquals("新闻", ((TextView) news.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // tv_time keeps addtime only up to and including the space, dropping the clock time.
        assertEquals("2018-01-02 ", ((TextView) news.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        news.performItemClick(news.getChildAt(0), 0, 0);
        // The news entry has an empty linkpath, so clicking it opens the picture viewer at index
        // 0.
        assertEquals(0, started().getIntExtra("image_index", -1));

        // Logging in mid-test makes the order tile open OrderActivity instead of login.
        StandIn.login(server);
        click(tile(activity, "我的订单"));
        assertEquals("OrderActivity", startedName());
    }

    @Test
    public void popupAdClosesThenLowBalanceOpensPay() throws Exception {
        // Of the two dynamicsActivityModel items, only the TanChuangGuangGao one is expected in
        // the popup dialog's banne banner.
        HomeActivity activity = home(HOME + ",'dynamicsActivityModel':{'failReason':0,'dataList':["
                + "{'typeEnum':'XinWen','imageUrl':'/x.jpg','linkUrl':'http://example.com/x','name':'新闻'},"
                + "{'typeEnum':'TanChuangGuangGao','imageUrl':'/p.jpg','linkUrl':'http://example.com/p','name':'弹窗'}]}", false);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.banne) != null);
        waitFor(() -> request(server, "queryAccountTwo") != null);
        // The account reply is handled off the main thread and then posted, so a short sleep
        // before idling lets that post land before the dialogs are read.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        ViewGroup pages = (ViewGroup) ((ViewGroup) popup.findViewById(R.id.banne)).getChildAt(0);
        click(pages.getChildAt(0));
        assertEquals("弹窗", started().getStringExtra("title"));

        // Closing the ad popup reveals the low-balance reminder, which names the ShouJiHao account
        // from queryAccountTwo. Its ok button opens PayActivity.
        click(popup.findViewById(R.id.iv_close));
        assertTrue(!popup.isShowing());
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) reminder.findViewById(R.id.tv_vu_des)).getText().toString().contains("13800000000用户"));
        click(reminder.findViewById(R.id.ok_btn));
        assertEquals("PayActivity", startedName());
    }

    @Test
    public void lowBalanceRemindsWithoutPopupItem() throws Exception {
        // With only a XinWen item no ad popup is shown, yet the reminder still appears once both
        // replies are in and 2 s of looper time have passed.
        home(HOME + ",'dynamicsActivityModel':{'failReason':0,'dataList':[{'typeEnum':'XinWen','imageUrl':'/x.jpg','linkUrl':'','name':'新闻'}]}", false);
        waitFor(() -> request(server, "queryAccountTwo") != null && request(server, "dynamicsActivityModel") != null);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_vu_des)).getText().toString().contains("13800000000用户"));
    }

    @Test
    public void pagesComeBackAfterRecreateAndPersonalTabOpensAdvisory() throws Exception {
        home(HOME, false);
        // Lets the startup replies be handled before recreate, so the checks below run against the
        // fragments the recreated activity restores.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        HomeActivity activity = controller.get();
        click(activity.findViewById(R.id.rb_home));
        assertTrue(tile(activity, "我要充电").isShown());
        click(activity.findViewById(R.id.ll_personal));
        click(activity.findViewById(R.id.tv_advisory));
        // The advisory link on the personal page shows a fragment tagged AdvisoryFragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("AdvisoryFragment").isVisible());
    }

    @Test
    public void pickedCityBecomesHomeCity() throws Exception {
        // Before a city is picked, the label reads 全国 and the home request sends the address 中国.
        HomeActivity activity = home(HOME + ",'cityList':{'failReason':0,'areas':[{'name':'南宁市','pinyin':'nanning','x':108.3,'y':22.8}]}", false);
        assertEquals("全国", text(activity, R.id.bt_city));
        assertTrue(request(server, "queryDynamicsActivity").contains("\"address\":\"中国\""));
        click(activity.findViewById(R.id.bt_city));
        Intent pick = started();
        assertTrue(pick.getBooleanExtra("isHome", false));

        // The picker is built from the captured intent so it receives isHome. Picking the only
        // city from cityList updates HomeActivity's label, triggers a new request with that
        // address, and stores the city through daoSession.
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
        ListView cities = picker.findViewById(R.id.lv_city);
        waitFor(() -> cities.getChildCount() == 1);
        cities.performItemClick(cities.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("南宁市", text(activity, R.id.bt_city));
        waitFor(() -> request(server, "queryDynamicsActivity").contains("\"address\":\"南宁市\""));
        SelectedCityInfo stored = App.getInstance().daoSession.getSelectedCityInfoDao().loadAll().get(0);
        assertEquals("南宁市", stored.getName());
        assertEquals(22.8, stored.getX(), 0);
    }

    @Test
    public void unreadMessageShowsDotAndBellOpensMessages() throws Exception {
        // The single messageReport marks an unread message, but the dot stays hidden until a
        // LoginEvent(true) is posted. Tapping the bell then hides the dot and opens MsgActivity.
        HomeActivity activity = home(HOME + ",'querySellerMessageTwo':{'failReason':0,'messageReports':[{'id':'m1'}]}", true);
        View dot = activity.findViewById(R.id.view_read);
        assertEquals(View.GONE, dot.getVisibility());
        EventBus.getDefault().post(new LoginEvent(true));
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.iv_notice));
        assertEquals(View.GONE, dot.getVisibility());
        assertEquals("MsgActivity", startedName());
    }

    @Test
    public void pushConnectionOpensAnswersAndCloses() throws Exception {
        server = StandIn.start("{'AppServer.wsk':{'failReason':0,'text':'推送'}}");
        // The server also listens on port 80, so the push connection made after login reaches it
        // and is recorded under AppServer.wsk.
        server.alsoListen(80);
        StandIn.login(server);
        waitFor(() -> request(server, "AppServer.wsk") != null);
        String[] answer = new String[1];
        // sendMsg's callback gets the configured reply re-serialised with double quotes, and the
        // server records the sent text. Clearing the user status closes the connection, which the
        // server records as "close".
        WebSockets.sendMsg("你好", result -> answer[0] = result);
        waitFor(() -> answer[0] != null);
        assertEquals("{\"failReason\":0,\"text\":\"推送\"}", answer[0]);
        assertEquals("你好", request(server, "AppServer.wsk"));
        UserUtils.clearUserStatus();
        waitFor(() -> "close".equals(request(server, "AppServer.wsk")));
    }
}
