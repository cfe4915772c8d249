/*
 * Robolectric tests of MainActivity's five tabs, its rule for reloading goods, and its category
 * drawer. The field initializer builds a fresh activity for each test. Tab clicks are followed by
 * idling the looper so fragment transactions have run before the checks. The drawer only slides
 * when the window draws, which settle does on a 1x1 canvas.
 */
package com.obrotor.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.obrotor.android.R;
import com.obrotor.android.me.AmountPage;
import com.obrotor.android.me.DiscoverFragment;
import com.obrotor.android.me.MeFragment;
import com.obrotor.android.me.PriceTabFragment;
import com.obrotor.android.util.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Tab buttons in order 0 to 4, matching the titles and fragment kinds below.
     */
    static final int[] tabButtons = {R.id.gd_tab_btn_0, R.id.gd_tab_btn_1, R.id.gd_tab_btn_2, R.id.gd_tab_btn_3, R.id.gd_tab_btn_4};

    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity.
     */
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    void selectTab(int tab) {
        main.findViewById(tabButtons[tab]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTabSetsItsTitleShowsItsFragmentAndTheMenuButtonOnPriceTabsOnly() {
        String[] titles = {"星果特卖", "精品区", "畅销榜", "发现", "个人中心"};
        Class<?>[] kinds = {PriceTabFragment.class, AmountPage.class, AmountPage.class, DiscoverFragment.class, MeFragment.class};
        // Visiting 1, 2, 3, 4 and then 0 means tab 0 is also checked after arriving from another
        // tab.
        for (int tab : new int[]{1, 2, 3, 4, 0}) {
            selectTab(tab);
            assertEquals(titles[tab], main.titleView.getText().toString());
            List<Fragment> added = main.getSupportFragmentManager().getFragments();
            for (int i = 0; i < added.size(); i++) {
                // The checks expect index i in the manager's list to be tab i's fragment, with
                // only the selected one shown and every other one hidden.
                assertEquals(i == tab, !added.get(i).isHidden());
            }
            assertTrue(kinds[tab].isInstance(added.get(tab)));
            // The menu button shows on tabs 0 to 2 and is gone on tabs 3 and 4.
            assertEquals(tab < 3 ? View.VISIBLE : View.GONE, main.menuButton.getVisibility());
        }
    }

    @Test
    public void reselectingAChannelTabReloadsItOnlyWhenItsGoodsAreOlderThanFifteenMinutes() {
        // Visiting tabs 1 to 3 adds their fragments, so indexes 1 and 2 exist when the list is
        // read below.
        selectTab(1);
        selectTab(2);
        selectTab(3);
        long now = System.currentTimeMillis() / 1000;
        // The times are in seconds. Key 4, which the test pairs with tab 1, is marked 901s old,
        // just past fifteen minutes (900s). Key 5, paired with tab 2, is marked 899s old, just
        // under.
        SettingsStore.getInstance().putLong("GOODS_CHANNEL_4", now - 901);
        SettingsStore.getInstance().putLong("GOODS_CHANNEL_5", now - 899);
        List<Fragment> added = main.getSupportFragmentManager().getFragments();
        // checked before the looper runs again, while no answer to the reload can have ended it
        main.findViewById(tabButtons[1]).performClick();
        // 901s is over the limit, so reselecting tab 1 starts a refresh straight away.
        assertTrue(((AmountPage) added.get(1)).refreshLayout.isRefreshing());
        main.findViewById(tabButtons[2]).performClick();
        // 899s is within the limit, so tab 2 keeps its goods and starts no refresh.
        assertFalse(((AmountPage) added.get(2)).refreshLayout.isRefreshing());
    }

    @Test
    public void aDrawerRowOpensItsCategoryAndClosesTheDrawer() {
        main.menuButton.performClick();
        settle();
        assertTrue(main.drawerLayout.isDrawerOpen(main.drawerList));
        ListView list = main.drawerList;
        // Clicks row 2 with the adapter's id for it, 3, as a real tap would.
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("内衣", intent.getStringExtra("category"));
        // cid 3 is position 2 plus one, from CategoryListAdapter.
        assertEquals(3, intent.getIntExtra("cid", 0));
        // Settles again so the closing slide has finished before the drawer is checked.
        settle();
        assertFalse(main.drawerLayout.isDrawerOpen(main.drawerList));
    }

    /** Lets the drawer's slide run to its end: the slide steps only when the window draws. */
    void settle() {
        // Each round moves the clock 50ms, runs pending tasks and draws; 20 rounds give the slide
        // one second.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            shadowOf(Looper.getMainLooper()).idle();
            main.getWindow().getDecorView().draw(canvas);
        }
    }
}
