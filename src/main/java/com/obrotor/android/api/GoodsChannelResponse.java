/*
 * Wraps the single goods model returned for a channel, which GoodsChannelCallback passes straight
 * to the page's goods adapter.
 */
package com.obrotor.android.api;

import com.obrotor.android.model.GoodsChannelModel;

public class GoodsChannelResponse extends BaseResponse {
	private GoodsChannelModel result;

	public GoodsChannelModel getResult() {
		return result;
	}

	public void setResult(GoodsChannelModel result) {
		this.result = result;
	}
}
