/*
 * Turns a request object into GET parameters, sends them to DG_URL plus the request's path, and
 * reports the answer to an ApiCallback. The body is parsed into the Response class found by name.
 * A parse error or empty body goes to onFailure, status STATUS_OK goes to onSuccess, and any other
 * status goes to onError. The HTTP client and Gson are static, so every call shares them.
 */
package com.obrotor.android.common;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.obrotor.android.api.BaseRequest;
import com.obrotor.android.api.BaseResponse;
import com.obrotor.android.util.ConfigUtil;

import java.io.IOException;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * Sends every field of a request to the server at DG_URL and reads the answer into the response
 * class that pairs with the request by name (BannerChannelRequest gives BannerChannelResponse).
 */
public class ApiClient {

    /**
     * The library hands every request one shared HttpContext, where concurrent requests then read
     * each other's connection; each request here gets a context of its own over the shared one.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext,
                HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
            // BasicHttpContext with a parent gives this request its own attribute map, while
            // lookups it cannot answer still fall through to the shared context.
            return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext), uriRequest, contentType,
                    responseHandler, context);
        }
    };
    /**
     * One Gson does both jobs: it turns requests into fields and reads answers into responses.
     */
    private static final Gson gson = new Gson();

    public static void request(Context context, final BaseRequest request, final ApiCallback callback) {
        RequestParams params = new RequestParams();
        // Each top-level field becomes one parameter named after the field. Gson leaves out null
        // fields by default, so an unset field is not sent. getAsString needs a primitive, so a
        // nested object or array field throws here, before anything is sent.
        for (Map.Entry<String, JsonElement> field : gson.toJsonTree(request).getAsJsonObject().entrySet()) {
            params.put(field.getKey(), field.getValue().getAsString());
        }
        String url = "http://" + ConfigUtil.getValue("DG_URL") + request.getApiUrl();
        client.get(context, url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                BaseResponse response;
                try {
                    // Replaces every "Request" in the full class name, package included, so the
                    // response class must sit in the same package under the matching name. If it
                    // is missing, ClassNotFoundException reaches onFailure.
                    Class<?> type = Class.forName(request.getClass().getName().replace("Request", "Response"));
                    // The body is decoded as UTF-8. Malformed JSON throws, so it also ends in
                    // onFailure.
                    response = (BaseResponse) gson.fromJson(new String(responseBody, "UTF-8"), type);
                } catch (Exception e) {
                    // Parse errors go through this handler's own onFailure, so they reach the
                    // callback the same way as HTTP errors; the return stops the unset response
                    // from being read.
                    onFailure(statusCode, headers, responseBody, e);
                    return;
                }
                // Gson returns null for an empty body, so that case counts as a failure rather
                // than a success.
                if (response == null) {
                    onFailure(statusCode, headers, responseBody, new IOException("empty answer"));
                } else if (response.getStatus() == BaseResponse.STATUS_OK) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Passes the HTTP status, headers, raw body and error straight through, so the
                // callback can tell an HTTP error from a parse error.
                callback.onFailure(statusCode, headers, responseBody, error);
            }
        });
    }
}
