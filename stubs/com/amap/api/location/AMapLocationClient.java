// Stand-in for AMap's AMapLocationClient (com.amap.api:location 5.5.0 is served, but delivers no position on a JVM and leaves a
// thread running). It delivers, on the main thread, the position of the system property bjwl.location = "lat,lng" (default
// "39.9990,116.3260") on startLocation() and every interval ms until stopLocation(); "lat,lng;lat,lng;..." is a track that
// successive fixes walk through, staying at its last point.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private int fix;
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            String[] track = System.getProperty("bjwl.location", "39.9990,116.3260").split(";");
            String[] p = track[Math.min(fix++, track.length - 1)].split(",");
            AMapLocation location = new AMapLocation(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()));
            for (AMapLocationListener l : new ArrayList<>(listeners)) l.onLocationChanged(location);
            if (started) main.postDelayed(this, option.getInterval());
        }
    };

    public AMapLocationClient(Context context) { }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void setLocationListener(AMapLocationListener listener) { if (!listeners.contains(listener)) listeners.add(listener); }

    public void unRegisterLocationListener(AMapLocationListener listener) { listeners.remove(listener); }

    public void startLocation() {
        main.removeCallbacks(deliver);
        started = true;
        main.post(deliver);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }
}
