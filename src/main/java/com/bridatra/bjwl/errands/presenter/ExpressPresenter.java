/*
 * Defines the presenter for an express errand form: it loads a school's express list, submits the
 * order, loads coupons and delivery addresses, exposes the address list, and records a submit
 * tracking event.
 */
package com.bridatra.bjwl.errands.presenter;

import com.bridatra.bjwl.errands.bean.ErrandOrderParams;
import com.bridatra.bjwl.order.bean.AddressInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;

import java.util.List;

public interface ExpressPresenter {

    void getExpressList(String schoolId);

    void submitEaOrder(ErrandOrderParams params);

    void getMyCouponList(String state, String schoolId, String storeId, Integer money);

    List<AddressInfo> getAddressList();

    void getDeliveryAddress(String userId,String schoolId);

    void actionSubmit(OrderListInfoV orderListInfoV, String serviceType);
}
