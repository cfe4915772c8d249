/*
 * Supplies PriceTabFragment's pager with one AmountPage per title, creating each on demand and
 * caching it in the shared pages array that TabPageChangeListener reads.
 */
package com.obrotor.android.me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

class TabPagerAdapter extends FragmentPagerAdapter {
	final PriceTabFragment tabs;

	public TabPagerAdapter(PriceTabFragment tabs, FragmentManager fm) {
		super(fm);
		this.tabs = tabs;
	}

	@Override
	public int getCount() {
		return PriceTabFragment.titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		// Wraps the index into the titles range, e.g. with 4 titles position 5 becomes 1.
		position = position % PriceTabFragment.titles.length;
		AmountPage fragment = tabs.pages[position];
		if (fragment == null) {
			// Page i gets channel i + 1 and cid 0, matching the key TabPageChangeListener builds
			// from position + 1.
			fragment = new AmountPage(position + 1, 0);
			tabs.pages[position] = fragment;
		}
		return fragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A page the child fragment manager kept or restored skips getItem, so its slot is filled
		// here.
		Object page = super.instantiateItem(container, position);
		tabs.pages[position] = (AmountPage) page;
		return page;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return PriceTabFragment.titles[position % PriceTabFragment.titles.length];
	}
}
