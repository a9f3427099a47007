// Stand-in for AMap's MarkerOptions (com.amap.api:3dmap 8.0.0 is served, but its native renderer does not load on a JVM): a marker's position and icon.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
}
