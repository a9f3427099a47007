// Stand-in for AMap's Circle (com.amap.api:3dmap 8.0.0 is served, but its native renderer does not load on a JVM): a circle on the map.
package com.amap.api.maps.model;

public final class Circle {
    final CircleOptions options;

    public Circle(CircleOptions options) { this.options = options; }
}
