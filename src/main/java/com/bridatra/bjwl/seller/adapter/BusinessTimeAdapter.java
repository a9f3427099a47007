/*
 * Turns a list of BusinessTimeInfo records into list rows, each showing three hour values joined
 * by spaces above a days text. A newly inflated row gets a ViewHolder that is stored as its tag,
 * and a recycled row reuses that holder, so every row passed back in must carry a ViewHolder tag.
 */
package com.bridatra.bjwl.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.seller.bean.BusinessTimeInfo;

import java.util.List;

public class BusinessTimeAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Stored without copying, so getCount and getView read the caller's list directly; a null list
     * fails on the first getCount.
     */
    private List<BusinessTimeInfo> mBusinessTimeList;


    public BusinessTimeAdapter(Context context, List<BusinessTimeInfo> businessTimeList) {
        this.mContext = context;
        this.mBusinessTimeList = businessTimeList;
    }

    @Override
    public int getCount() {
        return mBusinessTimeList.size();
    }

    @Override
    public Object getItem(int i) {
        return mBusinessTimeList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_business_time_item, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BusinessTimeInfo businessTimeInfo = mBusinessTimeList.get(i);
        // Each value is separated by one space, for example "09:00-11:00", "13:00-15:00" and
        // "17:00-19:00" become "09:00-11:00 13:00-15:00 17:00-19:00".
        viewHolder.mTextTimerHour.setText(businessTimeInfo.getBusinessHours1() + " " +
                businessTimeInfo.getBusinessHours2() + " " +
                businessTimeInfo.getBusinessHours3());
        viewHolder.mTextTimerWeek.setText(businessTimeInfo.getDaysK());

        return convertView;
    }

    /**
     * The constructor's ButterKnife.bind fills the two annotated fields through this holder's
     * binding class.
     */
    static class ViewHolder {
        @BindView(R.id.text_time_hour)
        TextView mTextTimerHour;
        @BindView(R.id.text_time_week)
        TextView mTextTimerWeek;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
