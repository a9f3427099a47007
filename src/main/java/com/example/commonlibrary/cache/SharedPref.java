/*
 * Thin wrapper over the "common_config" preferences file. getInstance builds a new wrapper on each
 * call, and all wrappers share the same underlying preferences.
 */
package com.example.commonlibrary.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    private final SharedPreferences sp;

    private SharedPref(Context context) {
        // The application context is used so that a wrapper created from an Activity does not keep
        // that Activity alive.
        sp = context.getApplicationContext().getSharedPreferences("common_config", Context.MODE_PRIVATE);
    }

    public static SharedPref getInstance(Context context) {
        return new SharedPref(context);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value in memory.
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
