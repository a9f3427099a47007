package com.bridatra.bjwl.health.presenter;

/**
 * Requests the earlier answers for one form, user and date.
 */
public interface HealthEditPresenter {

    void getHistoryAnswer(String formId, String user, String dateStr);
}
