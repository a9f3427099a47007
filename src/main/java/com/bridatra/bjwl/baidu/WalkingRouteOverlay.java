package com.bridatra.bjwl.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.bridatra.bjwl.R;

/**
 * The rider's walking route on the order map: a marker where it starts and one at the building it
 * ends at. The order state is kept with it.
 */
public class WalkingRouteOverlay {
    private final BaiduMap mBaiduMap;
    private final String mState;
    private WalkingRouteLine mRouteLine;

    public WalkingRouteOverlay(BaiduMap baiduMap, String state) {
        this.mBaiduMap = baiduMap;
        this.mState = state;
    }

    public void setData(WalkingRouteLine routeLine) {
        this.mRouteLine = routeLine;
    }

    public void addToMap() {
        if (mRouteLine == null) return;
        mBaiduMap.addOverlay(new MarkerOptions().position(mRouteLine.getStarting())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_loc_start)).title(mState));
        mBaiduMap.addOverlay(new MarkerOptions().position(mRouteLine.getTerminal())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_loc_building)));
    }
}
