// Stand-in for Baidu's BDLocation (BaiduMapSDK_Location, not served): a position (a network fix, type 161); with no
// geocoding here its address text is its coordinates.
package com.baidu.location;

import java.util.Locale;

public class BDLocation {
    public static final int TypeNetWorkLocation = 161;

    private final double latitude, longitude;
    private final String coorType;
    private final Address address;

    BDLocation(double latitude, double longitude, String coorType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.coorType = coorType;
        String text = String.format(Locale.US, "%.6f,%.6f", latitude, longitude);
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
