/*
 * Holds the banner list returned for a channel; ChannelBannerCallback shows only its first entry
 * and hides the header when the list is empty.
 */
package com.obrotor.android.api;

import com.obrotor.android.model.BannerModel;

import java.util.List;

public class BannerChannelResponse extends BaseResponse {
	private List<BannerModel> result;

	public List<BannerModel> getResult() {
		return result;
	}

	public void setResult(List<BannerModel> result) {
		this.result = result;
	}
}
