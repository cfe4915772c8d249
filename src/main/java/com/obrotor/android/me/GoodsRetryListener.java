/*
 * Retry button handler for a channel page: shows the progress wheel, hides the error layout and
 * reloads only the goods, not the banner.
 */
package com.obrotor.android.me;

import android.view.View;

class GoodsRetryListener implements View.OnClickListener {
	final GoodsChannelCallback callback;

	GoodsRetryListener(GoodsChannelCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.fragment.progressWheel.setVisibility(View.VISIBLE);
		callback.fragment.errorLayout.setVisibility(View.GONE);
		callback.fragment.loadGoods();
	}
}
