package com.obrotor.android.model;

import java.io.Serializable;

/**
 * One goods row as the server sends it; source_id arrives encoded (see SourceIdCodec).
 */
public class GoodsModel implements Serializable {
	private String title;
	private String img;
	private String price;
	private String url;
	private String source_name;
	private String source_id;

	public String getImg() {
		return img;
	}

	public String getPrice() {
		return price;
	}

	public String getSource_id() {
		return source_id;
	}

	public String getSource_name() {
		return source_name;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
