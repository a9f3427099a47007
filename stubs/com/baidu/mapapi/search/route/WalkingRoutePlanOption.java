// Stand-in for Baidu Map SDK's WalkingRoutePlanOption (BaiduMapSDK search, not served): start and end of a walk.
package com.baidu.mapapi.search.route;

public class WalkingRoutePlanOption {
    PlanNode from, to;

    public WalkingRoutePlanOption from(PlanNode from) { this.from = from; return this; }

    public WalkingRoutePlanOption to(PlanNode to) { this.to = to; return this; }
}
