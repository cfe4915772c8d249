/*
 * Applies the goods response to AmountPage, ending the pull-to-refresh animation in every case. A
 * transport failure hides the list, shows the error layout and arms the retry button; success
 * hands the result to GoodsAdapter, shows list and footer and records the load time; a server
 * error keeps the list and toasts the server message.
 */
package com.obrotor.android.me;

import android.view.View;

import cz.msebera.android.httpclient.Header;

import com.obrotor.android.api.BaseResponse;
import com.obrotor.android.api.GoodsChannelResponse;
import com.obrotor.android.common.ApiCallback;
import com.obrotor.android.util.SettingsStore;
import com.obrotor.android.util.ToastUtil;

class GoodsChannelCallback implements ApiCallback {
	final AmountPage fragment;

	GoodsChannelCallback(AmountPage fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		fragment.refreshLayout.refreshComplete();
		fragment.progressWheel.setVisibility(View.GONE);
		fragment.listView.setVisibility(View.GONE);
		fragment.errorLayout.setVisibility(View.VISIBLE);
		// Rebinding on each failure replaces the earlier listener, so a tap reloads the goods
		// once.
		fragment.retryButton.setOnClickListener(new GoodsRetryListener(this));
	}

	@Override
	public void onSuccess(BaseResponse response) {
		GoodsChannelResponse r = (GoodsChannelResponse) response;
		fragment.goodsAdapter.setData(r.getResult());
		fragment.goodsAdapter.notifyDataSetChanged();
		fragment.refreshLayout.refreshComplete();
		fragment.progressWheel.setVisibility(View.GONE);
		fragment.errorLayout.setVisibility(View.GONE);
		fragment.listView.setVisibility(View.VISIBLE);
		fragment.footerLayout.setVisibility(View.VISIBLE);

		// remember when this channel was last loaded
		if (fragment.channel > 0) {
			// Seconds are stored under "GOODS_CHANNEL_" plus the channel, e.g. "GOODS_CHANNEL_3",
			// the key TabPageChangeListener reads; channel 0 stores nothing.
			long now = System.currentTimeMillis() / 1000;
			SettingsStore.getInstance().putLong("GOODS_CHANNEL_" + fragment.channel, now);
		}
	}

	@Override
	public void onError(BaseResponse response) {
		fragment.refreshLayout.refreshComplete();
		fragment.progressWheel.setVisibility(View.GONE);
		fragment.errorLayout.setVisibility(View.GONE);
		fragment.listView.setVisibility(View.VISIBLE);
		ToastUtil.show(response.getMessage());
	}
}
