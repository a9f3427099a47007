/*
 * Tests that ServerSetting redirects requests made through ApiUtils.encryptionClient() to the test
 * server, keeping path and query. It also checks that ServerSetting.url rewrites an address the
 * same way. When the system property named by ServerSetting.PROPERTY is cleared, both are left
 * unchanged.
 */
package com.example.commonlibrary.net;

import static org.junit.Assert.assertEquals;

import com.example.commonlibrary.base.LibBaseApplication;

import org.junit.Test;
import org.robolectric.annotation.Config;

import okhttp3.Request;
import okhttp3.Response;
import server.Resp;
import testutil.AppTest;

@Config(application = LibBaseApplication.class)
public class ServerSettingTest extends AppTest {

    private Response get(String url) throws Exception {
        // The response is returned open, and each caller closes it with try-with-resources.
        return ApiUtils.encryptionClient().newCall(new Request.Builder().url(url).build()).execute();
    }

    @Test
    public void setRedirectsEveryRequestKeepingPathAndQuery() throws Exception {
        // The handler echoes the id query parameter back, so a 200 reply shows the request reached
        // this route.
        server.on("GET", "/selective/selGoods/searchById", r -> Resp.ok(r.param("id")));
        try (Response response = get("https://api.shop.example/selective/selGoods/searchById?id=7")) {
            assertEquals(200, response.code());
            // The final request URL is the test server's base plus the original path and query,
            // not the original host.
            assertEquals(server.url() + "/selective/selGoods/searchById?id=7", response.request().url().toString());
        }
        assertEquals("GET /selective/selGoods/searchById?id=7", server.log.get(0));
        // Only scheme, host and port are replaced. The path "/up" and query "x=1" of the upload
        // address are kept.
        assertEquals(server.url() + "/up?x=1", ServerSetting.url("https://upload.example.com/up?x=1"));
    }

    @Test
    public void unsetLeavesRequestsAlone() throws Exception {
        String direct = server.url() + "/ping?a=b";
        // With the property cleared, neither the client nor ServerSetting.url rewrites anything.
        System.clearProperty(ServerSetting.PROPERTY);
        server.on("GET", "/ping", r -> Resp.ok("pong"));
        try (Response response = get(direct)) {
            assertEquals(direct, response.request().url().toString());
        }
        assertEquals("https://upload.example.com/up", ServerSetting.url("https://upload.example.com/up"));
    }
}
