// Stand-in for Baidu's HistoryTrackRequest (BaiduTraceSDK, not served): the time range of a track (seconds).
package com.baidu.trace.api.track;

import com.baidu.trace.model.ProcessOption;

public class HistoryTrackRequest {
    public long startTime, endTime;

    public HistoryTrackRequest(int tag, long serviceId, String entityName) { }

    public void setStartTime(long startTime) { this.startTime = startTime; }

    public void setEndTime(long endTime) { this.endTime = endTime; }

    public void setProcessed(boolean processed) { }

    public void setProcessOption(ProcessOption option) { }

    public void setSupplementMode(SupplementMode mode) { }
}
