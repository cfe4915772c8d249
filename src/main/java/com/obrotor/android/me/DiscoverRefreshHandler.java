/*
 * Pull-to-refresh handler for DiscoverFragment: a pull reloads the banners, DiscoverCallback ends
 * the animation, and pulling is allowed only when the list cannot scroll further up.
 */
package com.obrotor.android.me;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class DiscoverRefreshHandler implements PtrHandler {
	final DiscoverFragment fragment;

	DiscoverRefreshHandler(DiscoverFragment f) {
		this.fragment = f;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		fragment.loadBanners();
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}
}
