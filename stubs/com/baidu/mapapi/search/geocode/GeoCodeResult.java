// Stand-in for Baidu Map SDK's GeoCodeResult (BaiduMapSDK search, not served): a forward geocode's answer (never asked for).
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
