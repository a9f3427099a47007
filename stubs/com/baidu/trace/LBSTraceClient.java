// Stand-in for Baidu's LBSTraceClient (BaiduTraceSDK, not served; no trace service here). While gathering it records the
// position of the system property bjwl.location (see com.baidu.location.LocationClient) every gather interval; history queries
// answer with the points recorded in the asked time. Callbacks arrive on the main thread (none without a listener).
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.EntityListResponse;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.OnTraceListener;
import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    private static final List<TrackPoint> recorded = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int gatherSeconds = 5, fix;
    private final Runnable gather = new Runnable() {
        @Override
        public void run() {
            // Each gather tick takes the next semicolon-separated "lat,lng" point of the property
            // and then holds the last one: with two points, tick one reads index 0 and every later
            // tick reads index 1. The real client reads the device's position instead.
            String[] track = System.getProperty("bjwl.location", "39.9990,116.3260").split(";");
            String[] p = track[Math.min(fix++, track.length - 1)].split(",");
            synchronized (recorded) {
                recorded.add(new TrackPoint(new LatLng(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())), System.currentTimeMillis() / 1000));
            }
            main.postDelayed(this, gatherSeconds * 1000L);
        }
    };

    public LBSTraceClient(Context context) { }

    /**
     * Only the gather interval is kept, with a floor of 1 second; packInterval is ignored.
     */
    public void setInterval(int gatherInterval, int packInterval) { gatherSeconds = Math.max(1, gatherInterval); }

    public void startTrace(Trace trace, OnTraceListener listener) {
        if (listener != null) main.post(() -> listener.onStartTraceCallback(0, "成功"));
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        if (listener != null) main.post(() -> listener.onStopTraceCallback(0, "成功"));
    }

    public void startGather(OnTraceListener listener) {
        main.removeCallbacks(gather);
        main.post(gather);
        if (listener != null) main.post(() -> listener.onStartGatherCallback(0, "成功"));
    }

    public void stopGather(OnTraceListener listener) {
        main.removeCallbacks(gather);
        if (listener != null) main.post(() -> listener.onStopGatherCallback(0, "成功"));
    }

    public void queryHistoryTrack(HistoryTrackRequest request, OnTrackListener listener) {
        List<TrackPoint> points = new ArrayList<>();
        synchronized (recorded) {
            // Points are picked by time alone from the list that every client in the process
            // shares; the entity and processing options are ignored.
            for (TrackPoint t : recorded) if (t.getLocTime() >= request.startTime && t.getLocTime() <= request.endTime) points.add(t);
        }
        main.post(() -> listener.onHistoryTrackCallback(new HistoryTrackResponse(points)));
    }

    public void queryEntityList(EntityListRequest request, OnEntityListener listener) {
        main.post(() -> listener.onEntityListCallback(new EntityListResponse("成功")));
    }
}
