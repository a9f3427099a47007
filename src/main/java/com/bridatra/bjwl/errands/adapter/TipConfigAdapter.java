/*
 * Supplies tip rows from a list of TipInfo. Each row's label comes from getGratMoney, and its
 * colour and background come from isCheck. getView inflates only when no recycled view is supplied
 * and otherwise reuses the tagged ViewHolder. Only text_desc is bound from the shared layout. The
 * list is kept by reference and read on every call, so selection changes are made on the TipInfo
 * entries themselves.
 */
package com.bridatra.bjwl.errands.adapter;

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
import com.bridatra.bjwl.errands.bean.TipInfo;

import java.util.List;

/**
 * Lists tip choices. Rows reuse the weight item layout.
 */
public class TipConfigAdapter extends BaseAdapter {

    private Context mContext;
    private List<TipInfo> mTipList;

    public TipConfigAdapter(List<TipInfo> tipList, Context context) {
        mTipList = tipList;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mTipList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTipList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids move when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_weight_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TipInfo tipInfo = mTipList.get(position);
        int gratMoney = tipInfo.getGratMoney();
        boolean isCheck = tipInfo.isCheck();
        // Zero gets the fixed "不加了" label instead of an amount.
        if (gratMoney == 0) {
            holder.mTextDesc.setText("不加了");
        } else {
            // Integer division by 100 drops any remainder: 500 shows as "5元" and 250 as "2元".
            holder.mTextDesc.setText(gratMoney / 100 + "元");
        }
        // Text colour and background are both reset on every call, because a recycled row would
        // otherwise keep the focus styling of the item it last showed.
        if (!isCheck) {
            holder.mTextDesc.setTextColor(ContextCompat.getColor(mContext, R.color.mainTextDefaultColor));
            holder.mTextDesc.setBackground(ContextCompat.getDrawable(mContext, R.drawable.standard_default_bg));
        } else {
            holder.mTextDesc.setTextColor(ContextCompat.getColor(mContext, R.color.main_orange_color));
            holder.mTextDesc.setBackground(ContextCompat.getDrawable(mContext, R.drawable.standard_focus_bg));
        }
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.text_desc)
        TextView mTextDesc;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
