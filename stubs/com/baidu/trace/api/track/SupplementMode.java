// Stand-in for Baidu's trace SupplementMode (BaiduTraceSDK, not served).
package com.baidu.trace.api.track;

public enum SupplementMode { no_supplement, straight, driving, riding, walking }
