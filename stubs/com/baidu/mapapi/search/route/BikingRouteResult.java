// Stand-in for Baidu Map SDK's BikingRouteResult (BaiduMapSDK search, not served; only walking routes are asked for).
package com.baidu.mapapi.search.route;

public class BikingRouteResult {
}
