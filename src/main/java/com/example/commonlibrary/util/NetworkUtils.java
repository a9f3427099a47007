/*
 * Checks connectivity through the application context held by LibBaseApplication, so callers need
 * no Context.
 */
package com.example.commonlibrary.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.commonlibrary.base.LibBaseApplication;

public class NetworkUtils {
    /** The device's real connectivity state, as ConnectivityManager reports it. */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) LibBaseApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Returns false when the service is missing, when no network is active, or when the active
        // one isn't connected.
        return info != null && info.isConnected();
    }
}
