// Stand-in for Baidu's trace ProcessOption (BaiduTraceSDK, not served): how the service would clean a track (raw points here).
package com.baidu.trace.model;

public class ProcessOption {
    public void setNeedDenoise(boolean need) { }

    public void setNeedVacuate(boolean need) { }

    public void setNeedMapMatch(boolean need) { }

    public void setRadiusThreshold(int radius) { }

    public void setTransportMode(TransportMode mode) { }
}
