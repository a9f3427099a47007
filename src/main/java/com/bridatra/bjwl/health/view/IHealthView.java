/*
 * Callbacks through which a health screen receives user info, the college and speciality lists,
 * report notation and report user data, a record answer, and the success flag and message of a
 * report submission.
 */
package com.bridatra.bjwl.health.view;

import com.bridatra.bjwl.health.bean.CollegeInfo;
import com.bridatra.bjwl.health.bean.RecordHistoryInfo;
import com.bridatra.bjwl.health.bean.ReportNotationInfo;
import com.bridatra.bjwl.health.bean.ReportUserInfo;
import com.bridatra.bjwl.health.bean.SpecialityInfo;
import com.bridatra.bjwl.login.bean.UserInfo;

import java.util.List;

/**
 * Function: 健康管理
 */
public interface IHealthView {

    void setUserInfo(UserInfo info);

    void setCollegeInfoList(List<CollegeInfo> list);

    void setSpecialityInfoList(List<SpecialityInfo> list);

    void setReportNotationInfo(ReportNotationInfo info);

    void setReportUserInfo(ReportUserInfo info);

    void setRecordAnswer(RecordHistoryInfo info);

    void onReportUserResult(boolean isSuccess ,String message);

}
