package com.obrotor.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obrotor.android.util.ConfigUtil;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.AppServer;

public final class TestSupport {

    /** Starts the server stand-in where the app's DG_URL setting points. */
    public static HttpServer startServer() throws IOException {
        return AppServer.start(ConfigUtil.getValue("DG_URL"));
    }

    /**
     * Runs the main looper a few tasks at a time and steps the clock between, letting background
     * threads deliver and self-posting scrolls end, until done holds; fails after about ten seconds.
     */
    public static void pumpUntil(BooleanSupplier done) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            for (int task = 0; task < 20 && !looper.isIdle(); task++) {
                looper.runOneTask();
            }
            Thread.sleep(5);
            ShadowSystemClock.advanceBy(Duration.ofMillis(5));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
