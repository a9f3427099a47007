/*
 * Provides the shared setup for the promotion, canteen and take-along tests. Before each test it
 * signs in user 13800138000 and fills the app cache with school 10101's data, copied from the
 * server's schools table, as the home page would. Its helpers reach the server directly over HTTP
 * (another user's token, raw API calls, a saved address). They also drive common screens: the
 * order-submit confirmation, TextView reads and ListView rows. Tests that call confirm must call
 * saveAddress first, because confirm waits for that address text.
 */
package com.bridatra.bjwl.promo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.order.OrderSubmitActivity;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;

import testutil.AppTest;

/** Promotions, canteen and take-along as user 13800138000 of school 10101, against the server stand-in. */
public abstract class PromoCase extends AppTest {
    /**
     * Holds the access token of the signed-in user. It is read once per test after loginAs, and it
     * is the token call() and saveAddress() use.
     */
    protected String me;

    @Before
    public void signedInAtSchool() throws Exception {
        // Sign-in must come first: UserAuthInfo is read on the next line, and the cached values
        // below are keyed to this session.
        loginAs("13800138000");
        me = com.bridatra.bjwl.login.bean.UserAuthInfo.getUserAuthInfo().getAccess_token();
        // what the home page keeps of the chosen school
        ApiCache.getInstance().putString("schoolStr", ApiCache.gson.toJson(server.data().row("schools", "id", "10101")));
        ApiCache.getInstance().putString("schoolId", "10101");
        ApiCache.getInstance().putString("schoolName", "京西大学");
        // This stores the enabled pay ways as a JSON array string; the app reads it back from the
        // cache.
        ApiCache.getInstance().putString("payArray", "[\"WECHAT\",\"ALIPAY\"]");
    }

    /** A token of another user, signed in through the stand-in's SMS code. */
    protected String tokenOf(String phone) throws Exception {
        // The code is first requested so the server records it in smsCodes. It is then read
        // straight from that table, and no SMS is involved. If the login reply has no
        // access_token, the result is the string "null", because String.valueOf receives a null
        // Object.
        OkHttpClient http = new OkHttpClient();
        // Only the side effect matters here, so the response is closed at once to release the
        // connection.
        http.newCall(new Request.Builder().url(server.url() + "/admin/member_v2/sms").post(new FormBody.Builder().add("phone", phone).build()).build()).execute().close();
        String code = String.valueOf(server.data().row("smsCodes", "phone", phone).get("code"));
        try (okhttp3.Response r = http.newCall(new Request.Builder().url(server.url() + "/auth/oauth/member/mobile")
                .post(new FormBody.Builder().add("mobile", phone).add("code", code).build()).build()).execute()) {
            return String.valueOf(ApiCache.gson.fromJson(r.body().string(), Map.class).get("access_token"));
        }
    }

    /**
     * Sends a request with a bearer token and parses the JSON reply into a Map. Gson turns JSON
     * numbers into Double, so callers go through Number or String.valueOf.
     */
    protected Map<?, ?> call(String token, String method, String path, String json) throws Exception {
        // OkHttp rejects a body on GET and requires one on POST. A null json therefore means no
        // body for GET, and an empty byte body for every other method.
        RequestBody body = json == null ? (method.equals("GET") ? null : RequestBody.create(new byte[0])) : RequestBody.create(json, MediaType.parse("application/json"));
        Request req = new Request.Builder().url(server.url() + path).header("Authorization", "Bearer " + token).method(method, body).build();
        try (okhttp3.Response r = new OkHttpClient().newCall(req).execute()) {
            return ApiCache.gson.fromJson(r.body().string(), Map.class);
        }
    }

    /** The signed-in user's default address in building 7 of school 10101. */
    protected void saveAddress() throws Exception {
        // The address is marked default, in school 10101 and building bd2. The room text "301室" is
        // what confirm() waits for.
        call(me, "POST", "/data/user/address/save", "{\"name\":\"小青\",\"tel\":\"13800138000\",\"address\":\"301室\",\"schoolId\":\"10101\",\"buildingId\":\"bd2\",\"isDefault\":true}");
    }

    /** The submit screen a promotion hands over to: once it shows the address, the user confirms. */
    protected OrderSubmitActivity confirm(Intent handedOver) throws Exception {
        // The submit screen loads the default address and the delivery ways asynchronously, and
        // the confirm button is only pressed once both are present.
        OrderSubmitActivity a = launch(OrderSubmitActivity.class, handedOver);
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.text_address).contains("301室"));
        androidx.recyclerview.widget.RecyclerView ways = a.findViewById(R.id.delivery_tab_recycle_view);
        // Clicking confirm before the delivery tabs are bound would submit with no delivery way
        // chosen. The wait on a non-empty adapter prevents that.
        waitFor(() -> ways.getAdapter() != null && ways.getAdapter().getItemCount() > 0);
        click(a.findViewById(R.id.btn_confirm));
        return a;
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A passed null convertView makes the adapter inflate and bind a fresh row each call. That row
     * is detached from the list, but its click listeners are set as the adapter sets them.
     */
    protected View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

}
