/*
 * A BaseAdapter over a caller-supplied list of OrderFoodListInfo, showing one row per item with
 * the name, "x" plus the amount, and "¥" plus the sell price formatted by DataUtil.formatPrice.
 * The list reference is stored as given, so changes made through it show up after
 * notifyDataSetChanged.
 */
package com.bridatra.bjwl.bargain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.order.bean.OrderFoodListInfo;
import com.bridatra.bjwl.util.DataUtil;

import java.util.List;

/**
 * 砍价单中其余的商品
 */
public class BargainFoodAdapter extends BaseAdapter {
    private List<OrderFoodListInfo> mFoodList;
    private Context mContext;

    public BargainFoodAdapter(List<OrderFoodListInfo> foodList, Context context) {
        this.mFoodList = foodList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because the count is read straight from it.
        return mFoodList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFoodList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is given. Every text is set again on each
        // bind, so a reused row never shows the previous item.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_bargain_food_item, parent, false);
        }
        OrderFoodListInfo food = mFoodList.get(position);
        ((TextView) convertView.findViewById(R.id.text_food_name)).setText(food.getFoodName());
        ((TextView) convertView.findViewById(R.id.text_food_count)).setText("x" + food.getAmount());
        ((TextView) convertView.findViewById(R.id.text_food_sell_price)).setText("¥" + DataUtil.formatPrice(food.getSellPrice()));
        return convertView;
    }
}
