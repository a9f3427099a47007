// Stand-in for Baidu Map SDK's BitmapDescriptorFactory (BaiduMapSDK, not served; no map renderer here): makes icons.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(resourceId); }
}
