package com.bridatra.bjwl.bicycle.view;

/**
 * 价格规则接口;
 */
public interface IBicyclePriceRuleView {
    /**
     * Pricing given as a start price, a time fee and a management fee.
     */
    void setPriceRule(double startPrice, double timeFee, double mgrFee);
}
