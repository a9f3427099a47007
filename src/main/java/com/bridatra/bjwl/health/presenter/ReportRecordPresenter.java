/*
 * Requests one month's history records and tracks share actions.
 */
package com.bridatra.bjwl.health.presenter;

public interface ReportRecordPresenter {

    void getHistoryRecord(String formId, String user, String month);
    void actionShare(String title);
}
