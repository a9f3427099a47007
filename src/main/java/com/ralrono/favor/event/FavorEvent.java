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

    public FavorEvent(int i,PoiInfo poiInfo) {
        this.tag = i;
        this.poiInfo = poiInfo;
    }
    /**
     * The poiInfo field stays null for events built with this constructor, so getPoiInfo returns
     * null.
     */
    public FavorEvent(int i) {
        this.tag = i;
    }


    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

}
