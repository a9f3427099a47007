/*
 * Backs a list widget of FaultPartInfo choices, with single selection by name. The caller's list
 * is held and refilled in place by updateDatas. selectUpdateData checks the items whose name
 * matches and unchecks the rest. getView draws checked and unchecked rows with different
 * backgrounds, and getSelectFaultType reports the first checked position.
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

import com.alibaba.fastjson.JSON;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.delivery.bean.FaultPartInfo;

import java.util.ArrayList;
import java.util.List;

public class AppealTypeAdapter extends BaseAdapter {
    private Context mContext;

    private List<FaultPartInfo> mFaultPartList;

    public AppealTypeAdapter(Context context, List<FaultPartInfo> data) {
        this.mContext = context;
        // A null list becomes a fresh empty one, so no method needs null checks. A non-null list
        // is kept as given, not copied, so later updates also change the caller's list.
        this.mFaultPartList = data == null ? new ArrayList<>() : data;
    }

    public List<FaultPartInfo> getFaultPartList() {
        return mFaultPartList;
    }

    /**
     * 更新数据
     */
    public void updateDatas(List<FaultPartInfo> data) {
        // Null input keeps the current items. data must be a different list object from the one
        // held here, because clearing first would otherwise leave nothing to copy.
        if (data == null) return;
        mFaultPartList.clear();
        mFaultPartList.addAll(data);
        Log.i("AppealTypeAdapter", "更新目标数据: " + JSON.toJSONString(mFaultPartList));
        notifyDataSetChanged();
    }

    /**
     * 选择更新
     */
    public void selectUpdateData(FaultPartInfo data) {
        if (data == null) {
            return;
        }
        Log.e("=========呵呵=========", "selectUpdateData: " + data.getName());
        // Matching is by name, so if several items share the chosen name, all of them become
        // checked. With no match, every item ends unchecked, and each item's name must be
        // non-null. Example: items A, B, C with selection B leave only B checked, and
        // getSelectFaultType then returns 1.
        for (FaultPartInfo info : mFaultPartList) {
            if (info.getName().equals(data.getName())) {
                info.setChecked(true);
            } else {
                info.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取选择的区域
     */
    public int getSelectFaultType() {
        // Returns the index of the first checked item, or -1 when none is checked or the list is
        // empty.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated only when no recycled view is offered; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_bicycle_fault_part_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FaultPartInfo info = mFaultPartList.get(position);
        holder.mName.setText(info.getName());

        // Both branches set the background, so a recycled row never keeps the previous item's
        // checked look.
        if (info.isChecked()) {
            holder.mName.setBackgroundResource(R.drawable.bicycle_fault_port_bg_check);
        } else {
            holder.mName.setBackgroundResource(R.drawable.bicycle_fault_port_bg_uncheck);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.txt_bicycle_fault_part_item_name)
        TextView mName;

        public ViewHolder(View source) {
            ButterKnife.bind(this, source);
        }
    }
}
