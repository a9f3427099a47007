package com.bridatra.bjwl.take.presenter;

/**
 * Loads an order's progress, then ends, fetches or finishes it by id.
 */
public interface TakeIngPresenter {
    void getTakeProcessInfo(String orderId);

    void endTakeOrder(String orderId);

    void fetchTakeOrder(String orderId);

    void finishTakeOrder(String orderId);
}
