/*
 * Hosts five tab pages and a category drawer. A radio-button click goes through
 * MainTabCheckListener, which records selectedTab, sets the title and calls selectTab. selectTab
 * adds the tab's fragment on first use, shows it, hides the others and refreshes some pages as
 * they are shown. Fragments are tagged with their tab index, and onCreate uses these tags to reuse
 * the fragments the manager restored. A drawer row opens CategoryActivity, and the menu button
 * opens the drawer.
 */
package com.obrotor.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.analytics.tracking.AnalyticsTracker;
import com.obrotor.android.R;
import com.obrotor.android.adapter.CategoryListAdapter;
import com.obrotor.android.me.AmountPage;
import com.obrotor.android.me.DiscoverFragment;
import com.obrotor.android.me.MeFragment;
import com.obrotor.android.me.PriceTabFragment;
import com.obrotor.android.util.SettingsStore;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends FragmentActivity {

    RadioGroup tabGroup;
    TextView titleView;
    DrawerLayout drawerLayout;
    ListView drawerList;
    TextView menuButton;

    private FragmentManager fragmentManager;
    private Fragment brandSaleFragment = new PriceTabFragment();
    private Fragment boutiqueFragment = new AmountPage(4, 0);
    private Fragment bestsellerFragment = new AmountPage(5, 0);
    private Fragment discoverFragment = new DiscoverFragment();
    private Fragment profileFragment = new MeFragment();
    /**
     * The list index is the tab number, and tabTitles uses the same order. Arrays.asList gives a
     * fixed-size list, so onCreate can replace entries with set, but no entry can be added or
     * removed.
     */
    private List<Fragment> fragments = Arrays.asList(brandSaleFragment, boutiqueFragment, bestsellerFragment, discoverFragment, profileFragment);

    List<String> tabTitles = Arrays.asList("星果特卖", "精品区", "畅销榜", "发现", "个人中心");
    int selectedTab = 0;

    private void setupTabs() {
        tabGroup.setOnCheckedChangeListener(new MainTabCheckListener(this));

        // set brandSale as default tab
        selectTab(0);
    }

    final void selectTab(int tab) {
        // Only tabs 0 to 2 show the menu button that opens the category drawer.
        if (tab < 3) {
            menuButton.setVisibility(View.VISIBLE);
        } else {
            menuButton.setVisibility(View.GONE);
        }


        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment next = fragments.get(tab);
        // The tag is the tab index as text, which onCreate looks up on a restore. A fragment added
        // here is not yet isAdded until the commit runs, so on its first selection the loop below
        // neither shows nor refreshes it; the add alone makes it visible.
        if(!next.isAdded()) {
            transaction.add(R.id.gd_main_frame, next, String.valueOf(tab));
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (i == tab && f.isAdded()) {
                transaction.show(f);

                if (i == 1 || i == 2) {
                    String key = i == 1 ? "GOODS_CHANNEL_4" : "GOODS_CHANNEL_5";
                    // Tabs 1 and 2 refresh when the stored time is more than 15 minutes old,
                    // compared in seconds. For example, a stored 1000 and a current 2000 give 1000
                    // > 900, so autoRefresh runs. A missing key defaults to Long.MAX_VALUE, which
                    // makes the difference negative, so nothing refreshes.
                    long lastRefreshTime = SettingsStore.getInstance()
                            .getLong(key, Long.MAX_VALUE);
                    long time_current = System.currentTimeMillis() / 1000;
                    if (f != null && (time_current - lastRefreshTime) > 15 * 60) {
                        ((AmountPage) f).refreshLayout.autoRefresh();
                    }
                }

                // The profile tab reloads user info each time it is shown again.
                if (i == 4) {
                    ((MeFragment) f).refreshUserInfo();
                }

            } else if (f != null && f.isAdded() && !f.isHidden()) {
                // Every other added fragment that is still shown is hidden, so only the chosen tab
                // shows.
                transaction.hide(f);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        Fragment f = fragments.get(selectedTab);
        // Results go only to the fragment of the tab last chosen through the radio group.
        if (f != null) {
            f.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        tabGroup = (RadioGroup) findViewById(R.id.gd_tab_group);
        titleView = (TextView) findViewById(R.id.gd_goods_title);
        drawerLayout = (DrawerLayout) findViewById(R.id.gd_left_drawer_layout);
        drawerList = (ListView) findViewById(R.id.gd_category_listview);
        menuButton = (TextView) findViewById(R.id.gd_activity_open);

        fragmentManager = getSupportFragmentManager();
        // On a restore the manager brings back the tabs it held; those take the new ones' places.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment restored = fragmentManager.findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                fragments.set(i, restored);
            }
        }
        // Runs after the restore loop, so selectTab(0) finds the reused fragments and does not add
        // a second one under the same tag.
        setupTabs();

        drawerList.setAdapter(new CategoryListAdapter(this));
        drawerList.setOnItemClickListener(new MainCategoryClickListener(this));
        menuButton.setOnClickListener(new MainDrawerOpenListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onResume(this);
    }

}
