/*
 * Applies the channel banner response to AmountPage's header: a failure, a server error or an
 * empty list hides both the header layout and its image, while a non-empty list shows the first
 * banner and makes it clickable. It never ends the pull-to-refresh animation; GoodsChannelCallback
 * does that.
 */
package com.obrotor.android.me;

import android.view.View;

import cz.msebera.android.httpclient.Header;

import com.obrotor.android.api.BannerChannelResponse;
import com.obrotor.android.api.BaseResponse;
import com.obrotor.android.common.ApiCallback;
import com.obrotor.android.util.ImageLoader;

class ChannelBannerCallback implements ApiCallback {
	final AmountPage fragment;

	ChannelBannerCallback(AmountPage fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		fragment.bannerLayout.setVisibility(View.GONE);
		fragment.bannerImage.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(BaseResponse response) {
		BannerChannelResponse r = (BannerChannelResponse) response;
		if (r.getResult().size() == 0) {
			fragment.bannerLayout.setVisibility(View.GONE);
			fragment.bannerImage.setVisibility(View.GONE);
		} else {
			// Only the first banner is used; it is stored on the page because BannerClickListener
			// reads it from there.
			fragment.banner = r.getResult().get(0);
			ImageLoader.displayImage(fragment.banner.getImg(), fragment.bannerImage);
			fragment.bannerLayout.setVisibility(View.VISIBLE);
			fragment.bannerImage.setVisibility(View.VISIBLE);

			fragment.bannerImage.setOnClickListener(new BannerClickListener(this));
		}
	}

	@Override
	public void onError(BaseResponse response) {
		fragment.bannerLayout.setVisibility(View.GONE);
		fragment.bannerImage.setVisibility(View.GONE);
	}
}
