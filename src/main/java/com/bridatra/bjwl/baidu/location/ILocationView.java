/*
 * Callback through which a view receives Baidu map location results.
 */
package com.bridatra.bjwl.baidu.location;

import com.baidu.mapapi.map.MyLocationData;

public interface ILocationView {

    /**
     * 定位结果
     */
    void onLocationResult(MyLocationData data);
}
