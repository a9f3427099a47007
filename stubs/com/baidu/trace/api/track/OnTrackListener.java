// Stand-in for Baidu's OnTrackListener (BaiduTraceSDK, not served).
package com.baidu.trace.api.track;

public abstract class OnTrackListener {
    public void onHistoryTrackCallback(HistoryTrackResponse response) { }
}
