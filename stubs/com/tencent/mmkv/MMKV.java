// Stand-in for MMKV (com.tencent:mmkv-static 1.2.10 is served, but its native .so does not load on a JVM): each MMKV id is
// kept in a SharedPreferences file of the app, written at once, so values persist within the app.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context context;
    private final SharedPreferences prefs;

    private MMKV(String id) { prefs = context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE); }

    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext();
        return MMKV.context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() { return new MMKV("mmkv.default"); }

    public static MMKV mmkvWithID(String mmapID) { return new MMKV(mmapID); }

    public boolean encode(String key, boolean value) { return prefs.edit().putBoolean(key, value).commit(); }

    public boolean encode(String key, String value) { return prefs.edit().putString(key, value).commit(); }

    public boolean decodeBool(String key) { return prefs.getBoolean(key, false); }

    public String decodeString(String key, String defaultValue) { return prefs.getString(key, defaultValue); }

    public MMKV putString(String key, String value) { encode(key, value); return this; }

    public String getString(String key, String defValue) { return prefs.getString(key, defValue); }

    public MMKV putInt(String key, int value) { prefs.edit().putInt(key, value).commit(); return this; }

    public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }

    public MMKV putBoolean(String key, boolean value) { encode(key, value); return this; }

    public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }

    public MMKV putFloat(String key, float value) { prefs.edit().putFloat(key, value).commit(); return this; }

    public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }

    public MMKV remove(String key) { prefs.edit().remove(key).commit(); return this; }

    public MMKV clear() { prefs.edit().clear().commit(); return this; }

    /** Values are written as they are put; nothing is left to commit. */
    public boolean commit() { return true; }
}
