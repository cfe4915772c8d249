package com.obrotor.android.model;

/**
 * A banner: its image, and the page and title that a tap opens.
 */
public class BannerModel {
	private String img;
	private String url;
	private String title;

	public String getImg() {
		return img;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
