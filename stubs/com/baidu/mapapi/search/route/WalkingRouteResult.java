// Stand-in for Baidu Map SDK's WalkingRouteResult (BaiduMapSDK search, not served): the routes found.
package com.baidu.mapapi.search.route;

import java.util.List;

public class WalkingRouteResult {
    private final List<WalkingRouteLine> routeLines;

    WalkingRouteResult(List<WalkingRouteLine> routeLines) { this.routeLines = routeLines; }

    public List<WalkingRouteLine> getRouteLines() { return routeLines; }
}
