/*
 * Shows one product page in a web view. onCreate takes the serialized GoodsModel from the "goods"
 * extra, builds a ProgressWebView that fills the container, titles the screen with the product
 * title, and loads the product URL with JavaScript on. GoodsWebViewClient decides which links stay
 * in the view, GoodsBackListener steps back through page history before leaving, and
 * GoodsCloseListener leaves at once. onDestroy tears the web view down, and onPause/onResume
 * report the page to AnalyticsTracker.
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
import com.obrotor.android.model.GoodsModel;
import com.obrotor.android.web.ProgressWebView;

public class GoodsActivity extends Activity {

    LinearLayout container;
    TextView backButton;
    TextView closeButton;
    TextView titleView;
    ProgressWebView webView;
    private GoodsModel goods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);

        backButton = (TextView) findViewById(R.id.gd_activity_back);
        closeButton = (TextView) findViewById(R.id.gd_activity_close);
        titleView = (TextView) findViewById(R.id.gd_goods_title);
        container = (LinearLayout) findViewById(R.id.gd_webview_container);

        // The "goods" extra must be present, because its title and URL are read below without a
        // null check.
        goods = (GoodsModel) getIntent().getSerializableExtra("goods");
        // Built on the application context rather than the activity, and inserted by code instead
        // of coming from the layout.
        webView = new ProgressWebView(getApplicationContext());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(webView);


        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new GoodsBackListener(this));

        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new GoodsCloseListener(this));

        titleView.setText(goods.getTitle());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new GoodsWebViewClient(this));
        webView.loadUrl(goods.getUrl());
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Detaching the client first stops it from calling back into this activity during
            // teardown; the field is then nulled so the activity no longer holds the view.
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
        AnalyticsTracker.pageEnd("GoodsActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onResume(this);
        AnalyticsTracker.pageStart("GoodsActivity");
    }
}
