/*
 * Opens the banner's url in WebViewActivity with its title, reading the banner from the page at
 * click time so the most recently received banner is the one opened.
 */
package com.obrotor.android.me;

import android.content.Intent;
import android.view.View;

import com.obrotor.android.activity.WebViewActivity;

class BannerClickListener implements View.OnClickListener {
	final ChannelBannerCallback callback;

	BannerClickListener(ChannelBannerCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(callback.fragment.getActivity(), WebViewActivity.class);
		intent.putExtra("url", callback.fragment.banner.getUrl());
		intent.putExtra("title", callback.fragment.banner.getTitle());
		callback.fragment.startActivity(intent);
	}
}
