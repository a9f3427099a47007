// Stand-in for Baidu Map SDK's BitmapDescriptor (BaiduMapSDK, not served; no map renderer here): an icon, by drawable resource.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    int resourceId;

    BitmapDescriptor(int resourceId) { this.resourceId = resourceId; }

    public void recycle() { resourceId = 0; }
}
