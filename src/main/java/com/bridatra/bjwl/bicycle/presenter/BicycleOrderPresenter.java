package com.bridatra.bjwl.bicycle.presenter;

public interface BicycleOrderPresenter {
    /**
     * Loads one page of a city's orders, filtered by state.
     */
    void getBicycleOrderList(String cityCode, int page, int state);
}
