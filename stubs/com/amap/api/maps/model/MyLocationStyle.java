// Stand-in for AMap's MyLocationStyle (com.amap.api:3dmap 8.0.0 is served, but its native renderer does not load on a JVM): how the own position is shown.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    int strokeColor, radiusFillColor, type;
    float strokeWidth;
    long interval = 1000;

    public MyLocationStyle strokeColor(int color) { strokeColor = color; return this; }

    public MyLocationStyle radiusFillColor(int color) { radiusFillColor = color; return this; }

    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }

    public MyLocationStyle strokeWidth(float width) { strokeWidth = width; return this; }

    public MyLocationStyle interval(long interval) { this.interval = interval; return this; }
}
