/*
 * Covers the customer-service screen and the cooperation form. On KfActivity, the call button
 * first requests CALL_PHONE; once that is granted, a tap shows a confirm dialog whose OK starts an
 * ACTION_CALL intent. The QQ button likewise confirms and then opens a mqqwpa chat link.
 * CooperateActivity loads its banner through queryDynamicsActivity, checks the four form fields
 * locally, and posts cooperationBusiness only when all of them pass. Dialog text is read through
 * dialogText so that waitFor can keep polling while the wait dialog is showing.
 */
package com.example.nzkjcdz.ui.kf;

import static com.example.nzkjcdz.StandIn.request;
import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.kf.activity.CooperateActivity;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.example.nzkjcdz.ui.kf.fragment.CooperateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class KfTest {
    /**
     * Clicks post work to the main looper, so idling makes their effects visible before the caller
     * asserts.
     */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest message dialog; "" while the latest is the wait dialog. */
    private static String dialogText(int id) {
        // The wait dialog has no view with this id, so findViewById returns null there. Returning
        // "" keeps a waitFor predicate polling instead of throwing.
        TextView text = ShadowDialog.getLatestDialog().findViewById(id);
        return text == null ? "" : text.getText().toString();
    }

    @Test
    public void callAsksPermissionThenDialsAndQqOpensChat() {
        KfActivity activity = Robolectric.setupActivity(KfActivity.class);
        click(activity, R.id.btn_kf_call);
        // Without the permission, the first tap only requests CALL_PHONE. The grant is recorded on
        // the shadow and also delivered to the callback, so the next tap finds the permission
        // granted.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("授予权限成功", ShadowToast.getTextOfLatestToast());

        // With the permission in place, the same button now asks for confirmation before dialling.
        click(activity, R.id.btn_kf_call);
        assertEquals("你即将要呼叫客服号码：02100000000，请确认是否立即呼叫。", dialogText(R.id.tv_vu_des));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02100000000", call.getDataString());

        // The label, the confirm text and the chat URI's uin all show the same QQ number.
        assertEquals("客服QQ：100000000", ((TextView) activity.findViewById(R.id.tv_qq)).getText().toString());
        click(activity, R.id.btn_kf_qq);
        assertEquals("是否联系客服QQ: 100000000", dialogText(R.id.tv_vu_des));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=100000000", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Sets all four fields on every call, so values from an earlier case never carry over, and
     * then submits.
     */
    private static void form(CooperateActivity activity, String depict, String name, String phone, String city) {
        ((TextView) activity.findViewById(R.id.tv_depict)).setText(depict);
        ((TextView) activity.findViewById(R.id.tv_name)).setText(name);
        ((TextView) activity.findViewById(R.id.tv_phone)).setText(phone);
        ((TextView) activity.findViewById(R.id.tv_city)).setText(city);
        click(activity, R.id.bt_confirm);
    }

    @Test
    public void cooperationShowsBannerAndSends() throws Exception {
        StandInServer server = StandIn.start("{\"queryDynamicsActivity\":{\"failReason\":0,\"carouselConfigLists\":"
                + "[{\"typeEnum\":\"HeZuoZiXun\",\"imageUrl\":\"/h.jpg\"}]}}");
        StandIn.login(server);
        CooperateActivity activity = Robolectric.setupActivity(CooperateActivity.class);
        ImageView banner = activity.findViewById(R.id.iv_title);
        // The banner starts empty and is set once the reply is handled. Its drawable is the
        // bundled R.mipmap.cooperate, not the imageUrl from the reply.
        waitFor(() -> banner.getDrawable() != null);
        assertEquals(R.mipmap.cooperate, shadowOf(banner.getDrawable()).getCreatedFromResId());
        // The banner query is sent with "中国" as its address field.
        assertTrue(request(server, "queryDynamicsActivity").contains("\"address\":\"中国\""));

        form(activity, "建设十个充电站的合作项目", "李四", "13800000000", "上海");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && "提交成功".equals(dialogText(R.id.tv_vu_title)));
        // endsWith checks both the four values and their order at the end of the request body.
        assertTrue(request(server, "cooperationBusiness").endsWith("\"cooperationContent\":\"建设十个充电站的合作项目\","
                + "\"contactName\":\"李四\",\"telephone\":\"13800000000\",\"cityLocation\":\"上海\"}"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        // OK on the success dialog closes the activity.
        assertTrue(activity.isFinishing());

        // left before the banner reply arrives
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.setContentView(R.layout.activity_replaced);
        CooperateFragment left = new CooperateFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.set, left).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(left).commitNow();
        waitFor(() -> StandIn.count(server, "queryDynamicsActivity") == 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cooperationRefusesBadFormsAndExpiredLogin() throws Exception {
        StandInServer server = StandIn.start("{}");
        // The token is not one obtained from StandIn.login. The valid submit below ends in the
        // login-expired dialog, the app token is cleared, and OK leads to LoginActivity.
        App.getInstance().setToken("expired");
        CooperateActivity activity = Robolectric.setupActivity(CooperateActivity.class);
        String d = "建设十个充电站的合作项目", p = "13800000000";
        // Each row holds depict, name, phone, city and the expected toast, with exactly one field
        // wrong. "建设充电站" has five characters, below the ten-character minimum, while d has twelve;
        // "1380000" has too few digits for a phone number.
        String[][] cases = {{"", "李四", p, "上海", "请输入合作内容!"}, {d, "", p, "上海", "请输入合作联系人!"},
                {d, "李四", "", "上海", "请输入合作联系方式!"}, {d, "李四", "1380000", "上海", "请输入正确的手机号码!"},
                {"建设充电站", "李四", p, "上海", "请输入大于10个字的合作内容 !"}, {d, "李四", p, "", "请选择您所在的城市!"}};
        for (String[] c : cases) {
            form(activity, c[0], c[1], c[2], c[3]);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // No refused form produced a cooperationBusiness request at the server.
        assertNull(request(server, "cooperationBusiness"));

        form(activity, d, "李四", p, "上海");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogText(R.id.tv_vu_des).startsWith("你的账号登录过期"));
        assertNull(App.getInstance().getToken());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
