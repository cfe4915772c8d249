package com.obrotor.android;

import static com.obrotor.android.TestSupport.pumpUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obrotor.android.activity.EntryActivity;
import com.obrotor.android.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as its launcher would, under Robolectric: the splash, then the main screen, whose
 * first tab loads from the server at DG_URL. The README's start command runs it beside the server
 * stand-in; it prints the views that each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void start() throws Exception {
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        show(entry);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(entry).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ListView goods = main.findViewById(R.id.listView);
        View error = main.findViewById(R.id.errorLayout);
        pumpUntil(() -> goods.getCount() > 2 || error.getVisibility() == View.VISIBLE);
        show(main);
    }

    static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        show(screen.findViewById(android.R.id.content), "");
    }

    static void show(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
