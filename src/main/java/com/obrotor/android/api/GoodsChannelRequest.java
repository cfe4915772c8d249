/*
 * Request for a channel's goods at "/goods/channel", carrying the channel number and a cid; pages
 * built by TabPagerAdapter send cid 0.
 */
package com.obrotor.android.api;

public class GoodsChannelRequest extends BaseRequest {
	private int cid;
	private int channel;

	@Override
	public String getApiUrl() {
		return "/goods/channel";
	}

	public int getChannel() {
		return channel;
	}

	public int getCid() {
		return cid;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}
}
