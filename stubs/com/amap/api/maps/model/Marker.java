// Stand-in for AMap's Marker (com.amap.api:3dmap 8.0.0 is served, but its native renderer does not load on a JVM): a marker on the map, its position and icon.
package com.amap.api.maps.model;

public final class Marker {
    private LatLng position;
    private BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }

    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
}
