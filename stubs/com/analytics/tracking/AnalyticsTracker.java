/* Stand-in for the analytics SDK, which no registry serves: it logs each call. */
package com.analytics.tracking;

import android.content.Context;
import android.util.Log;

public class AnalyticsTracker {

    private static final String TAG = "AnalyticsTracker";

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void pageStart(String page) {
        Log.d(TAG, "start " + page);
    }

    public static void pageEnd(String page) {
        Log.d(TAG, "end " + page);
    }
}
