package com.example.commonlibrary.net;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The setting: system property bjwl.server (e.g. http://127.0.0.1:43123), read at request time. When set,
 * every request keeps its path and query and goes to that scheme://host:port; unset, nothing changes.
 */
public final class ServerSetting {
    public static final String PROPERTY = "bjwl.server";

    private ServerSetting() {
    }

    public static Interceptor interceptor() {
        return chain -> {
            Request request = chain.request();
            HttpUrl target = target();
            if (target == null) {
                return chain.proceed(request);
            }
            return chain.proceed(request.newBuilder().url(redirect(request.url(), target)).build());
        };
    }

    /** For hosts given as strings; a bare host (no scheme) becomes the target's host:port. */
    public static String url(String original) {
        HttpUrl target = target();
        if (target == null || original == null) {
            return original;
        }
        HttpUrl url = HttpUrl.parse(original);
        return url == null ? target.host() + ":" + target.port() : redirect(url, target).toString();
    }

    private static HttpUrl redirect(HttpUrl url, HttpUrl target) {
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    private static HttpUrl target() {
        String value = System.getProperty(PROPERTY);
        return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
    }
}
