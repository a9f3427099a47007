/*
 * Backs a ListView with a fixed list of DistributionInfo; the reference never changes, so a caller
 * that edits the list must call notifyDataSetChanged itself.
 */
package com.bridatra.bjwl.errands.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.errands.bean.DistributionInfo;

import java.util.List;

/**
 * Lists an express company's pickup points (name and address), the checked one marked.
 */
public class ExpressAddressItemAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<DistributionInfo> mList;

    public ExpressAddressItemAdapter(Context context, List<DistributionInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of an exception.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuses convertView when offered, inflating layout_express_address_item only for a
            // fresh row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_express_address_item, parent, false);
        }
        // Name, address and image are all reset per bind; for an unchecked point resource 0
        // removes a check that a recycled row may still show.
        DistributionInfo info = mList.get(position);
        ((TextView) convertView.findViewById(R.id.text_name)).setText(info.getName());
        ((TextView) convertView.findViewById(R.id.text_address)).setText(info.getAddress());
        ((ImageView) convertView.findViewById(R.id.image_state)).setImageResource(info.getChecked() ? R.drawable.ic_school_check : 0);
        return convertView;
    }
}
