// Stand-in for Baidu Map SDK's TransitRouteResult (BaiduMapSDK search, not served; only walking routes are asked for).
package com.baidu.mapapi.search.route;

public class TransitRouteResult {
}
