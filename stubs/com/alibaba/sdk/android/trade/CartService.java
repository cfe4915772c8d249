/* Stand-in for the sign-in, cart and trade SDK, which no registry serves: only the members the app calls. */
package com.alibaba.sdk.android.trade;

import android.app.Activity;
import android.util.Log;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;

/**
 * Logs that the cart was asked for and answers unpaid.
 */
public class CartService {

    public void showCart(Activity activity, TradeProcessCallback callback) {
        Log.i("CartService", "cart");
        callback.onFailure(1, "not paid");
    }
}
