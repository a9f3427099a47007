package com.bridatra.bjwl.take.presenter;

/**
 * Loads a school's take progress, then ends, fetches or finishes a record by id.
 */
public interface TakeIngPresenter {
    void getTakeProcessInfo(String school);

    void endTakeOrder(String recordId);

    void fetchTakeOrder(String recordId);

    void finishTakeOrder(String recordId);
}
