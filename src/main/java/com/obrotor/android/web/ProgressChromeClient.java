/*
 * Mirrors page-loading progress into the thin bar of its ProgressWebView and hides the bar when
 * loading completes.
 */
package com.obrotor.android.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient {

    final ProgressWebView webView;

    public ProgressChromeClient(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView webview, int progress) {
        // Below 100 the bar is shown again if hidden and set, so a new load brings it back: 30
        // after a finished load makes it visible at 30.
        if (progress == 100) {
            webView.progressBar.setVisibility(View.GONE);
        } else {
            if (webView.progressBar.getVisibility() == View.GONE) {
                webView.progressBar.setVisibility(View.VISIBLE);
            }
            webView.progressBar.setProgress(progress);
        }
        super.onProgressChanged(webview, progress);
    }

} // end class
