/*
 * Feeds BicycleCouponInfo rows into a list widget, showing each coupon's title, description and
 * price, with a check image marking the checked coupons. The list passed in is kept and refilled
 * in place by updateDatas, which then refreshes the widget. getView reuses recycled rows through
 * the holder kept in each row's tag.
 */
package com.bridatra.bjwl.bicycle.adpater;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.bicycle.bean.BicycleCouponInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 单车优惠券adapter
 */

public class BicycleCouponAdapter extends BaseAdapter {

    private Context mContext;
    private List<BicycleCouponInfo> mBicycleCouponList;

    public BicycleCouponAdapter(Context context, List<BicycleCouponInfo> data) {
        this.mContext = context;
        // A null list is replaced with an empty one. A given list is held, not copied, so updates
        // also reach the caller's list.
        this.mBicycleCouponList = data == null ? new ArrayList<>() : data;
    }

    public List<BicycleCouponInfo> getBicycleOrderList() {
        return mBicycleCouponList;
    }

    /**
     * 更新数据
     */
    public void updateDatas(List<BicycleCouponInfo> data) {
        // Null input leaves the rows unchanged. The held list is cleared before copying, so data
        // must not be that same list object, or the adapter ends up empty.
        if (data == null) return;
        mBicycleCouponList.clear();
        mBicycleCouponList.addAll(data);
        Log.i("BicycleOrderAdapter", "更新数据: " + (new Gson().toJson(data)));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mBicycleCouponList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBicycleCouponList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its holder stored in the tag only when no recycled view is
        // offered; otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_bicycle_coupon_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BicycleCouponInfo info = mBicycleCouponList.get(position);
        holder.title.setText(info.getTitle());
        holder.desc.setText(info.getDesc());
        // Appending "" hands setText text whatever numeric type getPrice returns; an int passed
        // directly would be read as a resource id.
        holder.fee.setText(info.getPrice() + "");
        // Both images are set explicitly, so a recycled row drops the previous coupon's checked
        // state.
        if (info.isChecked()) {
            holder.arrow.setImageResource(R.drawable.ic_check_dark);
        } else {
            holder.arrow.setImageResource(R.drawable.ic_check_default);
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.lyt_bicycle_coupon)
        LinearLayout lyt;
        @BindView(R.id.txt_bicycle_coupon_item_title)
        TextView title;
        @BindView(R.id.txt_bicycle_coupon_item_desc)
        TextView desc;
        @BindView(R.id.txt_bicycle_coupon_item_fee)
        TextView fee;
        @BindView(R.id.txt_bicycle_coupon_item_arrow)
        ImageView arrow;

        public ViewHolder(View source) {
            ButterKnife.bind(this, source);
        }
    }

}
