/*
 * Robolectric tests of WebViewActivity and GoodsActivity. Each screen is opened with its intent
 * extras and checked through its public fields and ShadowWebView, which records loaded urls,
 * history and goBack calls. The screens handle links differently: both load http, https or
 * scheme-relative links in place and return false for tel links, but only the goods screen also
 * loads alipays links itself.
 */
package com.obrotor.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obrotor.android.R;
import com.obrotor.android.model.GoodsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /**
     * Builds a new web screen on every call, so a test can open it twice to check state kept
     * between launches.
     */
    ActivityController<WebViewActivity> openWebPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "http://localhost:8090/wap/help").putExtra("title", "帮助中心");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    }

    GoodsActivity openGoodsPage() {
        // The GoodsModel is built through Gson, as answers are, since the model has no setters;
        // fields left out of the JSON stay null.
        GoodsModel goods = new Gson().fromJson("{\"title\":\"纯棉短袖T恤\",\"url\":\"http://localhost:8090/wap/item?id=1\"}", GoodsModel.class);
        // GoodsModel is Serializable, which is what lets it travel as an intent extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("goods", goods);
        return Robolectric.buildActivity(GoodsActivity.class, intent).setup().get();
    }

    static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.gd_goods_title)).getText().toString();
    }

    @Test
    public void theWebScreenLoadsItsUrlUnderItsTitle() {
        WebViewActivity screen = openWebPage().get();
        assertEquals("帮助中心", title(screen));
        assertEquals("http://localhost:8090/wap/help", shadowOf(screen.webView).getLastLoadedUrl());
    }

    @Test
    public void aTappedTipsBarStaysHiddenOnTheNextLaunch() {
        WebViewActivity first = openWebPage().get();
        // The tips bar shows on the first launch; once tapped it hides, and a screen opened later
        // starts hidden, so the tap is remembered beyond the first screen.
        assertEquals(View.VISIBLE, first.tipsBar.getVisibility());
        first.tipsBar.performClick();
        assertEquals(View.GONE, first.tipsBar.getVisibility());
        assertEquals(View.GONE, openWebPage().get().tipsBar.getVisibility());
    }

    @Test
    public void backStepsThroughHistoryBeforeClosingAndCloseClosesAtOnce() {
        WebViewActivity screen = openWebPage().get();
        ShadowWebView web = shadowOf(screen.webView);
        // Two history entries make going back possible, so the first back steps back in the page
        // instead of closing.
        web.pushEntryToHistory("http://localhost:8090/wap/help");
        web.pushEntryToHistory("http://localhost:8090/wap/about");
        screen.backButton.performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        // With one step already taken, the second back closes the screen.
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());

        WebViewActivity other = openWebPage().get();
        shadowOf(other.webView).pushEntryToHistory("http://localhost:8090/wap/help");
        shadowOf(other.webView).pushEntryToHistory("http://localhost:8090/wap/about");
        // Close finishes the screen even though there is still history to go back through.
        other.closeButton.performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void theGoodsScreenShowsItsTitleLoadsItsUrlAndBackOrCloseCloseIt() {
        GoodsActivity screen = openGoodsPage();
        assertEquals("纯棉短袖T恤", title(screen));
        assertEquals("http://localhost:8090/wap/item?id=1", shadowOf(screen.webView).getLastLoadedUrl());
        // No history was pushed on the goods screen, so back closes it at once; close does the
        // same on a second screen.
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
        GoodsActivity other = openGoodsPage();
        other.closeButton.performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void webLinksLoadInPlaceAndOtherSchemesAreLeftToTheSystem() {
        WebView web = openWebPage().get().webView;
        WebViewClient pageClient = shadowOf(web).getWebViewClient();
        for (String url : new String[]{"http://a.cn/1", "https://a.cn/2", "//a.cn/3"}) {
            // Plain http, https and scheme-relative links are all taken over (true) and loaded in
            // the same view.
            assertTrue(pageClient.shouldOverrideUrlLoading(web, url));
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
        }
        // alipays and tel links return false, so the web screen's client does not load them
        // itself.
        assertFalse(pageClient.shouldOverrideUrlLoading(web, "alipays://pay"));
        assertFalse(pageClient.shouldOverrideUrlLoading(web, "tel:10086"));

        WebView goodsWeb = openGoodsPage().webView;
        WebViewClient goodsClient = shadowOf(goodsWeb).getWebViewClient();
        // Unlike the web screen, the goods screen loads alipays links in its own view, while tel
        // still returns false.
        assertTrue(goodsClient.shouldOverrideUrlLoading(goodsWeb, "alipays://pay"));
        assertEquals("alipays://pay", shadowOf(goodsWeb).getLastLoadedUrl());
        assertFalse(goodsClient.shouldOverrideUrlLoading(goodsWeb, "tel:10086"));
    }
}
