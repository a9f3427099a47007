/*
 * Requests needed to register a delivery worker: user info, a school's buildings, an SMS code, and
 * registration.
 */
package com.bridatra.bjwl.delivery.presenter;

import com.bridatra.bjwl.delivery.bean.RegisterDeliveryParams;

public interface RegisterDeliveryPresenter {
    void getUserInfo();

    void getBuildingList(String school);

    void getDeliverySmsCode(String phone);

    void registerDelivery(RegisterDeliveryParams params);
}
