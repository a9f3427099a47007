package com.bridatra.bjwl.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.school.bean.SchoolInfo;

import java.util.List;

/**
 * School rows with the checked one marked.
 */
public class SetSchoolAdapter extends BaseAdapter {
    private final Context mContext;
    private List<SchoolInfo> mSchoolList;

    public SetSchoolAdapter(Context context, List<SchoolInfo> schoolList) {
        mContext = context;
        mSchoolList = schoolList;
    }

    public void refreshSchoolList(List<SchoolInfo> schoolList) {
        mSchoolList = schoolList;
        notifyDataSetChanged();
    }

    public List<SchoolInfo> getSchoolList() {
        return mSchoolList;
    }

    @Override
    public int getCount() {
        return mSchoolList == null ? 0 : mSchoolList.size();
    }

    @Override
    public Object getItem(int position) {
        return mSchoolList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_set_school_item, parent, false);
        }
        SchoolInfo info = mSchoolList.get(position);
        ((TextView) convertView.findViewById(R.id.text_school_name)).setText(info.getName());
        convertView.findViewById(R.id.image_check).setVisibility(info.isCheck() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
