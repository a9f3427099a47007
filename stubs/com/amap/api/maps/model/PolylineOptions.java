// Stand-in for AMap's PolylineOptions (com.amap.api:3dmap 8.0.0 is served, but its native renderer does not load on a JVM): a line's points and look.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color;
    float width = 10;
    boolean gradient;
    BitmapDescriptor texture;

    public PolylineOptions add(LatLng point) { points.add(point); return this; }

    public PolylineOptions addAll(Iterable<LatLng> all) { for (LatLng p : all) points.add(p); return this; }

    public PolylineOptions color(int color) { this.color = color; return this; }

    public PolylineOptions width(float width) { this.width = width; return this; }

    public PolylineOptions useGradient(boolean useGradient) { gradient = useGradient; return this; }

    public PolylineOptions setCustomTexture(BitmapDescriptor texture) { this.texture = texture; return this; }
}
