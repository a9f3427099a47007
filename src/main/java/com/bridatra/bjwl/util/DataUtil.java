package com.bridatra.bjwl.util;

import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.bean.StoreInfo;

/**
 * commonlibrary's DataUtil plus the app's price helpers (prices in cents).
 */
public class DataUtil extends com.example.commonlibrary.util.DataUtil {

    /** For Kotlin callers with Int prices (Java widens to the float version itself). */
    public static String formatPrice(int price) {
        return formatPrice((float) price);
    }

    public static int getInt(double value) {
        return (int) Math.round(value);
    }

    /** A store's half-price offer applies while its state is on and now lies in its time window (0 = open). */
    public static boolean isShowHalf(StoreInfo storeInfo, FoodListInfo foodListInfo) {
        if (storeInfo == null || foodListInfo == null || !storeInfo.getHalfPriceState()) {
            return false;
        }
        long now = System.currentTimeMillis();
        return (storeInfo.getHalfPriceStartTime() == 0 || now >= storeInfo.getHalfPriceStartTime())
                && (storeInfo.getHalfPriceEndTime() == 0 || now <= storeInfo.getHalfPriceEndTime());
    }

    /** 第二份半价, as the server charges it: the line's units at full price less half of the second one. */
    public static int getHalfPrice(int price, int count) {
        return price * count - (count > 1 ? price / 2 : 0);
    }
}
