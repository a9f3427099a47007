// Stand-in for AMap's AMapLocationListener (com.amap.api:location, whose served client delivers nothing on a JVM): hears positions.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
