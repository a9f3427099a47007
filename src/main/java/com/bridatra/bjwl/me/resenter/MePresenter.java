/*
 * Contract with two requests: one for user info and one for delivery registration info.
 */
package com.bridatra.bjwl.me.resenter;

public interface MePresenter {
    void getUserInfo();

    void getDeliveryRegisterInfo();
}
