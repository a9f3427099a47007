// Stand-in for Baidu Map SDK's GeoCoder (BaiduMapSDK search, not served; no geocoding service here): a reverse geocode answers,
// on the main thread, with the asked point, the nearest named place's address (Places) and that place with the others
// within the asked radius, nearest first.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.utils.DistanceUtil;
import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() { return new GeoCoder(); }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) { this.listener = listener; }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        OnGetGeoCoderResultListener l = listener;
        if (l == null || option.location == null) return false;
        List<PoiInfo> all = Places.byDistance(option.location), near = new ArrayList<>();
        for (PoiInfo p : all) if (near.isEmpty() || DistanceUtil.getDistance(option.location, p.location) <= option.radius) near.add(p);
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, near.isEmpty() ? "" : near.get(0).address, near);
        new Handler(Looper.getMainLooper()).post(() -> l.onGetReverseGeoCodeResult(result));
        return true;
    }

    public void destroy() { listener = null; }
}
