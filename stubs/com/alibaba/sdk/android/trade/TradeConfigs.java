/* Stand-in for the sign-in, cart and trade SDK, which no registry serves: only the members the app calls. */
package com.alibaba.sdk.android.trade;

public class TradeConfigs {
    /** Not set by the app, so it stays empty. */
    public static String defaultTaokePid;
}
