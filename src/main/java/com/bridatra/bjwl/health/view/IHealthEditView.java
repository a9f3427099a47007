/*
 * Callback a screen implements to receive one RecordHistoryInfo for display.
 */
package com.bridatra.bjwl.health.view;

import com.bridatra.bjwl.health.bean.RecordHistoryInfo;

/**
 * Function: 修改用户信息
 */
public interface IHealthEditView {

    void setRecordAnswer(RecordHistoryInfo info);

}
