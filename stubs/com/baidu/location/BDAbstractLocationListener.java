// Stand-in for Baidu's BDAbstractLocationListener (BaiduMapSDK_Location, not served): hears positions.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
