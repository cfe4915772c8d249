/*
 * Back button for GoodsActivity: it goes one page back in the web view's history if there is one,
 * and otherwise finishes the activity.
 */
package com.obrotor.android.activity;

import android.view.View;

class GoodsBackListener implements View.OnClickListener {
    final GoodsActivity activity;

    GoodsBackListener(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
