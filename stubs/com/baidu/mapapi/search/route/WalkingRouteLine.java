// Stand-in for Baidu Map SDK's WalkingRouteLine (BaiduMapSDK search, not served): one walking route, its ends and length in metres.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

public class WalkingRouteLine {
    private final LatLng starting, terminal;

    WalkingRouteLine(LatLng starting, LatLng terminal) {
        this.starting = starting;
        this.terminal = terminal;
    }

    public LatLng getStarting() { return starting; }

    public LatLng getTerminal() { return terminal; }

    public int getDistance() { return (int) Math.round(DistanceUtil.getDistance(starting, terminal)); }
}
