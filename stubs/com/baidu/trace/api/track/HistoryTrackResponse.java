// Stand-in for Baidu's HistoryTrackResponse (BaiduTraceSDK, not served): the points of a track.
package com.baidu.trace.api.track;

import java.util.List;

public class HistoryTrackResponse {
    private final List<TrackPoint> points;

    public HistoryTrackResponse(List<TrackPoint> points) { this.points = points; }

    public List<TrackPoint> getTrackPoints() { return points; }

    public TrackPoint getStartPoint() { return points.isEmpty() ? null : points.get(0); }

    public TrackPoint getEndPoint() { return points.isEmpty() ? null : points.get(points.size() - 1); }
}
