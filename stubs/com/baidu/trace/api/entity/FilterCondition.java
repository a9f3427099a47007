// Stand-in for Baidu's FilterCondition (BaiduTraceSDK, not served): entity names and activity time to list.
package com.baidu.trace.api.entity;

import java.util.List;

public class FilterCondition {
    public void setEntityNames(List<String> entityNames) { }

    public void setActiveTime(long activeTime) { }
}
