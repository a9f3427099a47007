// Stand-in for Baidu Map SDK's BaiduMap (BaiduMapSDK, not served; no map renderer here): keeps the overlays, camera and location layer the app sets; it reports itself loaded, and each camera change to the status listener, on the main thread. Nothing is drawn.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus.Builder().build();
    private OnMapStatusChangeListener statusListener;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private InfoWindow infoWindow;
    private int mapType = MAP_TYPE_NORMAL;

    BaiduMap(MapView view) { this.view = view; }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.apply(status);
        MapStatus s = status;
        OnMapStatusChangeListener l = statusListener;
        if (l != null) {
            main.post(() -> {
                l.onMapStatusChangeStart(s);
                l.onMapStatusChangeStart(s, 3);
                l.onMapStatusChange(s);
                l.onMapStatusChangeFinish(s);
            });
        }
    }

    public MapStatus getMapStatus() { return status; }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) { statusListener = listener; }

    /**
     * Each call posts the callback to run at once, since nothing loads here; the SDK calls it only
     * when its map has finished loading.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) { main.post(callback::onMapLoaded); }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) { myLocationConfiguration = configuration; }

    public void setMyLocationData(MyLocationData data) { myLocationData = data; }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = new Overlay(this, options);
        overlays.add(o);
        return o;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions o : options) added.add(addOverlay(o));
        return added;
    }

    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public void setMapType(int type) { mapType = type; }

    public void showInfoWindow(InfoWindow window) { infoWindow = window; }

    public Projection getProjection() { return new Projection(status, view.getWidth(), view.getHeight()); }
}
