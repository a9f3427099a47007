// Stand-in for AMap's SmoothMoveMarker (com.amap.api:3dmap 8.0.0 is served, but its native renderer does not load on a JVM): moves a marker along the
// points, from first to last, over the total duration (seconds).
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private final AMap map;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private BitmapDescriptor descriptor;
    private Marker marker;
    private int totalSeconds = 10;

    public SmoothMoveMarker(AMap map) { this.map = map; }

    public void setDescriptor(BitmapDescriptor descriptor) { this.descriptor = descriptor; }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
    }

    public void setTotalDuration(int seconds) { totalSeconds = seconds; }

    public void startSmoothMove() {
        if (points.isEmpty()) return;
        marker = map.addMarker(new MarkerOptions().position(points.get(0)).icon(descriptor));
        long step = totalSeconds * 1000L / Math.max(1, points.size() - 1);
        for (int i = 1; i < points.size(); i++) {
            LatLng p = points.get(i);
            main.postDelayed(() -> marker.setPosition(p), step * i);
        }
    }

    public void stopMove() { main.removeCallbacksAndMessages(null); }

    public void destroy() {
        stopMove();
        marker = null;
    }
}
