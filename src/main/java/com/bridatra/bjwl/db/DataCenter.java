/*
 * Builds content URIs for the three local tables by joining the content scheme, the shared
 * authority and a table name, so each URI matches a path the provider registers. A caller passes a
 * table name constant and gets back a parsed URI.
 */
package com.bridatra.bjwl.db;

import android.net.Uri;

public class DataCenter {

    private static final String BASE = "content://" + DatabaseHelper.AUTHORITY + "/";
    private static final String SHOP_CAR_FOODS_INFO = BASE + DatabaseHelper.Tables.SHOP_CAR_FOODS_INFO;
    private static final String STORE__SEARCH_HISTORY_INFO = BASE + DatabaseHelper.Tables.STORE__SEARCH_HISTORY_INFO;
    private static final String SHOPPER_SEARCH_HISTORY_INFO = BASE + DatabaseHelper.Tables.SHOPPER_SEARCH_HISTORY_INFO;

    /**
     * A name that isn't one of the three table constants falls through the switch and returns
     * null. A null argument makes the string switch throw NullPointerException.
     */
    public static Uri getUriByTableName(String table) {
        Uri destUri = null;
        switch (table) {
            case DatabaseHelper.Tables.SHOP_CAR_FOODS_INFO:
                destUri = Uri.parse(SHOP_CAR_FOODS_INFO);
                break;
            case DatabaseHelper.Tables.STORE__SEARCH_HISTORY_INFO:
                destUri = Uri.parse(STORE__SEARCH_HISTORY_INFO);
                break;
            case DatabaseHelper.Tables.SHOPPER_SEARCH_HISTORY_INFO:
                destUri = Uri.parse(SHOPPER_SEARCH_HISTORY_INFO);
                break;
        }
        return destUri;
    }
}
