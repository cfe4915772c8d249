/*
 * Common base for API requests: the constructor fills the device and app fields from ConfigUtil,
 * the platform name "android" and a timestamp. Each subclass adds its own parameters and names its
 * endpoint through getApiUrl. The values are captured when the request is built, so a request
 * built earlier keeps the values of that moment.
 */
package com.obrotor.android.api;

import com.obrotor.android.util.ConfigUtil;

abstract public class BaseRequest {
	private String android_id;
	private String imei;
	private String platform;
	private String network;
	private String sdk;
	private String c;
	private String version;
	private long t;

	public BaseRequest() {
		setAndroid_id(ConfigUtil.getAndroidId());
		setImei(ConfigUtil.getImei());
		setPlatform("android");
		setSdk(ConfigUtil.getSdk());
		setC(ConfigUtil.getAppKey());
		setVersion(ConfigUtil.getVersion());
		setNetwork(ConfigUtil.getNetwork());
		// Unix time in whole seconds, e.g. 1234567890123 ms becomes 1234567890.
		setT(System.currentTimeMillis() / 1000);
	}

	public String getAndroid_id() {
		return android_id;
	}

	/**
	 * Returns the endpoint path each subclass targets, e.g. "/goods/channel".
	 */
	abstract public String getApiUrl();

	public String getC() {
		return c;
	}

	public String getImei() {
		return imei;
	}

	public String getNetwork() {
		return network;
	}

	public String getPlatform() {
		return platform;
	}

	public String getSdk() {
		return sdk;
	}

	public long getT() {
		return t;
	}

	public String getVersion() {
		return version;
	}

	public void setAndroid_id(String android_id) {
		this.android_id = android_id;
	}

	public void setC(String c) {
		this.c = c;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setNetwork(String network) {
		this.network = network;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setSdk(String sdk) {
		this.sdk = sdk;
	}

	public void setT(long t) {
		this.t = t;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
