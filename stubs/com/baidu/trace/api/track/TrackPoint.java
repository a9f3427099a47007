// Stand-in for Baidu's TrackPoint (BaiduTraceSDK, not served): one recorded point and its time (seconds).
package com.baidu.trace.api.track;

import com.baidu.trace.model.LatLng;

public class TrackPoint {
    private final LatLng location;
    private final long locTime;

    public TrackPoint(LatLng location, long locTime) {
        this.location = location;
        this.locTime = locTime;
    }

    public LatLng getLocation() { return location; }

    public long getLocTime() { return locTime; }
}
