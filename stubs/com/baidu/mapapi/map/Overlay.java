// Stand-in for Baidu Map SDK's Overlay (BaiduMapSDK, not served; no map renderer here): one thing put on the map.
package com.baidu.mapapi.map;

public class Overlay {
    private final BaiduMap map;
    final OverlayOptions options;

    Overlay(BaiduMap map, OverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() { map.overlays.remove(this); }
}
