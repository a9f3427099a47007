// Stand-in for AMap's UiSettings (com.amap.api:3dmap 8.0.0 is served, but its native renderer does not load on a JVM): the map's control switches.
package com.amap.api.maps;

public class UiSettings {
    private boolean myLocationButton, zoomControls = true, compass;

    public boolean isMyLocationButtonEnabled() { return myLocationButton; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }

    public boolean isZoomControlsEnabled() { return zoomControls; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    public boolean isCompassEnabled() { return compass; }

    public void setCompassEnabled(boolean enabled) { compass = enabled; }
}
