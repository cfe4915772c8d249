/*
 * Drives ApiClient.request against the local AppServer under Robolectric and checks which
 * ApiCallback method each kind of answer reaches. Each test starts its own server only when it
 * needs one, and stopServer shuts it down afterwards, so the no-connection case works by sending
 * before any server is started. The send helper blocks, through pumpUntil, until the Outcome
 * recorder has seen a callback. The first test then reads AppServer.lastQueries to see the fields
 * that actually reached the server.
 */
package com.obrotor.android.common;

import static com.obrotor.android.TestSupport.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrotor.android.TestSupport;
import com.obrotor.android.api.BaseRequest;
import com.obrotor.android.api.BaseResponse;
import com.obrotor.android.api.GoodsChannelRequest;
import com.obrotor.android.api.GoodsChannelResponse;
import com.obrotor.android.model.GoodsModel;
import com.obrotor.android.util.SourceIdCodec;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import cz.msebera.android.httpclient.Header;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Null until a test starts the server; stopServer skips it then.
     */
    HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of zero stops the server without waiting for open exchanges to finish.
            server.stop(0);
        }
    }

    /** A request for any path of the server; its answer is read as a PageResponse. */
    public static class PageRequest extends BaseRequest {
        /**
         * Marked transient so it stays out of the request's serialized fields; it only supplies
         * the address through getApiUrl.
         */
        final transient String path;

        PageRequest(String path) {
            this.path = path;
        }

        @Override
        public String getApiUrl() {
            return path;
        }
    }

    public static class PageResponse extends BaseResponse {
    }

    /**
     * Records which of the three callbacks fired. kind stays null until one does, and send polls
     * on that. response is set only by onSuccess and onError, and statusCode only by onFailure.
     */
    static class Outcome implements ApiCallback {
        String kind;
        BaseResponse response;
        int statusCode;

        @Override
        public void onSuccess(BaseResponse response) {
            kind = "success";
            this.response = response;
        }

        @Override
        public void onError(BaseResponse response) {
            kind = "error";
            this.response = response;
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            kind = "failure";
            this.statusCode = statusCode;
        }
    }

    Outcome send(BaseRequest request) throws InterruptedException {
        Outcome outcome = new Outcome();
        ApiClient.request(RuntimeEnvironment.getApplication(), request, outcome);
        // Keeps waiting until a callback has set kind, so send returns only after the answer or
        // the failure has arrived.
        pumpUntil(() -> outcome.kind != null);
        return outcome;
    }

    @Test
    public void aRequestCarriesTheCommonFieldsAndItsOwnAndItsAnswerComesBackAsItsResponse() throws Exception {
        server = TestSupport.startServer();
        GoodsChannelRequest request = new GoodsChannelRequest();
        request.setChannel(2);
        request.setCid(11);
        Outcome outcome = send(request);
        // AppServer keeps the decoded query of the last call to each API path, so this map is
        // exactly what the client sent to /goods/channel.
        Map<String, String> sent = AppServer.lastQueries.get("/goods/channel");
        assertEquals("2", sent.get("channel"));
        assertEquals("11", sent.get("cid"));
        assertEquals("android", sent.get("platform"));
        assertEquals("35", sent.get("sdk"));
        assertEquals("obrotor-android", sent.get("c"));
        assertEquals("1.0", sent.get("version"));
        // t must equal the value the request object itself holds, not merely be present.
        assertEquals(String.valueOf(request.getT()), sent.get("t"));
        // These fields are checked only for presence, not for value.
        assertTrue(sent.keySet().containsAll(java.util.Arrays.asList("android_id", "imei", "network")));

        assertEquals("success", outcome.kind);
        GoodsModel goods = ((GoodsChannelResponse) outcome.response).getResult().getGoods().get(0);
        assertEquals("加厚抽纸整箱", goods.getTitle());
        // AppServer Base64-encodes each source_id before sending it, so SourceIdCodec must turn
        // the received value back into the id held in data.json.
        assertEquals("520000000011", new String(new SourceIdCodec().decode(goods.getSource_id()), "UTF-8"));
    }

    @Test
    public void anErrorAnswerGoesToOnErrorWithItsMessage() throws Exception {
        server = TestSupport.startServer();
        GoodsChannelRequest request = new GoodsChannelRequest();
        request.setChannel(9);
        Outcome outcome = send(request);
        assertEquals("error", outcome.kind);
        // No goods in the server's data belong to channel 9. AppServer therefore answers with
        // status 1 and a message naming the channel, and that answer reaches onError rather than
        // onFailure.
        assertEquals("没有这个频道: 9", outcome.response.getMessage());
    }

    @Test
    public void noConnectionAnHttpErrorAndAnUnreadableAnswerGoToOnFailure() throws Exception {
        // No server is running yet, so the connection itself fails.
        assertEquals("failure", send(new PageRequest("/banner/discover")).kind);
        server = TestSupport.startServer();
        // AppServer answers a path it does not serve with 404 and an empty body.
        Outcome missing = send(new PageRequest("/nothing"));
        assertEquals("failure", missing.kind);
        assertEquals(404, missing.statusCode);
        // The help page comes back as HTML with status 200, so this failure comes from a body that
        // does not read as a response, not from the transport.
        Outcome page = send(new PageRequest("/wap/help"));
        assertEquals("failure", page.kind);
        assertEquals(200, page.statusCode);
    }
}
