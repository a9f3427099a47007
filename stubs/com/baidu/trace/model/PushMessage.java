// Stand-in for Baidu's trace PushMessage (BaiduTraceSDK, not served): a message the service pushes (none here).
package com.baidu.trace.model;

public class PushMessage {
}
