/*
 * Verifies how ApiUtils.subscribeCommon delivers a Retrofit call's outcome to an IPresent. A
 * success envelope reaches onSuccess with its result. A failure envelope or an HTTP error reaches
 * onFail with the status code and the server's message. Each test registers a handler on the test
 * server, builds a Retrofit client on ApiUtils.encryptionClient(), and waits for the first
 * callback to be recorded in calls. The last test also checks that the token stored under
 * "userAuthInfo" is sent as the bearer credential.
 */
package com.example.commonlibrary.net;

import static org.junit.Assert.assertEquals;

import com.example.commonlibrary.base.LibBaseApplication;

import com.example.commonlibrary.bean.ResponseModel;
import com.example.commonlibrary.global.ApiCache;
import com.example.commonlibrary.mvp.IPresent;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import server.Resp;
import testutil.AppTest;

@Config(application = LibBaseApplication.class)
public class ApiUtilsTest extends AppTest {
    /**
     * A single endpoint is declared so the callback path can be tested apart from any real API.
     * The server handler registered in each test decides the reply.
     */
    interface Api {
        @GET("/t/goods")
        Call<ResponseModel> goods();
    }

    /**
     * Each callback appends a line here. Tests read index 0, the first outcome delivered.
     */
    private final List<String> calls = new ArrayList<>();
    private final IPresent present = new IPresent() {
        @Override
        public void onSuccess(int what, Object data) {
            // The success result must be a JSON object, so the cast to Map holds, and its "name"
            // field goes into the line.
            calls.add("success " + what + " " + ((Map<?, ?>) data).get("name"));
        }

        @Override
        public void onFail(int what, int status, String msg) {
            calls.add("fail " + what + " " + status + " " + msg);
        }
    };

    private void request(int what) {
        // The host in the base URL is not the test server. encryptionClient() still makes the
        // request reach the server's handlers, as ServerSettingTest shows.
        Api api = new Retrofit.Builder().baseUrl("https://api.shop.example").client(ApiUtils.encryptionClient())
                .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
        ApiUtils.subscribeCommon(what, api.goods(), present);
        // The result arrives asynchronously, so the test blocks until a callback has added a line.
        waitFor(() -> !calls.isEmpty());
    }

    @Test
    public void succeedEnvelopeReachesOnSuccessWithTheResult() {
        server.on("GET", "/t/goods", r -> Resp.ok(Map.of("name", "apple")));
        request(1000);
        assertEquals("success 1000 apple", calls.get(0));
    }

    @Test
    public void failedEnvelopeReachesOnFailWithItsMessage() {
        server.on("GET", "/t/goods", r -> Resp.fail("GOODS.404", "商品不存在"));
        request(1001);
        // A failure envelope still comes with HTTP 200, so status is 200 and the message is the
        // envelope's text.
        assertEquals("fail 1001 200 商品不存在", calls.get(0));
    }

    @Test
    public void httpErrorReachesOnFailWithTheHttpCode() {
        server.on("GET", "/t/goods", r -> Resp.http(401, Map.of("errorCode", "SYS.0006", "errorMessage", "登录已过期")));
        request(1002);
        // On a non-2xx reply the HTTP code (401) is passed as the status. The message is taken
        // from the error body's errorMessage.
        assertEquals("fail 1002 401 登录已过期", calls.get(0));
    }

    @Test
    public void signedInRequestsCarryTheUsersBearerToken() {
        // The token is issued by the server for user 42 and stored as the app stores a signed-in
        // session.
        ApiCache.getInstance().putString("userAuthInfo", "{\"access_token\":\"" + server.data().token(42) + "\"}");
        Long[] user = new Long[1];
        server.on("GET", "/t/goods", r -> {
            // The handler records which user the server resolved from the request's token.
            user[0] = r.userId();
            return Resp.ok(Map.of("name", "pear"));
        });
        try {
            request(1003);
        } finally {
            // The stored session is removed even if the request fails, so later tests start signed
            // out.
            ApiCache.getInstance().removeString("userAuthInfo");
        }
        assertEquals("success 1003 pear", calls.get(0));
        assertEquals(Long.valueOf(42), user[0]);
    }
}
