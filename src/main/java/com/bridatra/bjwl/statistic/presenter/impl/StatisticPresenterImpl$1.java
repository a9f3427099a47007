package com.bridatra.bjwl.statistic.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.statistic.bean.StatisticInfo;

import java.util.List;

/**
 * TypeToken subclass that carries List<StatisticInfo> at runtime so Gson can parse into it.
 */
class StatisticPresenterImpl$1 extends TypeToken<List<StatisticInfo>> {
  final StatisticPresenterImpl this$0;

  StatisticPresenterImpl$1(StatisticPresenterImpl tmp) {
    super();
    this$0 = tmp;
  }
}
