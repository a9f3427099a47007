/*
 * Callbacks the school presenter uses to push to the screen: end of loading, adapter, matched
 * schools and login timeout.
 */
package com.bridatra.bjwl.school.view;

import com.bridatra.bjwl.school.adapter.SchoolAdapter;
import com.bridatra.bjwl.school.bean.SchoolInfo;

import java.util.List;

public interface ISchoolView {
    void loadFinished();
    void setSchoolAdapter(SchoolAdapter schoolAdapter);
    void setMatchSchoolList(List<SchoolInfo> matchSchoolList);
    void onLoginTimeOut();
}
