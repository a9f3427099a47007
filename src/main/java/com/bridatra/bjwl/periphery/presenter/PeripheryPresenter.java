/*
 * Declares loading of a store list by school and coordinates in three forms: a first load, a
 * refresh, and loading the next page.
 */
package com.bridatra.bjwl.periphery.presenter;

public interface PeripheryPresenter {
    void getPeripheryList(String school, double latitude, double longitude);
    void refreshPeripheryList(String school, double latitude, double longitude);
    void loadMorePeripheryList(String school, double latitude, double longitude);
}
