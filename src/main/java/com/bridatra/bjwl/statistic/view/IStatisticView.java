/*
 * Lets the statistics presenter hand its ready adapter to the screen that displays it.
 */
package com.bridatra.bjwl.statistic.view;

import com.bridatra.bjwl.statistic.adapter.StatisticAdapter;

public interface IStatisticView {
    void setAdapter(StatisticAdapter statisticAdapter);
}
