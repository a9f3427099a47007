// Stand-in for Baidu's OnEntityListener (BaiduTraceSDK, not served).
package com.baidu.trace.api.entity;

import com.baidu.trace.model.TraceLocation;

public abstract class OnEntityListener {
    public void onEntityListCallback(EntityListResponse response) { }

    public void onReceiveLocation(TraceLocation location) { }
}
