/*
 * Turns a checked radio button into a tab switch. Each of the five button ids maps to a tab index
 * from 0 to 4, which is stored in selectedTab; the title is then set from tabTitles, and selectTab
 * shows that tab.
 */
package com.obrotor.android.activity;

import android.widget.RadioGroup;

import com.obrotor.android.R;

class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    MainTabCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.gd_tab_btn_0:
                activity.selectedTab = 0;
                break;
            case R.id.gd_tab_btn_1:
                activity.selectedTab = 1;
                break;
            case R.id.gd_tab_btn_2:
                activity.selectedTab = 2;
                break;
            case R.id.gd_tab_btn_3:
                activity.selectedTab = 3;
                break;
            case R.id.gd_tab_btn_4:
                activity.selectedTab = 4;
                break;
            default:
                // An unknown id leaves selectedTab as it was, so the previous tab is applied
                // again.
                break;
        }

        activity.titleView.setText(activity.tabTitles.get(activity.selectedTab));
        activity.selectTab(activity.selectedTab);
    }
}
