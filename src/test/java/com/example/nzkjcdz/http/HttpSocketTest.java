package com.example.nzkjcdz.http;

import static com.example.nzkjcdz.StandIn.request;
import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.EditText;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.db.DaoMaster;
import com.example.nzkjcdz.db.DaoSession;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.personal.activity.SetIP;
import com.example.nzkjcdz.ui.site.bean.SelectedCityInfo;
import com.example.nzkjcdz.utils.SPUtils;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HttpSocketTest {

    /** Sends a request; returns the reply, or "failure". */
    static String send(String tranCode, String json) {
        final String[] got = new String[1];
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(tranCode).setContentJson(json).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                got[0] = "failure";
            }

            @Override
            public void onPostResponse(String result) {
                got[0] = Looper.myLooper() == Looper.getMainLooper() ? result : "not on the main thread";
            }
        }).star(socket);
        waitFor(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void replyReachesMainThreadAndClosedPortFails() throws Exception {
        StandInServer server = StandIn.start("{\"ping\": {\"failReason\": 0, \"text\": \"a<b & 充电\"}}");
        assertEquals("{\"failReason\":0,\"text\":\"a<b & 充电\"}", send("ping", "{\"k\":\"值\"}"));
        assertEquals("{\"sellerNo\":\"EVFULL\",\"k\":\"值\"}", request(server, "ping"));

        ServerSocket closed = new ServerSocket(0);
        closed.close();
        SPUtils.setSharedStringData(App.getInstance(), "port", String.valueOf(closed.getLocalPort()));
        assertEquals("failure", send("ping", ""));
    }

    @Test
    public void setIpPointsTheNextRequestAtTheSavedServer() throws Exception {
        StandInServer server = new StandInServer("{}", 0);
        App.getInstance().setToken("old");
        SetIP activity = Robolectric.setupActivity(SetIP.class);
        ((EditText) activity.findViewById(R.id.et_ip)).setText("127.0.0.1");
        ((EditText) activity.findViewById(R.id.et_port)).setText(String.valueOf(server.getPort()));
        ((EditText) activity.findViewById(R.id.et_sellerno)).setText("SELLER2");
        activity.findViewById(R.id.btn_save_login_out).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(null, App.getInstance().getToken());
        assertEquals("{\"failReason\":0}", send("queryAccountTwo", "{}"));
        assertTrue(request(server, "queryAccountTwo").startsWith("{\"sellerNo\":\"SELLER2\""));
    }

    @Test
    public void shippedDataRunsAloneAndLogsIn() throws Exception {
        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        Thread alone = new Thread(() -> {
            try {
                StandInServer.main(new String[]{"stubs/server/data.json", String.valueOf(port)});
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        alone.setDaemon(true);
        alone.start();
        SPUtils.setSharedStringData(App.getInstance(), "ip", "127.0.0.1");
        SPUtils.setSharedStringData(App.getInstance(), "port", String.valueOf(port));
        String reply = "failure";
        for (int i = 0; i < 50 && reply.equals("failure"); i++) {
            Thread.sleep(100);
            reply = send("loginTwo", "{\"password\":\"e10adc3949ba59abbe56e057f20f883e\",\"memberNo\":\"13800000000\"}");
        }
        assertTrue(reply, reply.matches("\\{\"photoPath\":\".*\",\"failReason\":0,\"token\":\"\\w+\"}"));
    }

    @Test
    public void databaseKeepsRowsAcrossSessions() {
        SelectedCityInfo city = new SelectedCityInfo(null, "南宁", 22.8, 108.3, true);
        App.getInstance().daoSession.getSelectedCityInfoDao().insert(city);

        DaoSession fresh = new DaoMaster(new DaoMaster.DevOpenHelper(App.getInstance(), "nzkjcdz.db").getWritableDb()).newSession();
        SelectedCityInfo stored = fresh.getSelectedCityInfoDao().loadAll().get(0);
        assertEquals("南宁", stored.getName());
        assertEquals(108.3, stored.getY(), 0);
        assertTrue(stored.getIsHome());
    }
}
