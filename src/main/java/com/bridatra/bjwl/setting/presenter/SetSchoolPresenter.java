package com.bridatra.bjwl.setting.presenter;

public interface SetSchoolPresenter {
    void getSchoolList();

    void matchSchool(double lat, double lng);

    void setSchool(String schoolId);
}
