/*
 * Backs a ListView with the parcel list it was given and forwards delete taps, by position, to an
 * optional DeleteDistributionListener. The adapter never removes an item itself, so the listener
 * has to edit the list and get the adapter notified.
 */
package com.bridatra.bjwl.errands.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.errands.bean.DistributionInfo;
import com.bridatra.bjwl.util.DataUtil;

import java.util.List;

/**
 * The parcels added to an express pickup: courier, pickup code, pickup point and fee, each with a
 * delete button reported to DeleteDistributionListener.
 */
public class ExpressHistoryAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<DistributionInfo> mList;
    /**
     * Optional; while it is null, delete taps do nothing.
     */
    private DeleteDistributionListener mDeleteDistributionListener;

    public ExpressHistoryAdapter(Context context, List<DistributionInfo> list) {
        mContext = context;
        mList = list;
    }

    public void setDeleteDistributionListener(DeleteDistributionListener listener) {
        mDeleteDistributionListener = listener;
    }

    @Override
    public int getCount() {
        return mList.size();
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_express_history_item, parent, false);
        }
        DistributionInfo info = mList.get(position);
        ((TextView) convertView.findViewById(R.id.text_express_name)).setText(info.getExpressName() + "  " + info.getCode());
        ((TextView) convertView.findViewById(R.id.text_express_address)).setText(info.getName() + " " + info.getAddress());
        ((TextView) convertView.findViewById(R.id.text_fee)).setText("¥ " + DataUtil.formatPrice(info.getWeightFee()));
        // The listener is set again on every bind so that a recycled row reports the position it
        // now shows. The lambda captures position at bind time, so after a removal the rows must
        // be rebound before their taps report correct indexes.
        convertView.findViewById(R.id.image_delete).setOnClickListener(v -> {
            if (mDeleteDistributionListener != null) mDeleteDistributionListener.deleteDistribution(position);
        });
        return convertView;
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface DeleteDistributionListener {
        void deleteDistribution(int position);
    }
}
