/*
 * Scroll-to-top button handler: jumps the page's list to row 0, the banner header.
 */
package com.obrotor.android.me;

import android.view.View;

class ChannelScrollTopListener implements View.OnClickListener {
	final AmountPage fragment;

	ChannelScrollTopListener(AmountPage fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.listView.setSelection(0);
	}
}
