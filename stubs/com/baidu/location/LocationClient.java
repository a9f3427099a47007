// Stand-in for Baidu's LocationClient (BaiduMapSDK_Location, not served; no positioning here). It delivers, on the main
// thread, the position of the system property bjwl.location = "lat,lng" (default "39.9990,116.3260"): once per start(), and
// again every scanSpan ms while started when scanSpan >= 1000, like the real client; "lat,lng;lat,lng;..." is a track that
// successive fixes walk through, staying at its last point.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private int fix;
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            String[] track = System.getProperty("bjwl.location", "39.9990,116.3260").split(";");
            String[] p = track[Math.min(fix++, track.length - 1)].split(",");
            BDLocation location = new BDLocation(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()), option.coorType);
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            if (started && option.scanSpan >= 1000) main.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) { }

    public void registerLocationListener(BDAbstractLocationListener listener) { listeners.add(listener); }

    public void unregisterLocationListener(BDAbstractLocationListener listener) { listeners.remove(listener); }

    public void setLocOption(LocationClientOption option) { this.option = option; }

    public void start() {
        main.removeCallbacks(deliver);
        started = true;
        main.post(deliver);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(deliver);
    }
}
