package com.obrotor.android.activity;

import android.os.Bundle;
import android.os.Handler;

import cn.jpush.android.api.InstrumentedActivity;

import com.analytics.tracking.AnalyticsTracker;
import com.obrotor.android.R;

/**
 * Splash screen shown for about 1.5 seconds before it hands off to the main screen.
 */
public class EntryActivity extends InstrumentedActivity {

    private final int startState = 0;
    private Handler handler;

    private void initHandler() {
        handler = new EntryStartHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry);
        initHandler();
        // startState (0) is the only message EntryStartHandler acts on. After 1500 ms it opens
        // MainActivity and finishes this one.
        handler.sendEmptyMessageDelayed(startState, 1500);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the splash starts the wait that onStop dropped again.
        handler.sendEmptyMessageDelayed(startState, 1500);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the splash early drops the pending hand-off, so MainActivity does not open later.
        handler.removeMessages(startState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPause(this);
        AnalyticsTracker.pageEnd("EntryActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onResume(this);
        AnalyticsTracker.pageStart("EntryActivity");
    }
}
