/*
 * Launches the app from its splash screen against a StandInServer fed from a JSON file, then
 * follows the intent the splash starts into the home screen. It polls until a known station name
 * appears among the visible texts, then writes a screenshot and the collected texts under target.
 * Native graphics mode and the fixed screen qualifiers make the decor view draw real pixels at a
 * set size, which the screenshot needs. The texts are gathered again on every poll, so the saved
 * file matches the screen as it was when the wait ended.
 */
package com.example.nzkjcdz;

import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.home.activity.SplashActivity;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/**
 * The start command (README: mvn -B -ntp test -Dtest=StartAppTest): starts the app in Robolectric from
 * its launcher, SplashActivity, against the stand-in server serving stubs/server/data.json, waits out the
 * splash, lands on the home screen and leaves target/home.png (a screenshot) and target/home.txt (the
 * screen's visible texts).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartAppTest {

    @Test
    public void startsOnTheHomeScreen() throws Exception {
        // The server is started before the splash activity exists, so the saved ip and port
        // already point at it when the first request goes out.
        StandInServer server = StandIn.start(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Five seconds of virtual main-looper time lets posted and delayed splash work run.
        // getNextStartedActivity then returns the intent the splash started, and building
        // HomeActivity from it keeps that intent's extras.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        StringBuilder texts = new StringBuilder();
        waitFor(() -> {
            // The builder is cleared on each poll so texts from earlier passes do not pile up.
            texts.setLength(0);
            visibleTexts(home.getWindow().getDecorView(), texts);
            return texts.indexOf("示例充电站(东区)") >= 0;
        });

        View root = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the qualifiers fix for this test.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(Paths.get("target/home.txt"), texts.toString().getBytes(StandardCharsets.UTF_8));
        // The server is stopped before the final assertions, so a failing check there does not
        // leave it running.
        server.stop();
        assertTrue(texts.toString(), texts.indexOf("找桩") >= 0);
        // Requiring more than 1000 bytes is a rough check that a drawn image was written, not an
        // empty file.
        assertTrue(Files.size(Paths.get("target/home.png")) > 1000);
    }

    private static void visibleTexts(View view, StringBuilder texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Only non-empty texts with some part inside the window are collected.
        // getGlobalVisibleRect returns false for a view that is clipped or placed entirely off
        // screen.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
