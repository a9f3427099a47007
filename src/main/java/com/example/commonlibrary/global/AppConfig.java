/*
 * String constants only. Renaming a value changes the preference key, so values already stored
 * under the old key are no longer found.
 */
package com.example.commonlibrary.global;

/** Keys of the values kept in SharedPref. */
public class AppConfig {
    public static final String SP_LOCATION_LATITUDE = "location_latitude";
    public static final String SP_LOCATION_LONGITUDE = "location_longitude";
    public static final String SP_LOCATION_ADDRESS = "location_address";
    public static final String SP_SEARCH_HISTORY = "search_history";
    public static final String SP_SECOND_HAND_PUBLISH_NOTICE = "second_hand_publish_notice";
}
