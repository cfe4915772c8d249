package com.obrotor.android.api;

/**
 * Status and message that every answer carries; any status but STATUS_OK reports an error.
 */
public class BaseResponse {
	public static final int STATUS_OK = 0;

	private int status;
	private String message;

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}
}
