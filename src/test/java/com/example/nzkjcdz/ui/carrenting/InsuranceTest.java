/*
 * Checks the car insurance screen against replies for queryCarInsure and the GouMaiCheXian banner.
 * Each company row shows up to four insurance kinds, and picking a row fills the form. The form
 * validates and sends vehicleInsuranceBusiness, and paging survives a failed load. The first test
 * also saves the instance state mid-flow and writes it to a Parcel, so whatever the activity saves
 * must be parcelable.
 */
package com.example.nzkjcdz.ui.carrenting;

import static com.example.nzkjcdz.StandIn.request;
import static com.example.nzkjcdz.StandIn.waitFor;
import static com.example.nzkjcdz.ui.carrenting.BuyorHireTest.click;
import static com.example.nzkjcdz.ui.carrenting.BuyorHireTest.row;
import static com.example.nzkjcdz.ui.carrenting.BuyorHireTest.text;
import static com.example.nzkjcdz.ui.carrenting.BuyorHireTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.carrenting.activity.InsuranceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {
    /**
     * The first company has four kinds, so every slot is filled. The second has two, so its third
     * and fourth slots must be hidden.
     */
    private static final String PAGE = "{\"failReason\": 0, \"carInsureLists\": {\"dataList\": ["
            + "{\"insuranceName\": \"平安车险\", \"carInsureInfo\": [{\"name\": \"交强险\", \"detail\": \"d1\"},"
            + "{\"name\": \"车损险\", \"detail\": \"d2\"}, {\"name\": \"三者险\", \"detail\": \"d3\"}, {\"name\": \"电池险\", \"detail\": \"d4\"}]},"
            + "{\"insuranceName\": \"人保车险\", \"carInsureInfo\": [{\"name\": \"交强险\", \"detail\": \"d1\"}, {\"name\": \"车损险\", \"detail\": \"d2\"}]}]}}";

    private static final String BANNER = "\"queryDynamicsActivity\": {\"failReason\": 0, \"carouselConfigLists\": [{\"typeEnum\": \"GouMaiCheXian\", \"imageUrl\": \"/i.jpg\"}]}";

    @Test
    public void listsCompaniesAndSubmitsRequest() throws Exception {
        StandInServer server = StandIn.start("{\"queryCarInsure\": " + PAGE + ", " + BANNER + "}");
        StandIn.login(server);
        // Kept as a controller instead of using setupActivity, so the test can ask it to save
        // instance state later.
        ActivityController<InsuranceActivity> controller = Robolectric.buildActivity(InsuranceActivity.class).setup();
        InsuranceActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0).itemView;
        assertEquals("电池险", text(first.findViewById(R.id.son_insuranceName4)));
        assertEquals("d4", text(first.findViewById(R.id.son_detail_4)));
        View second = row(list, 1).itemView;
        assertEquals("车损险", text(second.findViewById(R.id.son_insuranceName2)));
        // The slots beyond the second company's two kinds are GONE.
        assertEquals(View.GONE, second.findViewById(R.id.layout_three).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.layout_four).getVisibility());

        click(second);
        assertEquals("险种：人保车险", text(activity.findViewById(R.id.tv_insuranceType)));
        // writeToParcel flattens every value in the saved Bundle and throws if one cannot be
        // written. This catches unparcelable saved state without restoring the activity.
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.recycle();

        type(activity.findViewById(R.id.tv_phone), "13800000000");
        click(activity.findViewById(R.id.bt_confirm));
        // A phone number alone is not enough: the name check fails, with a toast and no request.
        assertEquals("请输入姓名!", ShadowToast.getTextOfLatestToast());
        assertNull(request(server, "vehicleInsuranceBusiness"));

        type(activity.findViewById(R.id.tv_name), "李四");
        click(activity.findViewById(R.id.bt_confirm));
        Dialog dialog = BuyorHireTest.messageDialog();
        assertEquals("提交成功", text(dialog.findViewById(R.id.tv_vu_title)));
        // No description was typed, so desc goes out as an empty string. insuranceName is taken
        // from the chosen row.
        assertTrue(request(server, "vehicleInsuranceBusiness").endsWith(
                "\"contactName\":\"李四\",\"telephone\":\"13800000000\",\"insuranceName\":\"人保车险\",\"desc\":\"\"}"));
    }

    @Test
    public void loadMoreAppendsEachPageOnce() throws Exception {
        // A third reply with one company and no kinds; it is queued after the first page and a
        // failure reply.
        String page2 = "{\"failReason\": 0, \"carInsureLists\": {\"dataList\": [{\"insuranceName\": \"太平洋车险\", \"carInsureInfo\": []}]}}";
        StandInServer server = StandIn.start("{\"queryCarInsure\": [" + PAGE + ", {\"failReason\": 1, \"message\": \"忙\"}, " + page2 + "], " + BANNER + "}");
        StandIn.login(server);
        InsuranceActivity activity = Robolectric.setupActivity(InsuranceActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        View refresh = activity.findViewById(R.id.refreshLayout);
        // Brings the last row into view before the pull-up, so the list is at its end.
        row(list, 1);
        BuyorHireTest.pullUp(refresh);
        waitFor(() -> "查询出错：忙   错误码：1".equals(ShadowToast.getTextOfLatestToast()));
        BuyorHireTest.pullUp(refresh);
        // Waiting for more than two rows and then asserting exactly three shows the retried page
        // was appended once.
        waitFor(() -> list.getAdapter().getItemCount() > 2);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(request(server, "queryCarInsure").contains("\"page\":2"));
        // Leaves a row's form before its banner reply arrives, then checks the list still
        // responds. The appended third company can still be picked.
        BuyorHireTest.leaveBeforeBanner(server, list, 0);
        click(row(list, 2).itemView);
        assertEquals("险种：太平洋车险", text(activity.findViewById(R.id.tv_insuranceType)));
    }
}
