/*
 * Shows BicycleOrderInfo rows with state text, order number, start and end addresses, paid fee and
 * time range. Unlike the other adapters here, updateDatas swaps in the new list reference rather
 * than copying into the old one, then refreshes the widget. getView fills a recycled or newly
 * inflated row through its holder, and getState turns the numeric order state into a label.
 */
package com.bridatra.bjwl.bicycle.adpater;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.bicycle.bean.BicycleOrderInfo;
import com.bridatra.bjwl.util.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class BicycleOrderAdapter extends BaseAdapter {

    private Context mContext;
    private List<BicycleOrderInfo> mBicycleOrderInfoList;

    public BicycleOrderAdapter(Context context, List<BicycleOrderInfo> data) {
        this.mContext = context;
        // A null list becomes an empty one, so getCount always has a list to size.
        this.mBicycleOrderInfoList = data == null ? new ArrayList<>() : data;
    }

    public List<BicycleOrderInfo> getBicycleOrderList() {
        return mBicycleOrderInfoList;
    }

    /**
     * 更新数据
     */
    public void updateDatas(List<BicycleOrderInfo> data) {
        // The list is logged as JSON before the null check, so a null argument logs as JSON null
        // and then resets the adapter to an empty list.
        Log.e("BicycleOrderAdapter", "更新数据: " + (new Gson().toJson(data)));
        // The given list is held by reference, so changes the caller later makes to it appear
        // after the next notifyDataSetChanged.
        this.mBicycleOrderInfoList = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mBicycleOrderInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBicycleOrderInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_bicycle_order_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows are looked up by position in the current list, which stays valid because
        // updateDatas refreshes the widget right after swapping lists.
        BicycleOrderInfo info = mBicycleOrderInfoList.get(position);
        holder.state.setText(getState(info.getState()));
        holder.number.setText(("NO. " + info.getOrderNo()));
        holder.start.setText(info.getStartAddr());
        holder.end.setText(info.getEndAddr());
        // Each order must carry fee details. Its true fee is formatted by DoubleUtils and prefixed
        // with the yuan sign.
        holder.fee.setText(("¥" + DoubleUtils.formatDouble(info.getFeeDetail().getTrueFee())));
        // The date, two spaces, then the start and end times joined by a full-width tilde.
        holder.date.setText(info.getDate() + "  " + info.getStart() + "～" + info.getEnd());
        return convertView;
    }

    /**
     * Maps order state 0, 1 and 2 to the riding, awaiting-payment and completed labels. Any other
     * value, including negatives, yields the unknown-state label.
     */
    private String getState(int state) {
        String text = "";
        switch (state) {
            case 0:
                /**
                 * 订单状态 0-骑行中 1-待支付 2-已完成
                 */
                text = "骑行中";
                break;
            case 1:
                text = "待支付";
                break;
            case 2:
                text = "已完成";
                break;
            default:
                text = "未知状态";
                break;
        }
        return text;
    }

    /**
     * Holds the six row TextViews, bound once when a row is inflated and reused whenever that row
     * view is recycled.
     */
    static class ViewHolder {
        @BindView(R.id.txt_bicycle_order_item_state)
        TextView state;
        @BindView(R.id.txt_bicycle_order_item_number)
        TextView number;
        @BindView(R.id.txt_bicycle_order_item_fee)
        TextView fee;
        @BindView(R.id.txt_bicycle_order_item_start)
        TextView start;
        @BindView(R.id.txt_bicycle_order_item_end)
        TextView end;
        @BindView(R.id.txt_bicycle_order_item_date)
        TextView date;

        public ViewHolder(View source) {
            ButterKnife.bind(this, source);
        }
    }

}
