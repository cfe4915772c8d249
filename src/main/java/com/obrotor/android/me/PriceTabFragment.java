/*
 * Shows price tabs in a ViewPager bound to a sliding tab strip and colors the current tab's title
 * apart from the rest. onCreateView finds the pager and strip and resets the page slots and the
 * coloring flag; onActivityCreated attaches a TabPagerAdapter and binds the strip; onStart colors
 * the titles once per view and installs a TabPageChangeListener. The adapter and listener are
 * given this fragment, whose titles, pages and tabLayout fields are package-visible.
 */
package com.obrotor.android.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.obrotor.android.R;

public class PriceTabFragment extends Fragment {

    // Tab Titles
    static final String[] titles = new String[]{"9块9", "19块9", "29块9"};

    AmountPage[] pages;
    /**
     * False until onStart has colored the tabs of the current view; onCreateView resets it.
     */
    private boolean initialized = false;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    LinearLayout tabLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nine, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.me_tab_viewPager);
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.me_tab_tabs);
        // Recreated with every view, so slots from an earlier view are dropped, and the new strip's
        // tabs get their colors on the next start.
        pages = new AmountPage[3];
        initialized = false;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Init Tab Adapter
        TabPagerAdapter tabAdapter = new TabPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(tabAdapter);
        // Converts 4 dp to pixels for the gap between pages; at density 2.0 this gives 8 px,
        // truncated by the int cast.
        int tabPageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                4, getResources().getDisplayMetrics());
        viewPager.setPageMargin(tabPageMargin);
        // Binding Pager
        tabStrip.setViewPager(viewPager);
    } // end onActivityCreated()

    @Override
    public void onStart() {
        super.onStart();
        // Init tab text color
        if (initialized == false) {
            // The strip's first child is the row holding one TextView per tab, read only after
            // onActivityCreated has bound the pager.
            tabLayout = (LinearLayout) tabStrip.getChildAt(0);
            for (int i = 0; i < tabLayout.getChildCount(); i++) {
                TextView tabTitle = (TextView) tabLayout.getChildAt(i);
                // The page shown starts highlighted: tab 0 at first, or the page a restored pager
                // comes back to.
                if (i == viewPager.getCurrentItem()) {
                    tabTitle.setTextColor(getResources().getColor(R.color.LightBlue));
                } else {
                    tabTitle.setTextColor(getResources().getColor(R.color.DarkWhite));
                }
            }
            initialized = true;
        }
        // A new listener is set on every start, even when coloring is skipped, replacing the
        // previous one.
        tabStrip.setOnPageChangeListener(new TabPageChangeListener(this));
    }

}
