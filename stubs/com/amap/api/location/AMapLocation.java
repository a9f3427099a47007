// Stand-in for AMap's AMapLocation (com.amap.api:location, whose served client delivers nothing on a JVM): a successful GPS fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final AMapLocationQualityReport report = new AMapLocationQualityReport();

    AMapLocation(double latitude, double longitude) {
        super("gps");
        setLatitude(latitude);
        setLongitude(longitude);
        setAccuracy(10f);
        setTime(System.currentTimeMillis());
    }

    public int getErrorCode() { return 0; }

    public String getErrorInfo() { return "success"; }

    public AMapLocationQualityReport getLocationQualityReport() { return report; }
}
