/*
 * Shows a list of school buildings in a list view, one row per building with its name and an icon
 * chosen by its checked flag. The adapter keeps the caller's list by reference rather than a copy,
 * so a caller that changes that list and then calls notifyDataSetChanged sees the new rows.
 * getBuildListData hands back that same list.
 */
package com.bridatra.bjwl.delivery.adapter;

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
import com.bridatra.bjwl.school.bean.SchoolBuildingInfo;

import java.util.List;

public class RegisterBuildAdapter extends BaseAdapter {
    private Context mContext;
    private List<SchoolBuildingInfo> mBuildingInfoList;

    /**
     * The list must not be null, because getCount and getView use it directly.
     */
    public RegisterBuildAdapter(Context context, List<SchoolBuildingInfo> buildingInfoList) {
        mContext = context;
        mBuildingInfoList = buildingInfoList;
    }

    public List<SchoolBuildingInfo> getBuildListData() {
        return mBuildingInfoList;
    }

    @Override
    public int getCount() {
        return mBuildingInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBuildingInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when items are inserted or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered; its holder is stored as the tag
        // so later reuse skips the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_register_build_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SchoolBuildingInfo buildingInfo = mBuildingInfoList.get(position);
        viewHolder.mTextBuildName.setText(buildingInfo.getName());
        boolean isChecked = buildingInfo.isChecked();
        // Both branches set an image, so a recycled row never keeps the icon of the building it
        // showed before.
        viewHolder.mImageBuildState.setImageResource(isChecked ? R.drawable.ic_build_focus : R.drawable.ic_build_default);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text_build_name)
        TextView mTextBuildName;
        @BindView(R.id.image_build_state)
        ImageView mImageBuildState;

        public ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }
}
