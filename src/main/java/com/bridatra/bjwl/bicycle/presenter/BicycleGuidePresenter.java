package com.bridatra.bjwl.bicycle.presenter;

public interface BicycleGuidePresenter {
    /**
     * Requests the guide address, sending the user's token.
     */
    void getBicycleGuideURL(String token);
}
