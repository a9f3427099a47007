/*
 * Defines the presenter for an errand order form with no address handling: it submits the order,
 * loads weight options and coupons, and records submit tracking.
 */
package com.bridatra.bjwl.errands.presenter;

import com.bridatra.bjwl.errands.bean.ErrandOrderParams;
import com.bridatra.bjwl.order.bean.OrderListInfoV;

public interface FetchPersenter {

    void submitEaOrder(ErrandOrderParams params);

    void getWeightConfig();

    void getMyCouponList(String state, String schoolId, String storeId, Integer money);

    void actionSubmit(OrderListInfoV orderListInfoV, String serviceType);
}
