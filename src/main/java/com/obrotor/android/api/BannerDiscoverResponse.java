/*
 * Holds the banner list returned for the discover page; DiscoverCallback hands the whole list to
 * the fragment's banner adapter.
 */
package com.obrotor.android.api;

import com.obrotor.android.model.BannerModel;

import java.util.List;

public class BannerDiscoverResponse extends BaseResponse {
	private List<BannerModel> result;

	public List<BannerModel> getResult() {
		return result;
	}

	public void setResult(List<BannerModel> result) {
		this.result = result;
	}
}
