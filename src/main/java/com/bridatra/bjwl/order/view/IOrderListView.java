/*
 * Callbacks for an order list view: the adapter, the empty state, load finished and refresh, the
 * refund outcome with a message, and both forms of the 再来一单 result, with or without a sku list.
 */
package com.bridatra.bjwl.order.view;

import com.bridatra.bjwl.order.adapter.OrderListAdapter;
import com.bridatra.bjwl.order.bean.OrderFoodListInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;

import java.util.List;

public interface IOrderListView {
    void setOrderListAdapter(OrderListAdapter adapter);

    void onEmptyData(boolean isEmpty);

    void onOrderAgainResult(OrderListInfoV orderInfoV,List<OrderFoodListInfo> skuList);

    //再来一单

    void onOrderAgainResult(OrderListInfoV orderInfoV);

    void onRefundResult(boolean success, String msg);

    void onLoadFinished();

    void refreshData();

}
