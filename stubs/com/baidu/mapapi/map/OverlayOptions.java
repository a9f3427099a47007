// Stand-in for Baidu Map SDK's OverlayOptions (BaiduMapSDK, not served; no map renderer here): what an overlay is made from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
