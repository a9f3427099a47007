package com.bridatra.bjwl.zhuge;

import org.json.JSONObject;

/**
 * 诸葛IO基本信息定义
 */
public abstract class BaseZhugeTrack {
    /**
     * 事件名
     */
    protected String mEventName;

    /**
     * 事件 对象
     */
    protected JSONObject mEventObject;

    /**
     * 追踪事件 ，封装事件信息
     */
    protected void track() {
    }

    /**
     * 诸葛IO 启动追踪事件
     */
    protected void startTrack() {
    }

    /**
     * 诸葛IO 结束追踪事件
     */
    protected void endTrack() {
    }

    /**
     * 初始化事件名
     *
     * @param eventName 事件名
     */
    protected void initTrackActionName(String eventName) {
        // The name is only stored here. The base hooks track, startTrack and endTrack have empty
        // bodies.
        mEventName = eventName;
    }


}
