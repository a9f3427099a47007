/*
 * Bus event holding an integer tag, returned by the overridden getTag, and an optional map PoiInfo
 * that only the two-argument constructor sets; otherwise it stays null.
 */
package com.ralrono.favor.event;

import com.baidu.mapapi.search.core.PoiInfo;
import com.example.commonlibrary.event.IBus;

public class FavorEvent extends IBus.AbsEvent{

    private int tag;

    @Override
    public int getTag() {
        return tag;
    }

    private PoiInfo poiInfo;

    public FavorEvent(int tag,PoiInfo poiInfo) {
        this.tag = tag;
        this.poiInfo = poiInfo;
    }
    public FavorEvent(int tag) {
        this.tag = tag;
    }


    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

}
