/*
 * Shared helpers for the Robolectric tests. They start a StandInServer and save its port, with the
 * loopback ip, into the app's settings. They log in with a token from that server, run the main
 * looper until an asynchronous reply has landed, send a pull-down drag, and read back the requests
 * the server recorded. Call start before opening any screen, because a screen's first request uses
 * whatever ip and port are saved at that moment. The request and count helpers lock
 * server.requests because that list can grow while they read it.
 */
package com.example.nzkjcdz;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.utils.SPUtils;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Test helper: the stand-in server on a free port of this machine, with the app's setting pointed at it. */
public final class StandIn {

    /**
     * Port 0 leaves the choice of port to the server. The bound port is read back with getPort and
     * saved as text, so every later request goes to this server until a test overwrites the
     * setting.
     */
    public static StandInServer start(String dataJson) throws IOException {
        StandInServer server = new StandInServer(dataJson, 0);
        SPUtils.setSharedStringData(App.getInstance(), "ip", "127.0.0.1");
        SPUtils.setSharedStringData(App.getInstance(), "port", String.valueOf(server.getPort()));
        return server;
    }

    /** Logs the app in with a token the server handed out. */
    public static String login(StandInServer server) {
        // The in-memory token and the saved token get the same value, so code that reads either
        // one sees this login.
        String token = server.handOutToken();
        App.getInstance().setToken(token);
        SPUtils.setSharedStringData(App.getInstance(), "token", token);
        return token;
    }

    /** Runs the main looper until the condition holds (server replies arrive on it). */
    public static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline. Because the condition is checked before any sleep, a condition that
        // is already true returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs the callbacks already posted to the main looper, where replies are
            // delivered, before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop.
                fail("timed out");
            }
            try {
                // The short sleep gives background threads time to post their next callback.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Pulls a SmartRefreshLayout down from its top, as a user refreshing a list. */
    public static void pullDown(View refreshLayout) {
        // Five samples, all at x 50: down at y 10, moves to 30, 300 and 700, then up at 700. That
        // is a 690-pixel drag down from near the top of the view.
        int[] ys = {10, 30, 300, 700, 700};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Event times run 0, 10, 20, 30, 40 ms with a down time of 0. Each event is recycled
            // after dispatch because obtain takes it from a shared pool.
            MotionEvent event = MotionEvent.obtain(0, i * 10L, actions[i], 50, ys[i], 0);
            refreshLayout.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The decoded JSON of the last request with that tranCode, or null. */
    public static String request(StandInServer server, String tranCode) {
        String found = null;
        synchronized (server.requests) {
            // The loop overwrites found on every match, so the last request wins. For example,
            // after two ping requests this returns the JSON of the second.
            for (String[] r : server.requests) {
                if (r[0].equals(tranCode)) {
                    found = r[1];
                }
            }
        }
        return found;
    }

    /** How many requests with that tranCode the server has had. */
    public static int count(StandInServer server, String tranCode) {
        synchronized (server.requests) {
            return (int) server.requests.stream().filter(r -> r[0].equals(tranCode)).count();
        }
    }
}
