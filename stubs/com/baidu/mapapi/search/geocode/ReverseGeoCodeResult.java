// Stand-in for Baidu Map SDK's ReverseGeoCodeResult (BaiduMapSDK search, not served): a point's address and nearby places.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    private final LatLng location;
    private final String address;
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(LatLng location, String address, List<PoiInfo> poiList) {
        this.location = location;
        this.address = address;
        this.poiList = poiList;
        // In this stub an empty POI list alone sets RESULT_NOT_FOUND, even when an address is
        // given.
        if (poiList.isEmpty()) error = ERRORNO.RESULT_NOT_FOUND;
    }

    public LatLng getLocation() { return location; }

    public String getAddress() { return address; }

    public List<PoiInfo> getPoiList() { return poiList; }
}
