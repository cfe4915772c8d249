/*
 * Tests the discover tab's banner list against AppServer. It covers loading three banners, opening
 * one in WebViewActivity, pull to refresh, and the error layout with retry while no server is up.
 * openDiscoverTab sets main, which the tap assertions read to find started activities.
 */
package com.obrotor.android.me;

import static com.obrotor.android.TestSupport.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obrotor.android.R;
import com.obrotor.android.TestSupport;
import com.obrotor.android.activity.MainActivity;
import com.obrotor.android.activity.WebViewActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    HttpServer server;
    MainActivity main;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    DiscoverFragment openDiscoverTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab button 3 switches to the discover tab; after idling, that tab is the second added
        // fragment.
        main.findViewById(R.id.gd_tab_btn_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DiscoverFragment) main.getSupportFragmentManager().getFragments().get(1);
    }

    @Test
    public void listsTheBannersATapOpensOneAndPullToRefreshReloadsThem() throws Exception {
        server = TestSupport.startServer();
        DiscoverFragment discover = openDiscoverTab();
        pumpUntil(() -> discover.bannerAdapter.getCount() == 3);
        assertEquals(View.VISIBLE, discover.footerLayout.getVisibility());
        // A tap at position 3 starts no activity, while a tap at position 1 opens WebViewActivity
        // with that banner's url and title.
        discover.listView.performItemClick(discover.listView.getChildAt(3), 3, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        discover.listView.performItemClick(discover.listView.getChildAt(1), 1, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://localhost:8090/wap/treaty", intent.getStringExtra("url"));
        assertEquals("购物须知", intent.getStringExtra("title"));

        // Clearing the record first means the discover path can only reappear through the refresh.
        // The test waits for the refresh to end and then for that request to be recorded.
        AppServer.lastQueries.clear();
        discover.refreshLayout.autoRefresh();
        pumpUntil(() -> !discover.refreshLayout.isRefreshing());
        pumpUntil(() -> AppServer.lastQueries.containsKey("/banner/discover"));
    }

    @Test
    public void withTheServerDownTheErrorLayoutShowsAndRetryLoadsOnceItIsUp() throws Exception {
        DiscoverFragment discover = openDiscoverTab();
        // With nothing listening the load fails, and the list is swapped for the error layout.
        pumpUntil(() -> discover.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, discover.listView.getVisibility());
        server = TestSupport.startServer();
        discover.retryButton.performClick();
        pumpUntil(() -> discover.bannerAdapter.getCount() == 3);
        assertEquals(View.GONE, discover.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, discover.listView.getVisibility());
    }
}
