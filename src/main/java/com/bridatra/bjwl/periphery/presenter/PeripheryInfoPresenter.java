/*
 * Declares the calls to request a seller's goods, submit an order, request delivery addresses for
 * a user and school, and read the stored address list.
 */
package com.bridatra.bjwl.periphery.presenter;

import com.bridatra.bjwl.order.bean.AddressInfo;
import com.bridatra.bjwl.order.bean.params.OrderParamsV;

import java.util.List;

public interface PeripheryInfoPresenter {
    void getGoodList(String sellerId);
    void submitOrder(OrderParamsV paramsV);
    void getDeliveryAddress(String userId,String school);
    List<AddressInfo> getAddressList();
}
