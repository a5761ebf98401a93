/*
 * Opens CityPickerActivity with isHome set and reads its city list the way a user sees it. rows
 * rebuilds every adapter row and joins them, each as "letter name", or just the name when the
 * letter view is hidden. The first method checks pinyin order and that picking a row finishes the
 * activity. The second stops the server after a successful load and checks that a reopened picker
 * still shows the same cities after the failure toast.
 */
package com.example.nzkjcdz.ui.site;

import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.site.activity.CityPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {
    private static final String CITIES = "{'cityList':{'failReason':0,'areas':[{'name':'上海市','pinyin':'shanghai','x':121.47,'y':31.23},"
            + "{'name':'北京市','pinyin':'beijing','x':116.4,'y':39.9},{'name':'深圳市','pinyin':'shenzhen','x':114.06,'y':22.54},"
            + "{'name':'广州市','pinyin':'guangzhou','x':113.26,'y':23.13}]}}";
    /**
     * Sorted by pinyin, the order is beijing, guangzhou, shanghai, shenzhen. Here shenzhen follows
     * shanghai under S and shows no letter of its own.
     */
    private static final String SHOWN = "B 北京市,G 广州市,S 上海市,深圳市";

    private static ListView open() {
        Intent intent = new Intent(App.getInstance(), CityPickerActivity.class).putExtra("isHome", true);
        return Robolectric.buildActivity(CityPickerActivity.class, intent).setup().get().findViewById(R.id.lv_city);
    }

    /** Each row as the user sees it: its letter when shown, then the city. */
    private static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView gets no recycled view, so each row is inflated and bound afresh whatever the
            // ListView has laid out.
            View row = list.getAdapter().getView(i, null, list);
            TextView letter = row.findViewById(R.id.tv_letter);
            sb.append(i > 0 ? "," : "").append(letter.getVisibility() == View.VISIBLE ? letter.getText() + " " : "")
                    .append(((TextView) row.findViewById(R.id.tv_name)).getText());
        }
        return sb.toString();
    }

    @Test
    public void citiesInPinyinOrderAndPickingOneCloses() throws Exception {
        StandIn.start(CITIES);
        ListView list = open();
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals(SHOWN, rows(list));

        // Position 2 in the sorted list is 上海市.
        shadowOf(list).performItemClick(2);
        assertTrue(((CityPickerActivity) list.getContext()).isFinishing());
    }

    @Test
    public void citiesKeptInTableShowWhenServerFails() throws Exception {
        StandInServer server = StandIn.start(CITIES);
        ListView first = open();
        waitFor(() -> first.getAdapter().getCount() == 4);
        // Once the server is stopped the next load fails, so the rows shown afterwards can only
        // come from the cities kept from the first load.
        server.stop();

        ListView again = open();
        waitFor(() -> "连接失败,请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SHOWN, rows(again));
    }
}
