/*
 * Declares two requests: load the user's info, and load the seat statistics for a given school.
 */
package com.bridatra.bjwl.canteen.presenter;

public interface CanteenMarkPresenter {
    /**
     * 获取用户信息
     */
    void getUserInfo();

    /**
     * 获取餐位统计
     */
    void getCanteenMarkList(String school);
}
