/*
 * Drives the buy-or-hire car screen under Robolectric against a StandInServer. The server is
 * started with a JSON map of replies keyed by request name, and the tests check the rows, the
 * detail form, validation and the request body that reaches the server. The static helpers here
 * are imported by the other carrenting tests, so changing their timing or looper handling changes
 * those tests too. Every helper that acts on the UI idles the main looper afterwards. Posted work
 * such as fragment commits, toasts and adapter updates runs only when the looper is drained.
 */
package com.example.nzkjcdz.ui.carrenting;

import static com.example.nzkjcdz.StandIn.request;
import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.carrenting.activity.BuyorHireActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BuyorHireTest {
    /**
     * Reply map entries for the list request and the banner request, written without enclosing
     * braces. Each test can then wrap them in an object or cut out just the banner part with
     * substring. The second car's brand, type and program are what the form assertions expect
     * after row 1 is tapped.
     */
    static final String CARS = "\"queryBusinessInfo\": {\"failReason\": 0, \"businessInfoLists\": {\"dataList\": ["
            + "{\"carType\": \"ERX5\", \"carBrand\": \"上汽荣威\", \"desc\": \"纯电SUV\", \"program\": \"首付3成\"},"
            + "{\"carType\": \"GE3\", \"carBrand\": \"广汽传祺\", \"desc\": \"续航310公里\", \"program\": \"月租4800元起\"}]}},"
            + "\"queryDynamicsActivity\": {\"failReason\": 0, \"carouselConfigLists\": [{\"typeEnum\": \"MaiZhuChe\", \"imageUrl\": \"/b.jpg\"}]}";

    /**
     * performClick runs the listener at once, but anything it posts waits on the main looper.
     * Idling here makes that outcome visible to the next assertion.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Sets the text directly, so no key events or keyboard input take part.
     */
    static void type(View field, String value) {
        ((TextView) field).setText(value);
    }

    /**
     * Scrolling first makes the RecyclerView bind a holder for the position, and idling lets the
     * layout pass run. findViewHolderForAdapterPosition returns null for a position with no
     * laid-out holder, and callers read itemView straight away.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Builds an upward drag on the refresh layout, all at x=50 with event times 0, 10, 20 and 30
     * ms. It goes down at y=700, moves 20px to 680, makes a long move to y=10 and is released
     * there. The 690px of travel is the pull past the list end that starts a load-more request.
     */
    static void pullUp(View refreshLayout) {
        int[] ys = {700, 680, 10, 10};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, i * 10L, actions[i], 50, ys[i], 0));
        }
    }

    /** Opens a row's form and leaves it at once; then its banner reply arrives. */
    static void leaveBeforeBanner(StandInServer server, RecyclerView list, int position) throws Exception {
        // The list's context is the hosting activity, cast to FragmentActivity because its
        // fragment manager is needed to open and pop the form.
        FragmentActivity activity = (FragmentActivity) list.getContext();
        row(list, position).itemView.performClick();
        // Runs the transaction the row click committed, so the form is really on the back stack
        // before it is popped.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.getSupportFragmentManager().popBackStackImmediate();
        // Waits until the banner request has been recorded, then gives its reply time to arrive.
        // Idling the looper lets the reply's callback run after the form is already gone.
        waitFor(() -> StandIn.count(server, "queryDynamicsActivity") > 0);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a DialogUtils dialog (not the wait progress) and returns it. */
    static Dialog messageDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_vu_title) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsCarsOpensDetailsAndSubmitsRequest() throws Exception {
        // login is given the started server, so it comes after start and before the activity loads
        // its list.
        StandInServer server = StandIn.start("{" + CARS + "}");
        StandIn.login(server);
        BuyorHireActivity activity = Robolectric.setupActivity(BuyorHireActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list fills asynchronously from the queryBusinessInfo reply, so the test polls until
        // both cars are in the adapter.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("上汽荣威", text(row(list, 0).itemView.findViewById(R.id.carBrand)));

        // Tapping the second row opens the detail form. Its header joins brand and type as
        // 广汽传祺-GE3, and the plan field shows that car's program.
        click(row(list, 1).itemView);
        assertEquals("已选车型:广汽传祺-GE3", text(activity.findViewById(R.id.tv_carType)));
        assertEquals("月租4800元起", text(activity.findViewById(R.id.et_Rentplan)));
        ImageView banner = activity.findViewById(R.id.iv_title);
        waitFor(() -> banner.getDrawable() != null);
        // getCreatedFromResId reports which resource the banner drawable was made from; here it is
        // the buyhire_car mipmap.
        assertEquals(R.mipmap.buyhire_car, shadowOf(banner.getDrawable()).getCreatedFromResId());

        type(activity.findViewById(R.id.tv_name), "张三");
        // Ten digits: the phone check rejects it with a toast, and no buyOrRentVehicleBusiness
        // request is recorded.
        type(activity.findViewById(R.id.tv_phone), "1380000000");
        // A 70-character description. The request below carries only 60 of those characters.
        type(activity.findViewById(R.id.tv_desc), new String(new char[70]).replace('\0', 'a'));
        click(activity.findViewById(R.id.bt_confirm));
        assertEquals("请输入正确的手机号码!", ShadowToast.getTextOfLatestToast());
        assertNull(request(server, "buyOrRentVehicleBusiness"));

        type(activity.findViewById(R.id.tv_phone), "13800000000");
        // businessType opens a popup. Picking hirelayout sets the label to 租车, which is sent as
        // businessType "2".
        click(activity.findViewById(R.id.businessType));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.hirelayout));
        assertEquals("租车", text(activity.findViewById(R.id.businessType)));
        click(activity.findViewById(R.id.bt_confirm));
        Dialog dialog = messageDialog();
        assertEquals("提交成功", text(dialog.findViewById(R.id.tv_vu_title)));
        String sent = request(server, "buyOrRentVehicleBusiness");
        // The sent JSON keeps this field order, and desc holds 60 'a's, so the 70 typed characters
        // were cut to 60 before sending.
        assertTrue(sent, sent.contains("\"carType\":\"GE3\",\"carBrand\":\"广汽传祺\",\"contactName\":\"张三\","
                + "\"telephone\":\"13800000000\",\"businessType\":\"2\",\"desc\":\"" + new String(new char[60]).replace('\0', 'a') + "\""));
        click(dialog.findViewById(R.id.ok_btn));
        // Confirming the success dialog leaves no fragment on the back stack, so the form has been
        // closed.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void failedLoadMoreAsksForItsPageAgainAndLeavingBeforeTheBannerIsSafe() throws Exception {
        // One page holding a single car. It serves the first load and the retry, with a failure
        // reply in between.
        String page = "{\"failReason\": 0, \"businessInfoLists\": {\"dataList\": [{\"carType\": \"GE3\", \"carBrand\": \"广汽传祺\"}]}}";
        // An array under queryBusinessInfo gives its replies in turn. The banner entry is reused
        // from CARS by cutting the string at its key.
        StandInServer server = StandIn.start("{\"queryBusinessInfo\": [" + page + ", {\"failReason\": 1, \"message\": \"忙\"}, " + page + "],"
                + CARS.substring(CARS.indexOf("\"queryDynamicsActivity\"")) + "}");
        StandIn.login(server);
        BuyorHireActivity activity = Robolectric.setupActivity(BuyorHireActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The first pull-up gets the failure reply, whose message and code appear in the toast.
        pullUp(activity.findViewById(R.id.refreshLayout));
        waitFor(() -> "查询出错：忙   错误码：1".equals(ShadowToast.getTextOfLatestToast()));
        pullUp(activity.findViewById(R.id.refreshLayout));
        // The second pull-up succeeds and appends one row. The recorded request asks for page 2,
        // so the failed load did not advance the page number.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(request(server, "queryBusinessInfo").contains("\"page\":2"));

        // Opens the first row's form and leaves it before its banner reply lands. The activity
        // must end with an empty back stack after the late reply is handled.
        leaveBeforeBanner(server, list, 0);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
