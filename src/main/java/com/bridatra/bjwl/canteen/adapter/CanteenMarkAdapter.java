/*
 * Adapts a list of CanteenMarkInfo entries to list rows. Each row shows a name, a table count, a
 * current count and an attendance-rate cell colored per entry. The constructor stores the caller's
 * list reference rather than a copy, so the list's owner changes the rows by editing that list and
 * calling notifyDataSetChanged. getView inflates a row only when no recycled view is passed in;
 * otherwise it reuses the ViewHolder kept in the row's tag.
 */
package com.bridatra.bjwl.canteen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.canteen.been.CanteenMarkInfo;

import java.util.List;

public class CanteenMarkAdapter extends BaseAdapter {

    private Context mContext;
    private List<CanteenMarkInfo> mCanteenMarkList;

    public CanteenMarkAdapter(Context context, List<CanteenMarkInfo> markList) {
        this.mContext = context;
        this.mCanteenMarkList = markList;
    }

    @Override
    public int getCount() {
        return mCanteenMarkList.size();
    }

    @Override
    public Object getItem(int i) {
        return mCanteenMarkList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an id follows the slot and not the entry when the list
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A recycled row already carries its ViewHolder as a tag, so inflation and view lookup
        // happen only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_canteen_mark_view, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CanteenMarkInfo canteenMarkInfo = mCanteenMarkList.get(i);
        viewHolder.mTextCanteen.setText(canteenMarkInfo.getName());
        viewHolder.mTextTable.setText(String.valueOf(canteenMarkInfo.getTableNum()));
        viewHolder.mTextNum.setText(String.valueOf(canteenMarkInfo.getNowNum()));
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException otherwise, so each entry's color must use one of these forms.
        viewHolder.mTextProcess.setBackgroundColor(Color.parseColor(canteenMarkInfo.getColor()));
        viewHolder.mTextProcess.setText(canteenMarkInfo.getAttendRate());
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter. ButterKnife.bind fills the annotated fields
     * from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.text_canteen)
        TextView mTextCanteen;
        @BindView(R.id.text_table)
        TextView mTextTable;
        @BindView(R.id.text_num)
        TextView mTextNum;
        @BindView(R.id.text_process)
        TextView mTextProcess;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
