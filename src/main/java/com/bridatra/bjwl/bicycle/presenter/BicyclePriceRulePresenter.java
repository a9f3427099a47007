/*
 * Declares one request for price rules by city code and type, sending the token.
 */
package com.bridatra.bjwl.bicycle.presenter;

/**
 * 类说明：单车收费规则Presenter
 */
public interface BicyclePriceRulePresenter {
    void getPriceRule(String token, String cityCode, int type);
}
