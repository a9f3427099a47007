/*
 * Network helpers for the presenters. encryptionClient builds a single shared OkHttp client that
 * adds the bearer token and applies ServerSetting. subscribeCommon runs a Retrofit call and sorts
 * each outcome into IPresent's onSuccess or onFail. deliver posts every callback to the main
 * thread and drops it if the presenter's view is gone. errorMessage pulls an error envelope out of
 * the body of a non-2xx response.
 */
package com.example.commonlibrary.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.example.commonlibrary.bean.ResponseModel;
import com.example.commonlibrary.bean.UserAuthInfo;
import com.example.commonlibrary.global.ApiCache;
import com.example.commonlibrary.mvp.IPresent;
import com.example.commonlibrary.mvp.XPresent;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiUtils {
    /** onFail status when no answer came back (no connection, unreadable answer). */
    private static final int HTTP_NETWORK_ERROR = -200;
    /**
     * An envelope status must equal this exactly for a call to count as a success.
     */
    private static final String SUCCEED = "SUCCEED";
    /**
     * Created on the first call under the class lock and shared by every later caller.
     */
    private static OkHttpClient client;

    /** The client of the app's signed-in requests: bearer token of the cached userAuthInfo, and the setting. */
    public static synchronized OkHttpClient encryptionClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        // The token is read on every request, so signing in or out takes effect
                        // without rebuilding the client.
                        String token = accessToken();
                        if (!TextUtils.isEmpty(token)) {
                            // header replaces any Authorization value already on the request. A
                            // missing or empty token sends no header.
                            builder.header("Authorization", "Bearer " + token);
                        }
                        return chain.proceed(builder.build());
                    })
                    .addInterceptor(ServerSetting.interceptor())
                    .build();
        }
        return client;
    }

    private static String accessToken() {
        // A missing or empty "userAuthInfo" entry means no token is sent.
        String json = ApiCache.getInstance().getString("userAuthInfo");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        UserAuthInfo info = ApiCache.gson.fromJson(json, UserAuthInfo.class);
        return info == null ? null : info.getAccess_token();
    }

    /**
     * Runs the call and answers on the main thread: a SUCCEED envelope → onSuccess(what, result); a failed
     * envelope → onFail(what, HTTP code, errorMessage); an HTTP error → onFail(what, HTTP code, the body's
     * errorMessage or the HTTP message); no answer → onFail(what, HTTP_NETWORK_ERROR, "网络异常").
     */
    @SuppressWarnings("unchecked")
    public static void subscribeCommon(int what, Call<? extends ResponseModel> call, IPresent present) {
        Handler main = new Handler(Looper.getMainLooper());
        ((Call<ResponseModel>) call).enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> c, Response<ResponseModel> response) {
                ResponseModel body = response.body();
                // Success needs all three: a 2xx code, a body, and status "SUCCEED". Example: a
                // 200 with status "FAIL" goes to onFail with code 200 and the envelope's
                // errorMessage.
                if (response.isSuccessful() && body != null && SUCCEED.equals(body.getStatus())) {
                    deliver(main, present, () -> present.onSuccess(what, body.getResult()));
                } else {
                    // The body is non-null only for 2xx responses, so error responses are read
                    // from errorBody instead.
                    String msg = body != null ? body.getErrorMessage() : errorMessage(response.errorBody());
                    // Example: a 500 whose body has no errorMessage falls back to the HTTP reason
                    // phrase, such as "Internal Server Error".
                    String text = TextUtils.isEmpty(msg) ? response.message() : msg;
                    deliver(main, present, () -> present.onFail(what, response.code(), text));
                }
            }

            @Override
            public void onFailure(Call<ResponseModel> c, Throwable t) {
                // Covers connection failures and answers that could not be converted; these carry
                // no HTTP code, so HTTP_NETWORK_ERROR stands in.
                deliver(main, present, () -> present.onFail(what, HTTP_NETWORK_ERROR, "网络异常"));
            }
        });
    }

    private static String errorMessage(ResponseBody errorBody) {
        try {
            // string() consumes the body. Any failure, including a body that is not JSON, gives
            // null, which makes subscribeCommon fall back to the HTTP message.
            ResponseModel model = ApiCache.gson.fromJson(errorBody.string(), ResponseModel.class);
            return model == null ? null : model.getErrorMessage();
        } catch (Exception e) {
            return null;
        }
    }

    /** Skips presenters whose screen is gone. */
    private static void deliver(Handler main, IPresent present, Runnable r) {
        main.post(() -> {
            // The check runs when the callback runs on the main thread, not when the answer
            // arrives, so a screen destroyed in between is skipped. An IPresent that is not an
            // XPresent is always called.
            if (!(present instanceof XPresent) || ((XPresent<?>) present).hasV()) {
                r.run();
            }
        });
    }
}
