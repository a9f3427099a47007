package com.bridatra.bjwl.bicycle.presenter;

/**
 * 类说明：单车收费规则Presenter
 */
public interface BicyclePriceRulePresenter {
    /**
     * cityCode is an int here, unlike the String city codes elsewhere.
     */
    void getPriceRule(String noteType, String rideType, int cityCode);
}
