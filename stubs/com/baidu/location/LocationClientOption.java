// Stand-in for Baidu's LocationClientOption (BaiduMapSDK_Location, not served): the client's settings; only the interval and
// coordinate type matter here.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    String coorType = "gcj02";
    int scanSpan;

    public void setCoorType(String coorType) { this.coorType = coorType; }

    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }

    /**
     * This setter and the others below it ignore their argument in this stub, whereas Baidu's
     * class keeps each setting for the client.
     */
    public void setIsNeedAddress(boolean need) { }

    public void setOpenGps(boolean open) { }

    public void setLocationMode(LocationMode mode) { }

    public void setIgnoreKillProcess(boolean ignore) { }

    public void SetIgnoreCacheException(boolean ignore) { }

    public void setNeedDeviceDirect(boolean need) { }

    public void setLocationNotify(boolean notify) { }

    public void setIsNeedLocationDescribe(boolean need) { }

    public void setIsNeedLocationPoiList(boolean need) { }
}
