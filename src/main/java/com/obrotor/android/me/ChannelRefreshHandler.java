/*
 * Pull-to-refresh handler for AmountPage: a pull reloads the goods and then the banner, and is
 * allowed only when the list cannot scroll further up.
 */
package com.obrotor.android.me;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ChannelRefreshHandler implements PtrHandler {
	final AmountPage fragment;

	ChannelRefreshHandler(AmountPage fragment) {
		this.fragment = fragment;
	}

	/**
	 * The goods callback, not the banner one, ends the refresh animation.
	 */
	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// refresh goods list
		fragment.loadGoods();
		// refresh banner
		fragment.loadBanner();
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}
}
