// Stand-in for AMap's Polyline (com.amap.api:3dmap 8.0.0 is served, but its native renderer does not load on a JVM): a line on the map, with the points it had when added.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;

    public Polyline(PolylineOptions options) { points = new ArrayList<>(options.points); }

    public List<LatLng> getPoints() { return points; }
}
