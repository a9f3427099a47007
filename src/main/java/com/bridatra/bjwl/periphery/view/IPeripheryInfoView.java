/*
 * Callbacks the periphery-info presenter drives: seller and order results, an error message, the
 * end of loading, and the default delivery address, which is null when the reply lists none.
 */
package com.bridatra.bjwl.periphery.view;

import com.bridatra.bjwl.order.bean.AddressInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.seller.bean.SellerInfo;

public interface IPeripheryInfoView {
    void setSellerInfo(SellerInfo sellerInfo);

    void setOrderDetailInfo(OrderListInfoV orderListInfoV);

    void loadError(String errorMsg);

    void onLoadFinished();

    void setDefaultAddress(AddressInfo addressInfo);
}
