/*
 * Scroll-to-top button handler for the discover list: jumps to row 0.
 */
package com.obrotor.android.me;

import android.view.View;

class DiscoverScrollTopListener implements View.OnClickListener {
	final DiscoverFragment fragment;

	DiscoverScrollTopListener(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.listView.setSelection(0);
	}
}
