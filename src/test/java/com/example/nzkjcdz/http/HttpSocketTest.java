/*
 * Checks HttpSocket against a live local server. A reply must reach the callback on the main
 * thread, and the JSON the server records must start with a sellerNo ahead of the caller's fields.
 * A body map that carries the content must send only that content. An HTTP error page and a
 * refused connection must both reach onPostFailure. A second test saves new server settings
 * through the SetIP screen and checks where the next request goes and which seller number it
 * carries. The send helpers turn the callback into a return value by polling with waitFor.
 */
package com.example.nzkjcdz.http;

import static com.example.nzkjcdz.StandIn.request;
import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.EditText;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.personal.activity.SetIP;
import com.example.nzkjcdz.utils.SPUtils;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HttpSocketTest {

    /** Sends a request; returns the reply, or "failure". */
    private static String send(String tranCode, String json) {
        return send(new HttpSocket().setContentJson(json), tranCode);
    }

    private static String send(HttpSocket socket, String tranCode) {
        // The one-element array is a slot the anonymous callback can write into. It stays null
        // until either callback fires, which is the condition waitFor polls.
        final String[] got = new String[1];
        socket.setInterfaceName(tranCode).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                got[0] = "failure";
            }

            @Override
            public void onPostResponse(String result) {
                // A reply delivered on any other thread is stored as a different string, so the
                // equality checks fail instead of passing by chance.
                got[0] = Looper.myLooper() == Looper.getMainLooper() ? result : "not on the main thread";
            }
        }).star(socket);
        waitFor(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void replyReachesMainThreadAndClosedPortFails() throws Exception {
        // The reply text holds '<', '&' and non-ASCII characters, so any escaping or charset
        // change on the way back shows up in the comparison.
        StandInServer server = StandIn.start("{\"ping\": {\"failReason\": 0, \"text\": \"a<b & 充电\"}}");
        assertEquals("{\"failReason\":0,\"text\":\"a<b & 充电\"}", send("ping", "{\"k\":\"值\"}"));
        // The recorded request begins with a sellerNo field the test never supplied, followed by
        // the caller's own fields.
        assertEquals("{\"sellerNo\":\"EVFULL\",\"k\":\"值\"}", request(server, "ping"));
        HttpSocket withNote = new HttpSocket().setContentJson("{\"k\":\"值2\"}");
        Map<String, String> body = new LinkedHashMap<>();
        body.put("note", "请在南宁市青秀区民族大道的充电站停车后扫码充电");
        // The content entry is read back from the same socket, so the map and setContentJson hold
        // the same JSON. The recorded request then shows that content plus sellerNo, and the note
        // does not appear.
        body.put("content", withNote.getContentJson());
        assertEquals("{\"failReason\":0,\"text\":\"a<b & 充电\"}", send(withNote.setBodyMap(body), "ping"));
        assertEquals("{\"sellerNo\":\"EVFULL\",\"k\":\"值2\"}", request(server, "ping"));

        // A one-shot server on a free port sends a 502 status with an HTML body and closes its
        // output. It then drains input until the client closes, so the client reads a complete
        // error response.
        try (ServerSocket errorPage = new ServerSocket(0)) {
            new Thread(() -> {
                try (Socket s = errorPage.accept()) {
                    s.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\n\r\n<html><body>Bad Gateway</body></html>".getBytes());
                    s.shutdownOutput();
                    while (s.getInputStream().read() >= 0) {
                    }
                } catch (Exception ignored) {
                }
            }).start();
            // Only the port changes. The ip saved by start still points at this machine.
            SPUtils.setSharedStringData(App.getInstance(), "port", String.valueOf(errorPage.getLocalPort()));
            assertEquals("failure", send("ping", ""));
        }

        // Binding and then closing a socket leaves a port that is very likely unbound, so the
        // connection attempt is refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        SPUtils.setSharedStringData(App.getInstance(), "port", String.valueOf(closed.getLocalPort()));
        assertEquals("failure", send("ping", ""));
    }

    @Test
    public void setIpPointsTheNextRequestAtTheSavedServer() throws Exception {
        // This server is not set up through StandIn.start. Its port reaches the app only through
        // the form fields below.
        StandInServer server = new StandInServer("{}", 0);
        // A token is set first so the test can see the save-and-log-out click clear it.
        App.getInstance().setToken("old");
        SetIP activity = Robolectric.setupActivity(SetIP.class);
        ((EditText) activity.findViewById(R.id.et_ip)).setText("127.0.0.1");
        ((EditText) activity.findViewById(R.id.et_port)).setText(String.valueOf(server.getPort()));
        ((EditText) activity.findViewById(R.id.et_sellerno)).setText("SELLER2");
        activity.findViewById(R.id.btn_save_login_out).performClick();

        assertTrue(activity.isFinishing());
        assertNull(App.getInstance().getToken());
        // The reply arriving shows the saved ip and port took effect. The recorded sellerNo prefix
        // shows the seller number field did too.
        assertEquals("{\"failReason\":0}", send("queryAccountTwo", "{}"));
        assertTrue(request(server, "queryAccountTwo").startsWith("{\"sellerNo\":\"SELLER2\""));
    }
}
