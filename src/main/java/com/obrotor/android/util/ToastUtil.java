/*
 * Shows a short toast on the application context, so any code can call it without an activity.
 */
package com.obrotor.android.util;

import android.widget.Toast;

import com.obrotor.android.common.AppContext;

public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
