/*
 * Defines the presenter for an errand order form: it submits the order, loads weight options,
 * coupons and delivery addresses, exposes the address list, and records a submit tracking event.
 */
package com.bridatra.bjwl.errands.presenter;

import com.bridatra.bjwl.errands.bean.ErrandOrderParams;
import com.bridatra.bjwl.order.bean.AddressInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;

import java.util.List;

public interface BuyingPresenter {

    void submitEaOrder(ErrandOrderParams params);

    void getWeightConfig();

    void getMyCouponList(String state, String schoolId, String storeId, Integer money);

    List<AddressInfo> getAddressList();

    void getDeliveryAddress(String userId,String schoolId);

    void actionSubmit(OrderListInfoV orderListInfoV, String serviceType);
}
