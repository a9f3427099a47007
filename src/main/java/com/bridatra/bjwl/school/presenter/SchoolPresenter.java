/*
 * Declares the two school requests a presenter issues: the full list and a location match.
 */
package com.bridatra.bjwl.school.presenter;

public interface SchoolPresenter {
    void getSchoolList();
    void matchSchool(double longitude,double latitude);
}
