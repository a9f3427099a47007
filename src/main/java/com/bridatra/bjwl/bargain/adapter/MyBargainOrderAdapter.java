/*
 * Shows one row per OrderListInfoV. The store name is the "storeName" entry that
 * OrderFormatUtil.getStoreTelAndName reads out of store_msg. The state text comes from ApiCache's
 * getOrderState lookup, the creation time is shown as received, and total_fee is shown through
 * DataUtil.formatPrice after "¥". getItem returns the row object, which MyBargainOrderActivity
 * casts in order to read order_no.
 */
package com.bridatra.bjwl.bargain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.OrderFormatUtil;

import java.util.List;

/**
 * 我的砍价单
 */
public class MyBargainOrderAdapter extends BaseAdapter {
    private List<OrderListInfoV> mOrderList;
    private Context mContext;

    public MyBargainOrderAdapter(List<OrderListInfoV> orderList, Context context) {
        this.mOrderList = orderList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mOrderList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself, not a copy or id, so item-click code can read any field.
        return mOrderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when no recycled view is given. Because all four texts
            // are set below on every bind, a reused row keeps no stale text.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_my_bargain_order_item, parent, false);
        }
        // A missing "storeName" entry gives null, which setText shows as empty text.
        OrderListInfoV order = mOrderList.get(position);
        ((TextView) convertView.findViewById(R.id.text_store_name)).setText(OrderFormatUtil.getStoreTelAndName(order.getStore_msg()).get("storeName"));
        ((TextView) convertView.findViewById(R.id.text_order_state)).setText(ApiCache.getInstance().getOrderState(order.getState()));
        ((TextView) convertView.findViewById(R.id.text_create_time)).setText(order.getCreated_time());
        ((TextView) convertView.findViewById(R.id.text_total_price)).setText("¥" + DataUtil.formatPrice(order.getTotal_fee()));
        return convertView;
    }
}
