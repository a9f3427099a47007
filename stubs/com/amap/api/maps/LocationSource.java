// Stand-in for AMap's LocationSource (com.amap.api:3dmap 8.0.0 is served, but its native renderer does not load on a JVM): the app's own position feed.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
