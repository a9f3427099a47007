// Stand-in for Baidu Map SDK's SDKInitializer (BaiduMapSDK, not served; no map renderer here): keeps the privacy consent and coordinate type.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreed;
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) { agreed = agree; }

    public static void initialize(Context context) {
        if (!agreed) throw new IllegalStateException("SDKInitializer.setAgreePrivacy(context, true) must come first");
    }

    public static void setCoordType(CoordType type) { coordType = type; }
}
