/*
 * Supplies one row per bargain help record, showing the helper's name and the amount that helper
 * cut from the price. The list is held by reference, so its owner changes it in place and then
 * calls notifyDataSetChanged rather than handing over a new list.
 */
package com.bridatra.bjwl.bargain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.bargain.bean.BargainRecordInfo;
import com.bridatra.bjwl.util.DataUtil;

import java.util.List;

/**
 * 帮砍记录
 */

public class RecordsAdapter extends BaseAdapter {

    private List<BargainRecordInfo> mBargainRecordList;
    private Context mContext;

    public RecordsAdapter(List<BargainRecordInfo> bargainRecordList, Context context) {
        this.mBargainRecordList = bargainRecordList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mBargainRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBargainRecordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift whenever records are added or removed
        // ahead of a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. Its ViewHolder is stored as the
        // view's tag, so a recycled row reuses its bound TextViews instead of looking them up
        // again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_record_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each call rewrites both texts, so a recycled row never keeps values from its earlier
        // record.
        BargainRecordInfo item = mBargainRecordList.get(position);
        holder.mTextRecordName.setText(item.getValue());
        holder.mTextRecordMoney.setText("帮你砍价" + DataUtil.formatPrice(item.getScore()) + "元");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text_record_name)
        TextView mTextRecordName;
        @BindView(R.id.text_record_money)
        TextView mTextRecordMoney;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
