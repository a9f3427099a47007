// Stand-in for Baidu's TraceLocation (BaiduTraceSDK, not served): a real-time position answer.
package com.baidu.trace.model;

public class TraceLocation {
    private final String message;

    public TraceLocation(String message) { this.message = message; }

    public String getMessage() { return message; }
}
