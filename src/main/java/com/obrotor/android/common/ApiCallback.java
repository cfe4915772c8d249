package com.obrotor.android.common;

import com.obrotor.android.api.BaseResponse;

import cz.msebera.android.httpclient.Header;

/**
 * Receives the outcome of an ApiClient request on the main thread.
 */
public interface ApiCallback {

    /**
     * The answer reports success.
     */
    void onSuccess(BaseResponse response);

    /**
     * The answer reports an error; its message says which.
     */
    void onError(BaseResponse response);

    /**
     * No usable answer: an HTTP error, no connection or an answer that can't be read.
     */
    void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);
}
