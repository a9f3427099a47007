/*
 * Callbacks through which a screen learns load outcomes, emptiness and an end of data, and
 * receives its history adapter.
 */
package com.bridatra.bjwl.take.view;

import com.bridatra.bjwl.take.adapter.TakeRecordHistoryAdapter;

public interface IMyTakeRecordView {
    void onLoadSuccess();
    void noMoreData();
    void onLoadError(String error);
    void onEmptyData(boolean isEmpty);
    void setTakeRecordHistoryAdapter(TakeRecordHistoryAdapter adapter);
}
