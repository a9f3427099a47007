package com.bridatra.bjwl.statistic.bean;

import lombok.Data;

/**
 * One cell of the statistics grid (asset data/statistic_type_data).
 */
@Data
public class StatisticInfo {
    private String name;
    private int number;
}
