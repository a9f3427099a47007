package com.bridatra.bjwl.health.presenter;

/**
 * Requests the earlier answers for one form, school and user.
 */
public interface HealthEditPresenter {

    void getHistoryAnswer(String schoolId, String formId, String userId);
}
