// Stand-in for Baidu Map SDK's GeoCoder (BaiduMapSDK search, not served; no geocoding service here): a reverse geocode answers,
// on the main thread, with the asked point, its coordinates as the address text and no nearby places.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Locale;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() { return new GeoCoder(); }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) { this.listener = listener; }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        OnGetGeoCoderResultListener l = listener;
        if (l == null || option.location == null) return false;
        String address = String.format(Locale.US, "%.6f,%.6f", option.location.latitude, option.location.longitude);
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, address, new ArrayList<>());
        new Handler(Looper.getMainLooper()).post(() -> l.onGetReverseGeoCodeResult(result));
        return true;
    }

    public void destroy() { listener = null; }
}
