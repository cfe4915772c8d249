/*
 * Shows a web page whose title and URL come from the "title" and "url" extras, in a
 * ProgressWebView added to the container by code, with JavaScript on. A tips bar stays visible
 * until it is dismissed: WebViewTipsCloseListener hides it and stores "tips_is_closed" as 1, and
 * onCreate reads that key to keep the bar hidden. WebViewUrlClient keeps http and "//" links in
 * the view, the back and close listeners step back or leave, and onDestroy tears the view down.
 */
package com.obrotor.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.analytics.tracking.AnalyticsTracker;
import com.obrotor.android.R;
import com.obrotor.android.util.SettingsStore;
import com.obrotor.android.web.ProgressWebView;

public class WebViewActivity extends Activity {

    LinearLayout container;
    LinearLayout tipsBar;
    TextView backButton;
    TextView closeButton;
    TextView titleView;

    ProgressWebView webView;
    private String url;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        backButton = (TextView) findViewById(R.id.gd_activity_back);
        closeButton = (TextView) findViewById(R.id.gd_activity_close);
        titleView = (TextView) findViewById(R.id.gd_goods_title);
        container = (LinearLayout) findViewById(R.id.gd_webview_container);
        tipsBar = (LinearLayout) findViewById(R.id.gd_tips_textview);

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        webView = new ProgressWebView(getApplicationContext());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(webView);

        // Only a stored 1 hides the bar; the default 0 or any other value shows it.
        boolean isClosed = SettingsStore.getInstance().getInt("tips_is_closed", 0) == 1;
        if (isClosed) {
            tipsBar.setVisibility(View.GONE);
        } else {
            tipsBar.setVisibility(View.VISIBLE);
        }
        tipsBar.setOnClickListener(new WebViewTipsCloseListener(this));

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new WebViewBackListener(this));

        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new WebViewCloseListener(this));

        titleView.setText(title);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewUrlClient(this));
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The view is taken out of its container before it is destroyed, and its client is
            // detached so nothing calls back into this activity during teardown.
            container.removeView(webView);
            webView.setWebViewClient(null);
            webView.removeAllViews();
            webView.destroy();
        }

        webView = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPause(this);
        AnalyticsTracker.pageEnd("WebViewActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onResume(this);
        AnalyticsTracker.pageStart("WebViewActivity");
    }
}
