/*
 * Exercises the price-tab pages (AmountPage inside PriceTabFragment) and CategoryActivity against
 * AppServer under Robolectric. It covers loading, the error and retry layouts, pull to refresh,
 * the scroll-to-top button, the banner header, goods taps and the tab strip. startMain fills the
 * main and tabs fields that later assertions, including assertTabColours, read, so it has to run
 * before them. Load times are checked through SettingsStore keys of the form GOODS_CHANNEL_n,
 * which hold seconds, and outgoing requests through AppServer.lastQueries. A test that starts no
 * server sees its loads fail.
 */
package com.obrotor.android.me;

import static com.obrotor.android.TestSupport.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.obrotor.android.R;
import com.obrotor.android.TestSupport;
import com.obrotor.android.activity.CategoryActivity;
import com.obrotor.android.activity.MainActivity;
import com.obrotor.android.activity.WebViewActivity;
import com.obrotor.android.util.SettingsStore;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    HttpServer server;
    MainActivity main;
    PriceTabFragment tabs;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The main screen's price tabs, whose first page is channel 1. */
    AmountPage startMain() {
        // setup takes the activity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The price tabs are the first added fragment.
        tabs = (PriceTabFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Runs the tasks queued on the main looper during setup before the first page is read.
        shadowOf(Looper.getMainLooper()).idle();
        return tabs.pages[0];
    }

    @Test
    public void aChannelPageListsItsGoodsAndRecordsWhenTheyLoaded() throws Exception {
        server = TestSupport.startServer();
        AmountPage page = startMain();
        pumpUntil(() -> page.goodsAdapter.getCount() > 0);
        assertEquals(9, page.goodsAdapter.getCount());
        assertEquals("纯棉短袖T恤", page.goodsAdapter.getItem(0).getTitle());
        assertEquals(View.GONE, page.progressWheel.getVisibility());
        assertEquals(View.VISIBLE, page.footerLayout.getVisibility());
        // The page stores its load time in seconds since the epoch under GOODS_CHANNEL_ plus its
        // channel number. It is therefore compared with the current milliseconds divided by 1000,
        // with up to 5 seconds of drift allowed.
        long loaded = SettingsStore.getInstance().getLong("GOODS_CHANNEL_1", 0);
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - loaded) < 5);
    }

    @Test
    public void withTheServerDownTheErrorLayoutShowsTheHeaderHidesAndRetryLoadsOnceItIsUp() throws Exception {
        AmountPage page = startMain();
        // With nothing listening, both loads fail. The page shows its error layout and hides the
        // banner header as well as the list.
        pumpUntil(() -> page.errorLayout.getVisibility() == View.VISIBLE && page.bannerLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, page.listView.getVisibility());
        server = TestSupport.startServer();
        // Once the server is up, retry must start a new load; channel 1 holds 9 goods in the
        // server's data.
        page.retryButton.performClick();
        pumpUntil(() -> page.goodsAdapter.getCount() == 9);
        assertEquals(View.GONE, page.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, page.listView.getVisibility());
    }

    @Test
    public void anErrorAnswerKeepsTheListAndToastsItsMessage() throws Exception {
        server = TestSupport.startServer();
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        // A lone page shown in CategoryActivity's frame. The toast text proves that 9 reached the
        // server as the channel.
        AmountPage page = new AmountPage(9, 0);
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.gd_main_frame, page).commitNow();
        pumpUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有这个频道: 9", ShadowToast.getTextOfLatestToast());
        // Unlike a failed connection, an error answer leaves the list visible and the error layout
        // hidden.
        assertEquals(View.VISIBLE, page.listView.getVisibility());
        assertEquals(View.GONE, page.errorLayout.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsGoodsAndBanner() throws Exception {
        server = TestSupport.startServer();
        AmountPage page = startMain();
        pumpUntil(() -> page.goodsAdapter.getCount() == 9);
        // Clearing the record first means the entries read below can only come from the refresh.
        AppServer.lastQueries.clear();
        page.refreshLayout.autoRefresh();
        pumpUntil(() -> !page.refreshLayout.isRefreshing());
        assertEquals("1", AppServer.lastQueries.get("/goods/channel").get("channel"));
        assertEquals("1", AppServer.lastQueries.get("/banner/channel").get("channel"));
    }

    @Test
    public void theScrollTopButtonShowsPastRowSixAndScrollsBack() throws Exception {
        server = TestSupport.startServer();
        AmountPage page = startMain();
        pumpUntil(() -> page.goodsAdapter.getCount() == 9);
        // With row 6 as the first visible row the button stays hidden, and row 7 shows it. The
        // button therefore appears only once the first visible position is past 6.
        page.listView.setSelection(6);
        pumpUntil(() -> page.listView.getFirstVisiblePosition() == 6);
        assertEquals(View.GONE, page.scrollTopButton.getVisibility());
        page.listView.setSelection(7);
        pumpUntil(() -> page.scrollTopButton.getVisibility() == View.VISIBLE);
        // The click takes the list back to row 0, and the button hides again.
        page.scrollTopButton.performClick();
        pumpUntil(() -> page.scrollTopButton.getVisibility() == View.GONE);
        assertEquals(0, page.listView.getFirstVisiblePosition());
    }

    @Test
    public void theFirstBannerShowsInTheHeaderAndATapOpensItsPage() throws Exception {
        server = TestSupport.startServer();
        AmountPage page = startMain();
        // Waits for the header image to be filled before tapping it.
        pumpUntil(() -> page.bannerImage.getDrawable() != null);
        assertEquals(View.VISIBLE, page.bannerLayout.getVisibility());
        page.bannerImage.performClick();
        // The tap starts WebViewActivity, passing the banner's link and title as the url and title
        // extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://localhost:8090/wap/help", intent.getStringExtra("url"));
        assertEquals("新手指南", intent.getStringExtra("title"));
    }

    @Test
    public void aChannelWithNoBannerHidesTheHeader() throws Exception {
        server = TestSupport.startServer();
        startMain();
        // pages[1] can be null until the pager builds the second page, hence the null check.
        // Channel 2 has two goods and no banner, so its header must end up hidden.
        pumpUntil(() -> tabs.pages[1] != null && tabs.pages[1].goodsAdapter.getCount() == 2);
        pumpUntil(() -> tabs.pages[1].bannerLayout.getVisibility() == View.GONE);
    }

    @Test
    public void aGoodsTapAsksTheTradeServiceForTheDecodedItemWithItsSourceType() throws Exception {
        server = TestSupport.startServer();
        AmountPage page = startMain();
        pumpUntil(() -> page.goodsAdapter.getCount() == 9);
        for (int position = 0; position < 3; position++) {
            // Three rows are tapped but only two ItemService lines are expected, so the third tap
            // must not reach ItemService. Each line carries the decoded source id as the item id,
            // followed by the source type and the title.
            page.listView.performItemClick(page.listView.getChildAt(position), position, 0);
        }
        assertEquals(Arrays.asList("item 520000000001 type 1 title 纯棉短袖T恤", "item 520000000002 type 2 title 男士休闲短裤"),
                ShadowLog.getLogsForTag("ItemService").stream().map(log -> log.msg).collect(Collectors.toList()));
    }

    @Test
    public void priceTabsHoldChannelsOneToThreeAndASelectedPageReloadsWhenOlderThanFifteenMinutes() {
        // No server runs here; the test checks only titles, colours and whether a refresh starts.
        startMain();
        ViewPager pager = tabs.getView().findViewById(R.id.me_tab_viewPager);
        String[] titles = {"9块9", "19块9", "29块9"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) tabs.tabLayout.getChildAt(i)).getText().toString());
        }
        assertTabColours(0, R.color.LightBlue, R.color.DarkWhite);
        long now = System.currentTimeMillis() / 1000;
        // 901 seconds is just over fifteen minutes (900 seconds) and 899 is just under. Selecting
        // page 1 must therefore start a refresh, and selecting page 2 must not.
        SettingsStore.getInstance().putLong("GOODS_CHANNEL_2", now - 901);
        SettingsStore.getInstance().putLong("GOODS_CHANNEL_3", now - 899);
        pager.setCurrentItem(1);
        // After the selection changes on the pager, the tabs use the colorPrimaryDark and textTab
        // pair instead of the LightBlue and DarkWhite pair they start with.
        assertTabColours(1, R.color.colorPrimaryDark, R.color.textTab);
        assertTrue(tabs.pages[1].refreshLayout.isRefreshing());
        pager.setCurrentItem(2);
        assertFalse(tabs.pages[2].refreshLayout.isRefreshing());
        for (int i = 0; i < 3; i++) {
            // The pages hold channels 1 to 3, in tab order.
            assertEquals(i + 1, tabs.pages[i].channel);
        }
    }

    @Test
    public void aRestoredMainScreenKeepsEachTabOnceAndThePriceTabsOnThePageTheyWereOn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment before = controller.get().getSupportFragmentManager().getFragments().get(0);
        ((ViewPager) before.getView().findViewById(R.id.me_tab_viewPager)).setCurrentItem(1);
        // Switching to tab 3 adds a second fragment and hides the price tabs before the activity
        // is recreated.
        controller.get().findViewById(R.id.gd_tab_btn_3).performClick();
        // Destroys the activity and builds a new one from its saved state.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        main = controller.get();
        List<Fragment> added = main.getSupportFragmentManager().getFragments();
        // Exactly two fragments after the restore means no fresh copies were added. The price tabs
        // stay hidden, and the second tab is the one shown.
        assertEquals(2, added.size());
        assertTrue(added.get(0).isHidden());
        assertFalse(added.get(1).isHidden());
        tabs = (PriceTabFragment) added.get(0);
        // The restored price tabs come back on page 1, with the LightBlue and DarkWhite pair.
        assertTabColours(1, R.color.LightBlue, R.color.DarkWhite);
    }

    /**
     * Checks all three tab titles. The tab at selected must use selectedColour and the others
     * otherColour, both colour resource ids resolved through main.
     */
    void assertTabColours(int selected, int selectedColour, int otherColour) {
        for (int i = 0; i < 3; i++) {
            int colour = main.getResources().getColor(i == selected ? selectedColour : otherColour);
            assertEquals(colour, ((TextView) tabs.tabLayout.getChildAt(i)).getCurrentTextColor());
        }
    }
}
