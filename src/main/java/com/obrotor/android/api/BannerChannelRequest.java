/*
 * Request for one channel's banner, sent to "/banner/channel" with the channel number the caller
 * sets.
 */
package com.obrotor.android.api;

public class BannerChannelRequest extends BaseRequest {
	private int channel;

	@Override
	public String getApiUrl() {
		return "/banner/channel";
	}

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}
}
