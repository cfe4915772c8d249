/*
 * Request for the discover banners at "/banner/discover", carrying only the shared device fields.
 */
package com.obrotor.android.api;

public class BannerDiscoverRequest extends BaseRequest {
	@Override
	public String getApiUrl() {
		return "/banner/discover";
	}
}
