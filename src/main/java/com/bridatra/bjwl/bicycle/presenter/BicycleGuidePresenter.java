package com.bridatra.bjwl.bicycle.presenter;

public interface BicycleGuidePresenter {
    /**
     * Requests the guide address for the city with this code.
     */
    void getBicycleGuideURL(String cityCode);
}
