/*
 * Keeps one Baidu LocationClient for the process and remembers the latest position fix. startLoc
 * builds the client once, with bd09ll coordinates, GPS on and a 5000 ms scan span, registers this
 * object as its listener and then starts it. onReceiveLocation stores each non-null fix and, when
 * a view is registered, passes it on as MyLocationData with the fix radius as its accuracy.
 */
package com.bridatra.bjwl.baidu.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;
import com.example.commonlibrary.base.LibBaseApplication;

/**
 * One Baidu location client for the app: keeps the last fix and passes each new one to the
 * registered view.
 */
public class LocationListener extends BDAbstractLocationListener {
    /**
     * Created lazily under the class lock in getInstance, so every caller gets this same object.
     */
    private static LocationListener sInstance;
    private LocationClient mClient;
    /**
     * Stays null until the first non-null callback arrives.
     */
    private BDLocation mBDLocation;
    /**
     * Holds one view at a time: a later registerLocListener replaces the earlier view, and stopLoc
     * clears it.
     */
    private ILocationView mView;

    public static synchronized LocationListener getInstance() {
        if (sInstance == null) sInstance = new LocationListener();
        return sInstance;
    }

    public BDLocation getBDLocation() {
        // Starting the client doesn't wait for a fix, so the first call returns null and later
        // calls return the last stored fix.
        if (mClient == null) startLoc();
        return mBDLocation;
    }

    public void registerLocListener(ILocationView view) {
        mView = view;
    }

    public void startLoc() {
        if (mClient == null) {
            mClient = new LocationClient(LibBaseApplication.getApplication());
            LocationClientOption option = new LocationClientOption();
            option.setCoorType("bd09ll");
            option.setOpenGps(true);
            option.setScanSpan(5000);
            mClient.setLocOption(option);
            mClient.registerLocationListener(this);
        }
        // Runs on every call, including when the client already exists, so startLoc also restarts
        // the client after stopLoc.
        mClient.start();
    }

    public void stopLoc() {
        // The client is kept, so a later startLoc reuses it with the same options; the view has to
        // be registered again.
        if (mClient != null) mClient.stop();
        mView = null;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix is dropped, so the previous fix stays available.
        if (location == null) return;
        mBDLocation = location;
        if (mView != null)
            mView.onLocationResult(new MyLocationData.Builder().accuracy(location.getRadius())
                    .latitude(location.getLatitude()).longitude(location.getLongitude()).build());
    }
}
