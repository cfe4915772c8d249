/*
 * Keeps product-page navigation inside the web view by loading matching links into the same view
 * and reporting them handled.
 */
package com.obrotor.android.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class GoodsWebViewClient extends WebViewClient {
    final GoodsActivity activity;

    GoodsWebViewClient(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // "http" already covers "https". Any URL that matches none of these prefixes returns
        // false, which leaves the WebView to handle it itself.
        if (url.startsWith("http") || url.startsWith("https") || url.startsWith("//") || url.startsWith("alipay")) {
            view.loadUrl(url);
            return true;
        } else {
            return false;
        }
    }
}
