/*
 * Lists CanteensInfo entries as rows with a name and a check mark that appears only for checked
 * canteens. Rows are recycled through a ViewHolder kept in the view's tag. Each getView call sets
 * both fields again from the item at that position.
 */
package com.bridatra.bjwl.take.adapter;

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
import com.bridatra.bjwl.main.bean.CanteensInfo;

import java.util.List;

public class CanteenListAdapter extends BaseAdapter {

    private List<CanteensInfo> mCanteenList;
    private Context mContext;

    public CanteenListAdapter(Context context,List<CanteensInfo> list) {
        this.mContext = context;
        mCanteenList = list;
    }

    @Override
    public int getCount() {
        return mCanteenList.size();
    }

    @Override
    public Object getItem(int i) {
        return mCanteenList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_canteen_item,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CanteensInfo canteensInfo = mCanteenList.get(i);
        holder.mTextCanteenName.setText(canteensInfo.getName());
        boolean checked = canteensInfo.isChecked();
        // Resource 0 sets no drawable, so unchecked rows show no mark, including recycled rows
        // that were checked before.
        holder.mImageArrow.setImageResource(checked ? R.drawable.ic_check_dark : 0);
        return convertView;
    }

    /**
     * Row views filled by the constructor's bind call. The fields are package-visible so the
     * binding class can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.text_canteen_name)
        TextView mTextCanteenName;
        @BindView(R.id.image_arrow)
        ImageView mImageArrow;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
