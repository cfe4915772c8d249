package com.obrotor.android.model;

import java.util.List;

/**
 * The goods of one channel, in the order the list shows them.
 */
public class GoodsChannelModel {
	private List<GoodsModel> goods;

	public List<GoodsModel> getGoods() {
		return goods;
	}
}
