/*
 * Supplies one row per WeightConfigInfo, showing its weight in kilograms and a check image when
 * the entry is checked. getView inflates the row layout only when no recycled view is passed in,
 * and otherwise takes the ViewHolder stored in the view's tag. The list is held by reference and
 * read on every call, so selection is changed on the entries themselves.
 */
package com.bridatra.bjwl.errands.adapter;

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
import com.bridatra.bjwl.errands.bean.WeightConfigInfo;

import java.util.List;

public class WeightConfigAdapter extends BaseAdapter {

    private Context mContext;
    private List<WeightConfigInfo> mWeightConfigList;

    public WeightConfigAdapter(List<WeightConfigInfo> weightConfigList, Context context) {
        mWeightConfigList = weightConfigList;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mWeightConfigList.size();
    }

    @Override
    public Object getItem(int position) {
        return mWeightConfigList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The weight row layout is also used by TipConfigAdapter, so text_desc and image_state
            // must both remain in it for this binding.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_weight_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        WeightConfigInfo weightConfigInfo = mWeightConfigList.get(position);
        int weight = weightConfigInfo.getWeight();
        boolean isCheck = weightConfigInfo.isCheck();
        // The integer weight is followed by "kg", so 5 shows as "5kg".
        holder.mTextDesc.setText(weight + "kg");
        if (!isCheck) {
            // Resource id 0 clears the image, so a recycled row does not keep the check mark of
            // the item it showed before.
            holder.mImageState.setImageResource(0);
        } else {
            holder.mImageState.setImageResource(R.drawable.ic_school_check);
        }
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.text_desc)
        TextView mTextDesc;
        @BindView(R.id.image_state)
        ImageView mImageState;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
