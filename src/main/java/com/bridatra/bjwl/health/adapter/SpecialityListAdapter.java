/*
 * Each row fills only text_name, with the speciality's name and a colour that shows whether it is
 * checked. The list is fixed, so changes to it need notifyDataSetChanged from outside.
 */
package com.bridatra.bjwl.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.health.bean.SpecialityInfo;

import java.util.List;

/**
 * ListView adapter of the specialities of a college, in the college list's row layout.
 */
public class SpecialityListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<SpecialityInfo> mList;

    public SpecialityListAdapter(Context context, List<SpecialityInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A new row is inflated only when none is offered for reuse.
        if (convertView == null) convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_college_item_view, parent, false);
        TextView name = convertView.findViewById(R.id.text_name);
        SpecialityInfo info = mList.get(i);
        // The colour is set on every bind, checked or not, so a recycled row cannot keep the
        // highlight of its previous item.
        name.setTextColor(ContextCompat.getColor(mContext, info.isChecked() ? R.color.home_store_title_color : R.color.texHintColor));
        name.setText(info.getName());
        return convertView;
    }
}
