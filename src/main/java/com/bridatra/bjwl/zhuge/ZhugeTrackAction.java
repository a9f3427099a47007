/*
 * Each override only calls the BaseZhugeTrack version, so subclasses such as ZhugeTrackActionImpl
 * inherit those base hooks unchanged and can call them publicly.
 */
package com.bridatra.bjwl.zhuge;

import java.util.Map;

/**
 * Track 基本行为
 */
public class ZhugeTrackAction extends BaseZhugeTrack {

    public void initTrack(Map<String,String> params){
        //定义初始化参数
    }

    @Override
    public void track() {
        super.track();
    }

    @Override
    public void startTrack() {
        super.startTrack();
    }

    @Override
    public void endTrack() {
        super.endTrack();
    }

    @Override
    public void initTrackActionName(String eventName) {
        super.initTrackActionName(eventName);
    }
}
