/*
 * Callbacks that MyBargainOrderActivity implements: the list adapter, the end of refresh or load,
 * the empty flag, and a submit result.
 */
package com.bridatra.bjwl.bargain.view;

import com.bridatra.bjwl.bargain.adapter.MyBargainOrderAdapter;
import com.bridatra.bjwl.order.bean.OrderListInfoV;

public interface IMyBargainOrderView {
    void setMyBargainOrderAdapter(MyBargainOrderAdapter adapter);

    void onLoadFinished();

    void onEmptyData(boolean isEmpty);

    void onSubmitResult(OrderListInfoV orderInfoV);
}
