/*
 * Shows a list of StatisticInfo entries in an AdapterView, putting each entry's name and number
 * into a recycled item layout. It keeps the caller's list object rather than a copy, so changes to
 * that list appear once notifyDataSetChanged is called. A row view inflated once carries its
 * ViewHolder in its tag for later reuse.
 */
package com.bridatra.bjwl.statistic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.statistic.bean.StatisticInfo;

import java.util.List;

public class StatisticAdapter extends BaseAdapter {
    private Context mContext;
    private List<StatisticInfo> mStatisticList;
    public StatisticAdapter(Context context, List<StatisticInfo> statisticList) {
        mContext = context;
        mStatisticList = statisticList;
    }

    @Override
    public int getCount() {
        return mStatisticList.size();
    }

    @Override
    public Object getItem(int i) {
        return mStatisticList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids shift when entries are added or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no row to reuse, so one is inflated and its new holder stored
        // in the tag. Otherwise the tag already holds the holder made when that view was first
        // inflated.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_statistic_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        StatisticInfo statisticInfo = mStatisticList.get(i);
        holder.mTextName.setText(statisticInfo.getName());
        holder.mTextNumber.setText(String.valueOf(statisticInfo.getNumber()));
        return view;
    }


    /**
     * Holds one row's two text views, filled by ButterKnife when the row is inflated.
     */
    static class ViewHolder {
        @BindView(R.id.text_name)
        TextView mTextName;
        @BindView(R.id.text_number)
        TextView mTextNumber;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
