/*
 * On page selection in PriceTabFragment's pager, highlights the selected tab label and
 * auto-refreshes that page when its goods are stale.
 */
package com.obrotor.android.me;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.obrotor.android.R;
import com.obrotor.android.util.SettingsStore;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final PriceTabFragment tabs;

	TabPageChangeListener(PriceTabFragment tabs) {
		this.tabs = tabs;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Each tab child is cast to TextView; child i takes the dark primary color when it equals
		// position, the tab color otherwise.
		for (int i = 0; i < tabs.tabLayout.getChildCount(); i++) {
			TextView tv = (TextView) tabs.tabLayout.getChildAt(i);
			if (i == position) {
				tv.setTextColor(tabs.getResources().getColor(R.color.colorPrimaryDark));
			} else {
				tv.setTextColor(tabs.getResources().getColor(R.color.textTab));
			}
		}

		// refresh the selected page when its goods were loaded more than 15 minutes ago
		AmountPage f = tabs.pages[position];
		// Page p shows channel p + 1; with no stored time the default Long.MAX_VALUE makes the
		// difference negative, so no refresh. E.g. stored 1000, now 1901: 901 > 900 refreshes, now
		// 1900 does not.
		long refreshTime = SettingsStore.getInstance().getLong("GOODS_CHANNEL_" + (position + 1), Long.MAX_VALUE);
		long now = System.currentTimeMillis() / 1000;
		if (f != null && now - refreshTime > 60 * 15) {
			f.refreshLayout.autoRefresh();
		}

	}
}
