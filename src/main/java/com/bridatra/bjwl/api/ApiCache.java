/*
 * Lazily creates one shared instance of the common library's ApiCache; synchronization means
 * concurrent first calls create only one.
 */
package com.bridatra.bjwl.api;

public class ApiCache extends com.example.commonlibrary.global.ApiCache {

    private ApiCache() {
        super();
    }

    private static ApiCache mInstance;

    public static synchronized ApiCache getInstance() {
        if (mInstance == null) {
            mInstance = new ApiCache();
        }
        return mInstance;
    }
}
