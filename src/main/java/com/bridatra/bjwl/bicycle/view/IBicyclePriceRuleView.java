package com.bridatra.bjwl.bicycle.view;

/**
 * 价格规则接口;
 */
public interface IBicyclePriceRuleView {
    /**
     * Pricing given as a start amount, a per-unit amount and a cap amount.
     */
    void setPriceRule(double startAmount, double unitAmount, double capAmount);
}
