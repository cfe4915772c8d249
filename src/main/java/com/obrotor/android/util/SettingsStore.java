/*
 * Reads and writes ints and longs in the private "settings" preferences. Each call looks the
 * preferences up through AppContext, so the store holds no context of its own. It works only after
 * the application's onCreate has stored that context.
 */
package com.obrotor.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrotor.android.common.AppContext;

/**
 * Small values kept across launches, in the app's shared preferences.
 */
public class SettingsStore {

    private static final SettingsStore instance = new SettingsStore();

    public static SettingsStore getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return AppContext.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background, but getInt sees the new value at once.
        preferences().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }
}
