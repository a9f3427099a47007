/*
 * Declares two tracking actions: a navigation event by index and a version report.
 */
package com.bridatra.bjwl.main.presenter;

public interface MainPresenter {
    void actionNavigation(String index);
    void actionVersion(String version);
}
