// Stand-in for Baidu's trace TransportMode (BaiduTraceSDK, not served).
package com.baidu.trace.model;

public enum TransportMode { driving, riding, walking }
