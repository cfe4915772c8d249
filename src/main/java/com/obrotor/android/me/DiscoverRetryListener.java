/*
 * Retry button handler: swaps the error layout for the progress wheel and requests the discover
 * banners again through the callback's fragment.
 */
package com.obrotor.android.me;

import android.view.View;

class DiscoverRetryListener implements View.OnClickListener {
	final DiscoverCallback callback;

	DiscoverRetryListener(DiscoverCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.fragment.progressWheel.setVisibility(View.VISIBLE);
		callback.fragment.errorLayout.setVisibility(View.GONE);
		callback.fragment.loadBanners();
	}
}
