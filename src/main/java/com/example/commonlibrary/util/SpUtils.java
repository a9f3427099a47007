/*
 * Static getters and setters over two key-value stores, with no fields of their own. Location
 * latitude, longitude and address, search history and the second-hand publish notice flag go
 * through SharedPref under AppConfig keys. Each of these calls fetches the instance for the
 * application from LibBaseApplication. The default background image and the home school string go
 * through ApiCache under literal keys. getHomeSchoolId reads the stored school string and parses
 * it into SchoolInfo with ApiCache's gson to get its id.
 */
package com.example.commonlibrary.util;

import com.example.commonlibrary.base.LibBaseApplication;
import com.example.commonlibrary.bean.SchoolInfo;
import com.example.commonlibrary.cache.SharedPref;
import com.example.commonlibrary.global.ApiCache;
import com.example.commonlibrary.global.AppConfig;

/**
 * SP sharedPreference 相关的工具
 */

public class SpUtils {

    public static String getLocationLatitude() {
        // Returns an empty string when nothing is stored; longitude, address and search history
        // use the same default.
        return SharedPref.getInstance(LibBaseApplication.getApplication()).getString(AppConfig.SP_LOCATION_LATITUDE, "");
    }

    public static void putLocationLatitude(String locationLatitude) {
        SharedPref.getInstance(LibBaseApplication.getApplication()).putString(AppConfig.SP_LOCATION_LATITUDE, locationLatitude);
    }

    public static String getLocationLongitude() {
        return SharedPref.getInstance(LibBaseApplication.getApplication()).getString(AppConfig.SP_LOCATION_LONGITUDE, "");
    }

    public static void putLocationLongitude(String locationLongitude) {
        SharedPref.getInstance(LibBaseApplication.getApplication()).putString(AppConfig.SP_LOCATION_LONGITUDE, locationLongitude);
    }

    public static String getLocationAddress() {
        return SharedPref.getInstance(LibBaseApplication.getApplication()).getString(AppConfig.SP_LOCATION_ADDRESS, "");
    }

    public static void putLocationAddress(String locationAddress) {
        SharedPref.getInstance(LibBaseApplication.getApplication()).putString(AppConfig.SP_LOCATION_ADDRESS, locationAddress);
    }

    public static void putSearchHistory(String searchHistory) {
        SharedPref.getInstance(LibBaseApplication.getApplication()).putString(AppConfig.SP_SEARCH_HISTORY, searchHistory);
    }

    public static String getSearchHistory(){
        return SharedPref.getInstance(LibBaseApplication.getApplication()).getString(AppConfig.SP_SEARCH_HISTORY, "");
    }

    public static void putIsShowShNotice(boolean isShow) {
        SharedPref.getInstance(LibBaseApplication.getApplication()).putBoolean(AppConfig.SP_SECOND_HAND_PUBLISH_NOTICE, isShow);
    }

    public static boolean getIsShowShNotice() {
        // Defaults to true, so the notice counts as shown until false is stored.
        return SharedPref.getInstance(LibBaseApplication.getApplication()).getBoolean(AppConfig.SP_SECOND_HAND_PUBLISH_NOTICE, true);
    }

    public static void putSchoolDefaultBgImage(String imageUrl) {
        // The key "defaultBgImage" must match the one read in getSchoolDefaultBgImage.
        ApiCache.getInstance().putString("defaultBgImage", imageUrl);

    }

    public static String getSchoolDefaultBgImage(){
        return ApiCache.getInstance().getString("defaultBgImage");
    }

    public static String getHomeSchool() {
        // Raw string under "schoolStr"; getHomeSchoolId parses it as SchoolInfo JSON.
        return ApiCache.getInstance().getString("schoolStr");
    }

    public static String getHomeSchoolId() {
        // Any failure while parsing is swallowed, including getId throwing when no school string
        // is stored and gson yields null, so the result stays an empty string.
        String schoolId = "";
        try {
            String schoolStr = getHomeSchool();
            SchoolInfo schoolInfo = ApiCache.gson.fromJson(schoolStr, SchoolInfo.class);
            schoolId = schoolInfo.getId();
        } catch (Exception e) {
        }
        return schoolId;
    }

}
