// Stand-in for AMap's BitmapDescriptor (com.amap.api:3dmap 8.0.0 is served, but its native renderer does not load on a JVM): an icon.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;
    final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
