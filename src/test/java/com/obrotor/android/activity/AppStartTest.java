/*
 * Robolectric tests of the splash screen, run by idling the main looper on a fake clock. They
 * check that MainActivity starts 1.5 seconds after the splash appears and no sooner, that the
 * splash then finishes and logs its start, and that a splash stopped before then holds the start
 * back until it comes back.
 */
package com.obrotor.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensMainAfterOneAndAHalfSeconds() {
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ViewGroup content = entry.findViewById(android.R.id.content);
        // The first child of the splash's content shows the app name.
        assertEquals("星果", ((TextView) content.getChildAt(0)).getText().toString());
        // Idling 1400ms and then 100ms more brackets the delay: nothing has started at 1400ms, and
        // the start is there at 1500ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(entry).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(entry.isFinishing());
        // The splash must log "start EntryActivity" under the AnalyticsTracker tag.
        assertTrue(ShadowLog.getLogsForTag("AnalyticsTracker").stream().anyMatch(l -> l.msg.equals("start EntryActivity")));
    }

    @Test
    public void leavingTheSplashEarlyHoldsMainBackUntilTheSplashReturns() {
        ActivityController<EntryActivity> controller = Robolectric.buildActivity(EntryActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Stopped at 1000ms, before the delay ends; a further 1500ms while stopped must start
        // nothing.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.restart().resume();
        // A full 1500ms is idled after resuming, so the test passes whether the delay restarts or
        // only its remaining 500ms runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
