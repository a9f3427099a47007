package com.bridatra.bjwl.bicycle.presenter;

public interface BicycleOrderPresenter {
    /**
     * Loads one page of the user's orders.
     */
    void getBicycleOrderList(String token, int pageNum, int pageSize);
}
