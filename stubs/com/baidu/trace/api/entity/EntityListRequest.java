// Stand-in for Baidu's EntityListRequest (BaiduTraceSDK, not served): which entities to list.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.CoordType;

public class EntityListRequest {
    public EntityListRequest(int tag, long serviceId, FilterCondition filter, CoordType coordType, int pageIndex, int pageSize) { }
}
