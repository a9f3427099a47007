/*
 * Shows a list of CanteenRecordInfo entries as rows, each with one combined table, canteen and
 * floor line and a time line. Like the mark adapter, it keeps the caller's list by reference and
 * uses the position as the item id. It recycles rows through the ViewHolder stored in each row's
 * tag.
 */
package com.bridatra.bjwl.canteen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.canteen.been.CanteenRecordInfo;

import java.util.List;

public class CanteenRecordAdapter extends BaseAdapter {

    private Context mContext;
    private List<CanteenRecordInfo> mCanteenRecordList;

    public CanteenRecordAdapter(Context context, List<CanteenRecordInfo> recordList) {
        this.mContext = context;
        this.mCanteenRecordList = recordList;
    }

    @Override
    public int getCount() {
        return mCanteenRecordList.size();
    }

    @Override
    public Object getItem(int i) {
        return mCanteenRecordList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // Only a new row is inflated and tagged. A recycled row gets its holder back from the tag,
        // and every row is then refilled from the entry at position i.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_canteen_record, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CanteenRecordInfo canteenRecordInfo = mCanteenRecordList.get(i);
        // The code, canteen and storey fill the three placeholders. For example, code "12",
        // canteen "A" and storey 3 give "12号餐桌，A3层". The %d needs an integer storey, or
        // String.format throws IllegalFormatConversionException.
        viewHolder.mTextTableCanteen.setText(String.format("%s号餐桌，%s%d层", canteenRecordInfo.getCode(), canteenRecordInfo.getCanteen(), canteenRecordInfo.getStorey()));
        viewHolder.mTextTime.setText(canteenRecordInfo.getEatTime());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text_table_canteen)
        TextView mTextTableCanteen;
        @BindView(R.id.text_time)
        TextView mTextTime;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
