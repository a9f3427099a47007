// Stand-in for Baidu Map SDK's ReverseGeoCodeOption (BaiduMapSDK search, not served): the point to describe.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;
    int radius = 1000;

    public ReverseGeoCodeOption location(LatLng location) { this.location = location; return this; }

    public ReverseGeoCodeOption newVersion(int version) { return this; }

    public ReverseGeoCodeOption radius(int radius) { this.radius = radius; return this; }
}
