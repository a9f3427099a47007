/*
 * Declares the one request a statistics screen makes to load merchant statistics.
 */
package com.bridatra.bjwl.statistic.presenter;

public interface StatisticPresenter {
    /**
     * 商户统计数据
     */
    void getStatisticList();
}
