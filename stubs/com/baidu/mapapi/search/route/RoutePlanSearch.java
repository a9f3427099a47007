// Stand-in for Baidu Map SDK's RoutePlanSearch (BaiduMapSDK search, not served; no routing service here): a walking search
// answers, on the main thread, with one straight line from start to end.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;
import java.util.Collections;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() { return new RoutePlanSearch(); }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) { this.listener = listener; }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        OnGetRoutePlanResultListener l = listener;
        if (l == null || option.from == null || option.to == null) return false;
        WalkingRouteResult result = new WalkingRouteResult(Collections.singletonList(new WalkingRouteLine(option.from.location, option.to.location)));
        new Handler(Looper.getMainLooper()).post(() -> l.onGetWalkingRouteResult(result));
        return true;
    }

    public void destroy() { listener = null; }
}
