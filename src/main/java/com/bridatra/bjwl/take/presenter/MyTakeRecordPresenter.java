/*
 * Declares the first-load, refresh and load-more requests for take records.
 */
package com.bridatra.bjwl.take.presenter;

public interface MyTakeRecordPresenter {
    void getTakeRecordList();
    void refreshTakeRecordList();
    void loadMoreTakeRecordList();
}
