// Stand-in for Baidu Map SDK's Projection (BaiduMapSDK, not served; no map renderer here): map points to screen pixels (Web Mercator around the camera centre).
package com.baidu.mapapi.map;

import android.graphics.Point;
import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final MapStatus status;
    private final int width, height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    private static double[] world(LatLng p, double scale) {
        double siny = Math.sin(Math.toRadians(p.latitude));
        return new double[]{(p.longitude / 360 + 0.5) * scale, (0.5 - Math.log((1 + siny) / (1 - siny)) / (4 * Math.PI)) * scale};
    }

    public Point toScreenLocation(LatLng point) {
        double scale = 256 * Math.pow(2, status.zoom);
        double[] c = world(status.target, scale), p = world(point, scale);
        return new Point((int) Math.round(width / 2.0 + p[0] - c[0]), (int) Math.round(height / 2.0 + p[1] - c[1]));
    }
}
