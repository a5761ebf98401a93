/*
 * Drives InviteFriendsActivity against a StandInServer. The activity sends checkInvitationActivity
 * with the login token, loads the returned activeUrl into its WebView, and then answers taps that
 * arrive through the page's "android" JavaScript bridge. shareTapped plays one tap from start to
 * finish: the bridge call makes the activity evaluate getUrl() on the page, and the test hands a
 * JS reply back through the recorded callback. The test counts the lines the WeChat SDK logs under
 * WX to tell whether a share was actually attempted.
 */
package com.example.nzkjcdz.ui.invitefriends;

import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.invitefriends.activity.InviteFriendsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {
    /**
     * Log tag of the WeChat SDK class; wxLogged counts the lines under it that contain a given
     * message, one per send attempt.
     */
    private static final String WX = "MicroMsg.SDK.WXApiImplV10";

    /** The H5 page taps a WeChat button and its getUrl() answers with the given JS value. */
    private static void shareTapped(ShadowWebView page, boolean moments, String jsValue) {
        InviteFriendsActivity.AndroidtoJss bridge = (InviteFriendsActivity.AndroidtoJss) page.getJavascriptInterface("android");
        if (moments) {
            bridge.GoWeChatCircle();
        } else {
            bridge.WeChatconversationlist();
        }
        // The bridge method posts its work to the main looper, so the looper has to be idled
        // before getUrl() shows up as the last evaluated script.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("getUrl()", page.getLastEvaluatedJavascript());
        // The value is raw JS result text: "\"\"" is an empty JSON string and "null" is JS null.
        // Idling again lets the callback's toast or send run before the caller asserts.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue(jsValue);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long wxLogged(String message) {
        return ShadowLog.getLogsForTag(WX).stream().filter(log -> log.msg.contains(message)).count();
    }

    @Test
    public void loadsActivityPageAndSharesOnlyWithUrl() throws Exception {
        StandInServer server = StandIn.start("{\"checkInvitationActivity\": {\"failReason\": 0, \"activeUrl\": \"/h5/invite.html\"}}");
        String token = StandIn.login(server);
        ActivityController<InviteFriendsActivity> controller = Robolectric.buildActivity(InviteFriendsActivity.class).setup();
        WebView web = controller.get().findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(web);
        waitFor(() -> "http://127.0.0.1/h5/invite.html".equals(page.getLastLoadedUrl()));
        // All three settings must stay off, so the remote page gets no file access.
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
        assertFalse(web.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(web.getSettings().getAllowFileAccess());
        // The body the server recorded for the activity query must carry the same token that
        // StandIn.login returned.
        assertTrue(StandIn.request(server, "checkInvitationActivity").contains("\"token\":\"" + token + "\""));

        // An empty string and a JS null are both treated as "no URL". Each gives the same toast
        // and writes no WeChat log line.
        shareTapped(page, false, "\"\"");
        assertEquals("分享失败,Url为空!", ShadowToast.getTextOfLatestToast());
        shareTapped(page, true, "null");
        assertEquals("分享失败,Url为空!", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag(WX).isEmpty());

        // each share is sent as soon as the page answers
        shareTapped(page, true, "\"http://127.0.0.1/share?code=8\"");
        // Each answered tap adds exactly one line, for moments (true) and for the chat list
        // (false) alike.
        assertEquals(1, wxLogged("sendReq failed for wechat app signature check failed"));
        shareTapped(page, false, "\"http://127.0.0.1/share?code=9\"");
        assertEquals(2, wxLogged("sendReq failed for wechat app signature check failed"));

        ((InviteFriendsActivity.AndroidtoJss) page.getJavascriptInterface("android")).ShareToQQFriends();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("待后续提供服务,敬请期待!", ShadowToast.getTextOfLatestToast());
        controller.destroy();
        server.stop();
    }

    @Test
    public void refusedOrUnreachableServerIsToasted() throws Exception {
        // A failReason other than 0 is refused, and its value appears in the toast as the error
        // code (7 here).
        StandInServer server = StandIn.start("{\"checkInvitationActivity\": {\"failReason\": 7}}");
        StandIn.login(server);
        ActivityController<InviteFriendsActivity> controller = Robolectric.buildActivity(InviteFriendsActivity.class).setup();
        waitFor(() -> "连接失败,错误码为：7".equals(ShadowToast.getTextOfLatestToast()));
        controller.destroy();

        // With the server stopped, the request fails outright. The result is the generic
        // connection toast, and no URL is loaded into the WebView.
        server.stop();
        controller = Robolectric.buildActivity(InviteFriendsActivity.class).setup();
        waitFor(() -> "连接失败,请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf((WebView) controller.get().findViewById(R.id.web_view)).getLastLoadedUrl());
        controller.destroy();
    }
}
