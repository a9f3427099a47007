/*
 * Callbacks the store-list presenter drives: receiving its adapter once at construction,
 * empty-state changes, the end of loading, and errors.
 */
package com.bridatra.bjwl.periphery.view;

import com.bridatra.bjwl.periphery.adapter.PeripheryAdapter;

public interface IPeripheryView {
    void setPeripheryAdapter(PeripheryAdapter peripheryAdapter);

    void onEmptyData(boolean isEmpty);

    void loadFinished();

    void loadError(String exp);
}
