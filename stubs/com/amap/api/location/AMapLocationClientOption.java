// Stand-in for AMap's AMapLocationClientOption (com.amap.api:location, whose served client delivers nothing on a JVM): the
// client's settings; only the interval matters here.
package com.amap.api.location;

/**
 * Plain settings holder; the stub client reads only the interval, 2000 ms by default.
 */
public class AMapLocationClientOption {
    /**
     * Only Hight_Accuracy, unlike AMap, which also offers Battery_Saving and Device_Sensors.
     */
    public enum AMapLocationMode { Hight_Accuracy }

    public enum AMapLocationPurpose { Sport }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private AMapLocationPurpose locationPurpose;
    private long interval = 2000;
    private boolean gpsFirst, needAddress = true, onceLocationLatest;

    public AMapLocationMode getLocationMode() { return locationMode; }

    public void setLocationMode(AMapLocationMode mode) { locationMode = mode; }

    public AMapLocationPurpose getLocationPurpose() { return locationPurpose; }

    public void setLocationPurpose(AMapLocationPurpose purpose) { locationPurpose = purpose; }

    public long getInterval() { return interval; }

    public void setInterval(long interval) { this.interval = interval; }

    public boolean isGpsFirst() { return gpsFirst; }

    public void setGpsFirst(boolean gpsFirst) { this.gpsFirst = gpsFirst; }

    public boolean isNeedAddress() { return needAddress; }

    public void setNeedAddress(boolean needAddress) { this.needAddress = needAddress; }

    public boolean isOnceLocationLatest() { return onceLocationLatest; }

    public void setOnceLocationLatest(boolean latest) { onceLocationLatest = latest; }
}
