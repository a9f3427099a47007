/*
 * Lists schools for selection, using the same row layout and holder pattern as the building list.
 * Unlike that list, the data can be swapped through refreshSchoolList, which replaces the
 * reference and asks attached views to redraw. Each row shows the school name with its arrow
 * hidden.
 */
package com.bridatra.bjwl.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.school.bean.SchoolInfo;

import java.util.List;

public class UserSchoolAdapter extends BaseAdapter {
    private Context mContext;
    private List<SchoolInfo> mSchoolList;

    public UserSchoolAdapter(Context context,List<SchoolInfo> data){
        mContext = context;
        mSchoolList = data;
    }

    /**
     * Replaces the list rather than merging into it. notifyDataSetChanged makes the AdapterView
     * call getCount and getView again with the new data. Passing null makes the next getCount
     * throw.
     */
    public void refreshSchoolList(List<SchoolInfo> data) {
        mSchoolList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSchoolList.size();
    }

    @Override
    public Object getItem(int i) {
        return mSchoolList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so it changes after a refresh that reorders schools.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and bound once; a recycled row reuses the holder in its tag.
        if (view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_school_item,viewGroup,false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        SchoolInfo schoolInfo = mSchoolList.get(i);
        viewHolder.mTextSchoolName.setText(schoolInfo.getName());
        // Set on every call, so the arrow stays hidden on recycled rows as well.
        viewHolder.mImageArrow.setVisibility(View.INVISIBLE);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.text_school_name)
        TextView mTextSchoolName;
        @BindView(R.id.image_arrow)
        ImageView mImageArrow;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
