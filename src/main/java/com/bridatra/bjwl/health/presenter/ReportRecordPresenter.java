package com.bridatra.bjwl.health.presenter;

/**
 * Requests the record history of one form and tracks share actions.
 */
public interface ReportRecordPresenter {

    void getHistoryRecord(String schoolId, String formId, String userId);
    void actionShare(String title);
}
