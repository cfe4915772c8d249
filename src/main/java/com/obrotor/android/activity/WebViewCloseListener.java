/*
 * Finishes WebViewActivity at once on click, ignoring any page history in its web view.
 */
package com.obrotor.android.activity;

import android.view.View;

class WebViewCloseListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewCloseListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
