/*
 * Loads links starting with "http" (which covers "https") or "//" in the same web view and reports
 * them handled. Any other URL returns false, which leaves the WebView to load it itself.
 */
package com.obrotor.android.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewUrlClient extends WebViewClient {
    final WebViewActivity activity;

    WebViewUrlClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http") || url.startsWith("https") || url.startsWith("//")) {
            view.loadUrl(url);
            return true;
        } else {
            return false;
        }
    }
}
