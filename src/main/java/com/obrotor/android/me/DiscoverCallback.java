/*
 * Applies the discover banner response to DiscoverFragment, ending the pull-to-refresh animation
 * in every case. A transport failure hides the list, shows the error layout and arms the retry
 * button; success replaces the adapter data and shows list and footer; a server error keeps the
 * list as it was and toasts the server message.
 */
package com.obrotor.android.me;

import android.view.View;

import cz.msebera.android.httpclient.Header;

import com.obrotor.android.api.BannerDiscoverResponse;
import com.obrotor.android.api.BaseResponse;
import com.obrotor.android.common.ApiCallback;
import com.obrotor.android.util.ToastUtil;

class DiscoverCallback implements ApiCallback {
	final DiscoverFragment fragment;

	DiscoverCallback(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		fragment.refreshLayout.refreshComplete();
		fragment.progressWheel.setVisibility(View.GONE);
		fragment.listView.setVisibility(View.GONE);
		fragment.errorLayout.setVisibility(View.VISIBLE);
		// A new listener replaces the previous one on each failure, so one tap starts one reload.
		fragment.retryButton.setOnClickListener(new DiscoverRetryListener(this));
	}

	@Override
	public void onSuccess(BaseResponse response) {
		BannerDiscoverResponse r = (BannerDiscoverResponse) response;
		fragment.bannerAdapter.setData(r.getResult());
		fragment.bannerAdapter.notifyDataSetChanged();
		fragment.refreshLayout.refreshComplete();
		fragment.progressWheel.setVisibility(View.GONE);
		fragment.errorLayout.setVisibility(View.GONE);
		fragment.listView.setVisibility(View.VISIBLE);
		fragment.footerLayout.setVisibility(View.VISIBLE);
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
