/*
 * Declares three requests: load a table by its code, start a meal at that table, and load the
 * user's info.
 */
package com.bridatra.bjwl.canteen.presenter;

public interface CanteenTablePresenter {
    /**
     * 获取餐桌信息
     */
    void getTableInfo(String code);

    /**
     * 开始用餐
     */
    void startEat(String code);

    /**
     * 获取用户信息
     */
    void getUserInfo();
}
