/*
 * Opens MsgActivity against a querySellerMessageTwo reply with two messages. It checks row order
 * and text, and which message ids the activity stores in the MessageDBInfo table. seen loads that
 * table into a TreeSet, so its string is sorted and does not depend on storage order.
 */
package com.example.nzkjcdz.ui.msg;

import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.msg.activity.MsgActivity;
import com.example.nzkjcdz.ui.msg.bean.MessageDBInfo;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Messages: the shown ids go into the table the home page's unread check reads. */
@RunWith(RobolectricTestRunner.class)
public class MsgTest {

    private static Set<String> seen() {
        Set<String> ids = new TreeSet<>();
        for (MessageDBInfo info : App.getInstance().daoSession.getMessageDBInfoDao().loadAll()) {
            ids.add(info.getMsgId());
        }
        return ids;
    }

    private static ListView open() {
        ListView list = Robolectric.setupActivity(MsgActivity.class).findViewById(R.id.lv_msg);
        // The list fills asynchronously; a count of two means the reply has been shown.
        waitFor(() -> list.getCount() == 2);
        return list;
    }

    @Test
    public void listsMessagesAndMarksThemRead() throws Exception {
        StandInServer server = StandIn.start("{'querySellerMessageTwo':{'failReason':0,'messageReports':["
                + "{'id':'M2','title':'充电优惠','content':'周末八折','createTime':'2026-06-01'},"
                + "{'id':'M1','title':'维护','content':'今晚维护','createTime':'2026-05-28'}]}}");
        StandIn.login(server);
        // M1 is stored beforehand, so only M2 is new when the list opens.
        App.getInstance().daoSession.getMessageDBInfoDao().insert(new MessageDBInfo(null, "M1"));
        ListView list = open();
        shadowOf(list).populateItems();
        // Rows keep the server's order, so M2 is the first row.
        assertEquals("充电优惠", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("周末八折", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("[M1, M2]", seen().toString());
        // M1 is not stored twice: the table ends with two rows, not three.
        assertEquals(2, App.getInstance().daoSession.getMessageDBInfoDao().count());
        // Opening again, with both ids already stored, adds nothing.
        open();
        assertEquals(2, App.getInstance().daoSession.getMessageDBInfoDao().count());
    }
}
