/*
 * Declares the health screen's requests: college and speciality lookups, user info and report
 * submission, form list, earlier answers, and share tracking.
 */
package com.bridatra.bjwl.health.presenter;

import com.bridatra.bjwl.health.bean.ReportUserInfo;

public interface HealthPresenter {

    void getCollegeBySchool(String schoolId);
    void getSpecialityByCollege(String collegeId);
    void getUserInfo();
    void reportUserInfo(ReportUserInfo reportUserInfo);
    void getUserReportInfo();
    void getFormList(String schoolId);
    void getHistoryAnswer(String formId, String user, String dateStr);
    void actionShare(String title);
}
