// Stand-in for Baidu's trace LatLng (BaiduTraceSDK, not served): a recorded point.
package com.baidu.trace.model;

public class LatLng {
    private final double latitude, longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }
}
