// Stand-in for AMap's AMap (com.amap.api:3dmap 8.0.0 is served, but its native renderer does not load on a JVM): keeps the camera, overlays and settings;
// turning the location layer on activates the LocationSource (off deactivates it); a screenshot is the view as drawn (blank).
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Object> overlays = new ArrayList<>();
    private CameraUpdate camera = CameraUpdateFactory.zoomTo(10);
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;

    AMap(MapView view) { this.view = view; }

    public UiSettings getUiSettings() { return uiSettings; }

    public void setLocationSource(LocationSource source) { locationSource = source; }

    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }

    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        // The listener handed to the source drops every location it gets, so the map never shows
        // the position, unlike AMap, which draws the my-location marker from what the source
        // reports.
        if (enabled) locationSource.activate(location -> { });
        else locationSource.deactivate();
    }

    public void moveCamera(CameraUpdate update) { camera = update; }

    /**
     * The change takes effect at once with no animation, while AMap moves the camera there over
     * time.
     */
    public void animateCamera(CameraUpdate update) { camera = update; }

    public Marker addMarker(MarkerOptions options) { return add(new Marker(options)); }

    public Circle addCircle(CircleOptions options) { return add(new Circle(options)); }

    public Polyline addPolyline(PolylineOptions options) { return add(new Polyline(options)); }

    private <T> T add(T overlay) {
        overlays.add(overlay);
        return overlay;
    }

    public void getMapScreenShot(OnMapScreenShotListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            listener.onMapScreenShot(bitmap);
        });
    }
}
