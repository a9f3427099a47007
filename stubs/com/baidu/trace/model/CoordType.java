// Stand-in for Baidu's trace CoordType (BaiduTraceSDK, not served).
package com.baidu.trace.model;

public enum CoordType { bd09ll, gcj02, wgs84 }
