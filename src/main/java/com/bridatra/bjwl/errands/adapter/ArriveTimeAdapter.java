/*
 * Backs a ListView with a replaceable list of ArriveTimeInfo: getView fills a recycled or new row
 * from the item at its position, and setData swaps the whole list and redraws.
 */
package com.bridatra.bjwl.errands.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.commonlibrary.util.DateUtil;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.errands.bean.ArriveTimeInfo;

import java.util.List;

/**
 * Lists the appointment slots of a time window: the time, its note, and a check on the chosen one.
 */
public class ArriveTimeAdapter extends BaseAdapter {
    private final Context mContext;
    private List<ArriveTimeInfo> mList;

    public ArriveTimeAdapter(Context context, List<ArriveTimeInfo> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Replaces the list reference, not its contents, and notifies so every visible row is rebound;
     * null is accepted and shows nothing.
     */
    public void setData(List<ArriveTimeInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
            // A row is inflated only when none is offered for reuse; attachToRoot false leaves
            // adding it to the ListView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_arrive_time_item, parent, false);
        }
        // Every field is set on each call, a null message becoming an empty string, so a recycled
        // row keeps no old text; resource 0 clears a leftover check.
        ArriveTimeInfo info = mList.get(position);
        ((TextView) convertView.findViewById(R.id.text_time)).setText(DateUtil.interceptTimeStr(info.getAppointTime()));
        ((TextView) convertView.findViewById(R.id.text_desc)).setText(info.getMsg() == null ? "" : info.getMsg());
        ((ImageView) convertView.findViewById(R.id.image_state)).setImageResource(info.isCheck() ? R.drawable.ic_check_dark : 0);
        return convertView;
    }
}
