package com.obrotor.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.obrotor.android.common.AppContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings from assets/config.properties, and the device and app facts that every request
 * carries. None of the facts throws: one that can't be read is sent empty.
 */
public class ConfigUtil {

    private static Properties config;

    /**
     * The file is read on the first call and kept.
     */
    public static synchronized String getValue(String key) {
        if (config == null) {
            Properties loaded = new Properties();
            try (InputStream in = AppContext.getContext().getAssets().open("config.properties")) {
                loaded.load(in);
            } catch (IOException e) {
                return null;
            }
            config = loaded;
        }
        return config.getProperty(key);
    }

    public static String getAndroidId() {
        return orEmpty(Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getImei() {
        try {
            TelephonyManager telephony = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            return orEmpty(telephony.getDeviceId());
        } catch (RuntimeException e) {
            // no telephony, or the device id is not granted to this app
            return "";
        }
    }

    public static String getSdk() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * The APP_KEY meta-data of the manifest.
     */
    public static String getAppKey() {
        Context context = AppContext.getContext();
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? "" : orEmpty(metaData.getString("APP_KEY"));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersion() {
        Context context = AppContext.getContext();
        try {
            return orEmpty(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The type of the active network, such as WIFI or MOBILE, or "none".
     */
    public static String getNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return info == null ? "none" : orEmpty(info.getTypeName());
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
