/*
 * Shows each string in a coupon list as one cell containing a single text view, using the position
 * as both item index and id.
 */
package com.bridatra.bjwl.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridatra.bjwl.R;

import java.util.List;

public class CouponTypeAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mCouponList;

    public CouponTypeAdapter(Context context, List<String> couponList) {
        this.mContext = context;
        this.mCouponList = couponList;
    }

    @Override
    public int getCount() {
        return mCouponList.size();
    }

    @Override
    public Object getItem(int i) {
        return mCouponList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A new cell is inflated on every call and convertView is ignored, so no cells are
        // recycled; the trade-off is one inflation per call in return for no stale state.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_store_coupon_type, viewGroup, false);
        TextView textTypeDesc = convertView.findViewById(R.id.text_type);
        textTypeDesc.setText(mCouponList.get(i));
        return convertView;
    }
}
