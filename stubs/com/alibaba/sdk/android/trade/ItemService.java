/* Stand-in for the sign-in, cart and trade SDK, which no registry serves: only the members the app calls. */
package com.alibaba.sdk.android.trade;

import android.app.Activity;
import android.util.Log;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import java.util.Map;

/**
 * Logs the item it is asked to show and answers unpaid.
 */
public class ItemService {

    public void showTaokeItemDetailByItemId(Activity activity, TradeProcessCallback callback,
            TaeWebViewUiSettings uiSettings, long itemId, int itemType, Map<String, String> exParams,
            TaokeParams taokeParams) {
        Log.i("ItemService", "item " + itemId + " type " + itemType + " title " + uiSettings.title);
        callback.onFailure(1, "not paid");
    }
}
