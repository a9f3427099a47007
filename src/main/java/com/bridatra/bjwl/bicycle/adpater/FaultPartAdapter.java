/*
 * Shows fault parts as rows of name labels whose background marks the checked ones, and tracks
 * which part is chosen. Callers replace the data with updateDatas, mark a choice with
 * selectUpdateData and read it back with getSelectFaultType. Each change calls
 * notifyDataSetChanged so the list redraws. The adapter holds and changes the list object it was
 * given.
 */
package com.bridatra.bjwl.bicycle.adpater;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.delivery.bean.FaultPartInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 单车故障部件上报适配器
 */
public class FaultPartAdapter extends BaseAdapter {

    private Context mContext;
    private List<FaultPartInfo> mFaultPartList;

    public FaultPartAdapter(Context context, List<FaultPartInfo> faultParts) {
        mContext = context;

        // A null list becomes an empty ArrayList, so the later clear, addAll and size calls have a
        // list to act on.
        mFaultPartList = faultParts == null ? new ArrayList<FaultPartInfo>() : faultParts;
    }

    /**
     * 获取故障部件列表
     */
    public List<FaultPartInfo> getFaultPartList() {
        // Returns the live list, not a copy, so edits by the caller change what the adapter shows.
        return mFaultPartList;
    }

    /**
     * 更新目标数据
     */
    public void updateDatas(List<FaultPartInfo> parts) {
        if (parts == null) {
            return;
        }

        // Contents are replaced in place rather than by assigning a new list. The list object from
        // the constructor and from getFaultPartList therefore keeps holding the current data.
        mFaultPartList.clear();
        mFaultPartList.addAll(parts);
        Log.i("FaultPartAdapter", "更新目标数据: " + new Gson().toJson(mFaultPartList));
        notifyDataSetChanged();
    }

    /**
     * 更新位置的数据
     */
    public void selectUpdateData(int position) {
        // A position past the last item returns without changing any selection.
        if (position > getCount() - 1) {
            return;
        }

        FaultPartInfo item = (FaultPartInfo) getItem(position);
        Log.e("========哈哈哈========", "selectUpdateData: " + item.getName());
        // Selection goes by name, not index: every part whose name equals the chosen one becomes
        // checked and all others unchecked. With parts A, B, C and position 1, only B ends up
        // checked; if two parts were both named B, both would be.
        for (FaultPartInfo fault : mFaultPartList) {
            if (fault.getName().equals(item.getName())) {
                fault.setChecked(true);
            } else {
                fault.setChecked(false);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 获取选择的故障类型
     */
    public int getSelectFaultType() {
        // Returns the index of the first checked part, or -1 when none is checked, which includes
        // an empty list.
        for (int i = 0; i < mFaultPartList.size(); i++) {
            if (mFaultPartList.get(i).isChecked()) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getCount() {
        return mFaultPartList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFaultPartList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_bicycle_fault_part_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FaultPartInfo item = mFaultPartList.get(position);
        viewHolder.mName.setText(item.getName());
        // The background is set on every bind, in both branches, so recycled rows never keep an
        // old checked state.
        if (item.isChecked()) {
            viewHolder.mName.setBackgroundResource(R.drawable.bicycle_fault_port_bg_check);
        } else {
            viewHolder.mName.setBackgroundResource(R.drawable.bicycle_fault_port_bg_uncheck);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.txt_bicycle_fault_part_item_name)
        TextView mName;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
