/*
 * Exercises LoginActivity against a StandInServer. A right password yields a 32-character token,
 * saved both in App and in shared preferences, and posts a LoginEvent. A wrong or empty password
 * keeps the screen open without a token. The forgot-password fragment validates the phone number,
 * requests a code, counts down and resets the password. type fills both fields, clicks login and
 * idles the main looper; outcomes that depend on a server reply are awaited with waitFor.
 */
package com.example.nzkjcdz.ui.home;

import static com.example.nzkjcdz.StandIn.request;
import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.event.LoginEvent;
import com.example.nzkjcdz.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * One member with a known password, plus the loginTwo reply body the server sends on success.
     */
    private static final String DATA = "{\"members\": [{\"memberNo\": \"13800000000\", \"password\": \"123456\"}],"
            + " \"loginTwo\": {\"photoPath\": \"/p.jpg\"}}";

    public static class Events {
        final List<LoginEvent> got = new ArrayList<>();

        @Subscribe
        public void onLogin(LoginEvent event) {
            got.add(event);
        }
    }

    private static void type(LoginActivity activity, String account, String password) {
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rightPasswordLogsIn() throws Exception {
        StandInServer server = StandIn.start(DATA);
        Events events = new Events();
        EventBus.getDefault().register(events);
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        type(activity, "13800000000", "123456");
        // A successful login finishes the activity, so waiting for that also waits for the reply.
        waitFor(activity::isFinishing);
        // Unregistered right away so this subscriber does not outlive the test on the default bus.
        EventBus.getDefault().unregister(events);

        String token = App.getInstance().getToken();
        assertEquals(32, token.length());
        assertEquals(token, SPUtils.getSharedStringData(App.getInstance(), "token"));
        assertTrue(events.got.get(0).isLogin());
        // The password goes out as a 32-character hex string rather than the typed text, together
        // with sellerNo and clientFlag.
        assertEquals("{\"sellerNo\":\"EVFULL\",\"clientFlag\":\"1\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\","
                + "\"memberNo\":\"13800000000\"}", request(server, "loginTwo"));
    }

    @Test
    public void wrongPasswordFailsAndEmptyFieldSendsNothing() throws Exception {
        StandInServer server = StandIn.start(DATA);
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        type(activity, "13800000000", "");
        // An empty field is rejected on the device with a toast, and no request reaches the
        // server.
        assertEquals("账号和密码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());

        type(activity, "13800000000", "654321");
        waitFor(() -> "登录失败,账号或密码错误!".equals(ShadowToast.getTextOfLatestToast()));
        // After a rejected password no token is stored and the activity stays open.
        assertNull(App.getInstance().getToken());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void forgotPasswordSendsCodeThenResets() throws Exception {
        StandInServer server = StandIn.start("{}");
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.findViewById(R.id.tv_forget_pwd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText tel = activity.findViewById(R.id.et_find_tel);
        Button getCode = activity.findViewById(R.id.btn_get_code);

        // Ten digits fail the phone check, so no code is requested.
        tel.setText("1380000000");
        getCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());

        tel.setText("13800000000");
        getCode.performClick();
        // Leaving with back before the code reply arrives. The sleep and idle let that late reply
        // be handled after the fragment is gone, and the test then checks that the flow still
        // works.
        activity.onBackPressed();
        waitFor(() -> request(server, "idCodeTwo") != null);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_forget_pwd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reopening the link builds a new fragment, so the field and button are looked up again.
        tel = activity.findViewById(R.id.et_find_tel);
        getCode = activity.findViewById(R.id.btn_get_code);

        tel.setText("13800000000");
        getCode.performClick();
        waitFor(() -> "获取验证码成功,请注意查收!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(request(server, "idCodeTwo").contains("\"busType\":\"ResetPassword\""));
        // 3 s after the code is sent, the button shows the countdown instead of its label.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(getCode.getText().toString().startsWith("倒计时("));

        ((EditText) activity.findViewById(R.id.et_find_code)).setText("1234");
        // Submitting code 1234 sends resetPassword with that idCode. The dialog says the new
        // password is the phone number's last six digits, and its ok button closes the dialog and
        // empties the back stack.
        activity.findViewById(R.id.btn_find_commit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_vu_des) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("重置后的密码为手机号后6位,建议登录后在个人中心修改", ((TextView) prompt.findViewById(R.id.tv_vu_des)).getText().toString());
        assertTrue(request(server, "resetPassword").contains("\"idCode\":\"1234\""));
        prompt.findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
