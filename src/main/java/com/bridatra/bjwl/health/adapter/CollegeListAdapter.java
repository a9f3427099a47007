/*
 * Shows a list of college entries, one row per entry, each name colored by the entry's checked
 * flag. Rows are recycled. getView inflates a row and binds a ViewHolder only when no convertView
 * is passed, and stores the holder as the row's tag so later binds can reuse it.
 */
package com.bridatra.bjwl.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.health.bean.CollegeInfo;

import java.util.List;

public class CollegeListAdapter extends BaseAdapter {

    private Context mContext;
    private List<CollegeInfo> mCollegeList;

    public CollegeListAdapter(Context context, List<CollegeInfo> list) {
        mContext = context;
        // The list reference is kept as given, not copied, so getCount and getView read whatever
        // the caller's list holds at that moment.
        mCollegeList = list;
    }

    @Override
    public int getCount() {
        return mCollegeList.size();
    }

    @Override
    public Object getItem(int i) {
        return mCollegeList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an entry's id changes if the list is reordered or
        // items are inserted before it.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_college_item_view, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CollegeInfo info = mCollegeList.get(i);
        // The color is set on every bind, in both branches, so a recycled row never keeps the
        // previous entry's color.
        if (info.isChecked()) holder.mTextName.setTextColor(ContextCompat.getColor(mContext, R.color.home_store_title_color));
        else holder.mTextName.setTextColor(ContextCompat.getColor(mContext, R.color.texHintColor));
        holder.mTextName.setText(info.getName());

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.text_name)
        TextView mTextName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
