/*
 * Single access point to RxBus's default bus; XActivity and XLazyFragment unregister from it on
 * destroy.
 */
package com.example.commonlibrary.event;

import com.blankj.rxbus.RxBus;

public class BusProvider {
    public static RxBus getBus() {
        return RxBus.getDefault();
    }
}
