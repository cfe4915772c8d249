/*
 * Dismisses WebViewActivity's tips bar. It hides the bar now and stores "tips_is_closed" as 1, so
 * onCreate calls that later read the key keep the bar hidden.
 */
package com.obrotor.android.activity;

import android.view.View;

import com.obrotor.android.util.SettingsStore;

class WebViewTipsCloseListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewTipsCloseListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.tipsBar.setVisibility(View.GONE);
        SettingsStore.getInstance().putInt("tips_is_closed", 1);
    }
}
