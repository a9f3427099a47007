/*
 * Callback a screen implements to receive the list of RecordHistoryInfo entries to show.
 */
package com.bridatra.bjwl.health.view;

import com.bridatra.bjwl.health.bean.RecordHistoryInfo;

import java.util.List;

/**
 * Function:上报历史列表
 */
public interface IReportRecordView {

    void setRecordHistoryList(List<RecordHistoryInfo> list);

}
