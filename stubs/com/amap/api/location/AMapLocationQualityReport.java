// Stand-in for AMap's AMapLocationQualityReport (com.amap.api:location, whose served client delivers nothing on a JVM): a fix's GPS state.
package com.amap.api.location;

public class AMapLocationQualityReport {
    public static final int GPS_STATUS_OK = 0, GPS_STATUS_NOGPSPROVIDER = 1, GPS_STATUS_OFF = 2, GPS_STATUS_MODE_SAVING = 3,
            GPS_STATUS_NOGPSPERMISSION = 4;

    public int getGpsStatus() { return GPS_STATUS_OK; }
}
