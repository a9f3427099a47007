// Stand-in for Baidu Map SDK's MapStatusUpdate (BaiduMapSDK, not served; no map renderer here): a change of the camera; a null part is kept as it was.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    private final LatLng target;
    private final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus apply(MapStatus s) { return new MapStatus(target != null ? target : s.target, zoom != null ? zoom : s.zoom); }
}
