// Stand-in for Baidu Map SDK's MapView (BaiduMapSDK, not served; no map renderer here): a view that owns its BaiduMap and, as the SDK's, holds the map surface as its first child; it draws nothing.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    { addView(new android.view.View(getContext())); }

    public MapView(Context context) { super(context); }

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public BaiduMap getMap() { return map; }

    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { map.clear(); }
}
