/*
 * Callbacks that ExpressPresenterImpl drives on the main thread; setDefaultAddress receives null
 * when the address list in the response is empty.
 */
package com.bridatra.bjwl.errands.view;

import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.errands.bean.ExpressInfo;
import com.bridatra.bjwl.order.bean.AddressInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;

import java.util.List;

public interface IExpressView {
    void setDefaultAddress(AddressInfo address);
    void onLoadFinished();
    void onSubmitResult(boolean isSuccess, OrderListInfoV data);
    void setCouponData(List<CouponInfo> couponInfoList);
    void setExpressTypeList(List<ExpressInfo> list);
    void onLoadError(String message);
}
