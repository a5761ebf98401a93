package com.example.nzkjcdz.ui.collect;

import static com.example.nzkjcdz.StandIn.request;
import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.collect.activity.CollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** My collection: the collected stations in station rows; a long press removes one. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    private static String station(String id, String name) {
        return "{'stationId':'" + id + "','name':'" + name + "','distance':'1.2','stationAddress':'路1号','servicePrice':'80','eletrPrice':'120'}";
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_site_name)).getText().toString();
    }

    @Test
    public void listsStationsAndRemovesOne() throws Exception {
        StandInServer server = StandIn.start("{'myCollectionTwo':{'failReason':0,'stationList':["
                + station("S1", "东站") + "," + station("S2", "西站") + "]}}");
        StandIn.login(server);
        CollectionActivity activity = Robolectric.setupActivity(CollectionActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("东站", name(list, 0));
        assertEquals("西站", name(list, 1));

        list.getChildAt(1).performLongClick();
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn);
        ok.performClick();
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()) && list.getChildCount() == 1);
        assertTrue(request(server, "cancelCollectTwo").contains("\"stationId\":\"S2\""));
        assertEquals("东站", name(list, 0));
    }
}
