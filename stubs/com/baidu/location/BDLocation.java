// Stand-in for Baidu's BDLocation (BaiduMapSDK_Location, not served): a position (a network fix, type 161); its address
// and street are the nearest named place's address (Places, as the reverse geocode), its coordinates if there are no places.
package com.baidu.location;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;
import java.util.List;
import java.util.Locale;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private final double latitude, longitude;
    private final String coorType;
    private final Address address;

    BDLocation(double latitude, double longitude, String coorType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.coorType = coorType;
        List<PoiInfo> near = Places.byDistance(new LatLng(latitude, longitude));
        String text = near.isEmpty() ? String.format(Locale.US, "%.6f,%.6f", latitude, longitude) : near.get(0).address;
        address = new Address(text, text);
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public float getRadius() { return 30f; }

    public String getCoorType() { return coorType; }

    public int getLocType() { return TypeNetWorkLocation; }

    public Address getAddress() { return address; }

    public String getStreet() { return address.street; }
}
