/*
 * Callbacks that a bargain-order screen implements: the order detail, the records adapter, the
 * submit result and the end of loading.
 */
package com.bridatra.bjwl.bargain.view;

import com.bridatra.bjwl.bargain.adapter.RecordsAdapter;
import com.bridatra.bjwl.bargain.bean.BargainOrderInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;

public interface IBargainOrderView {
    void setOrderDetailInfo(BargainOrderInfo orderInfo);

    void setRecordsAdapter(RecordsAdapter adapter);

    void onSubmitResult(OrderListInfoV orderInfoV);

    void onLoadFinish();
}
