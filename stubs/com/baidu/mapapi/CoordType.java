// Stand-in for Baidu Map SDK's CoordType (BaiduMapSDK, not served; no map renderer here): the coordinate systems.
package com.baidu.mapapi;

public enum CoordType { BD09LL, GCJ02 }
