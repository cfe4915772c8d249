package com.obrotor.android.util;

import android.content.Context;

public class DimenUtil {

    /**
     * Density-independent pixels to pixels, rounded: 15dp is 45px at density 3.0.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
