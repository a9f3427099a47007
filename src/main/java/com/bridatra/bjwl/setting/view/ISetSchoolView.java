/*
 * View contract for choosing a school: it receives the school list, an adapter for the full list,
 * an adapter for matched schools, and whether setting the school succeeded.
 */
package com.bridatra.bjwl.setting.view;

import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.setting.adapter.SetSchoolAdapter;

import java.util.List;

public interface ISetSchoolView {
    void setSchoolList(List<SchoolInfo> schoolList);
    void setSchoolAdapter(SetSchoolAdapter adapter);
    void setMatchSchoolAdapter(SetSchoolAdapter adapter);
    void setSchoolResult(boolean result,String msg);
}
