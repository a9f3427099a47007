/*
 * Shows a list of LabelInfo items in an AdapterView as single-text rows, styled as selected or
 * unselected from each item's checked flag. The list is held by reference, not copied. Row taps
 * are passed by position to the listener set through setLabelClickListener.
 */
package com.bridatra.bjwl.main.adapter;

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
import com.bridatra.bjwl.main.bean.LabelInfo;

import java.util.List;

public class LabelsAdapter extends BaseAdapter {

    private Context mContext;
    private List<LabelInfo> mLabelList;
    private OnLabelClickListener mLabelClickListener;

    public LabelsAdapter(Context context, List<LabelInfo> labelInfos) {
        mContext = context;
        mLabelList = labelInfos;
    }

    @Override
    public int getCount() {
        return mLabelList.size();
    }

    @Override
    public Object getItem(int position) {
        return mLabelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id matches an item only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled: a view is inflated and its holder stored as the tag only when none is
        // passed in; otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_canteen_item_view, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LabelInfo info = mLabelList.get(position);
        holder.mTextLabelName.setText(info.getName());
        // Both branches set the background and the text color, because a recycled row may still
        // carry the other state.
        if (info.isChecked()) {
            holder.mTextLabelName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.canteem_item_bg_focus));
            holder.mTextLabelName.setTextColor(ContextCompat.getColor(mContext, R.color.main_theme_color));
        } else {
            holder.mTextLabelName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.canteem_item_bg_default));
            holder.mTextLabelName.setTextColor(ContextCompat.getColor(mContext, R.color.texHintColor));
        }
        // The listener is reattached on every bind so a recycled row reports its current position;
        // it must be set before any tap.
        holder.mTextLabelName.setOnClickListener(v -> mLabelClickListener.onLabelItemClick(position));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text_canteen_name)
        TextView mTextLabelName;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    public void setLabelClickListener(OnLabelClickListener labelClickListener) {
        mLabelClickListener = labelClickListener;
    }

    public interface OnLabelClickListener {
        void onLabelItemClick(int position);
    }
}
