/*
 * Supplies a list of order progress steps to an AdapterView, one row per step, with the first step
 * highlighted as the current one. getView reuses rows through a ViewHolder stored in the row's
 * tag. It then restyles every row fully, so a recycled row never keeps another row's highlight.
 * The list is held by reference, so changes to it appear only after the owner asks the view to
 * redraw.
 */
package com.bridatra.bjwl.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.order.bean.OrderProcessInfo;

import java.util.List;

/**
 * 描述：订单的进度列表Adapter
 */
public class OrderProcessAdapter extends BaseAdapter {
    /**
     * Steps in display order, where index 0 is the current step. This must not be null, because
     * getCount calls size on it.
     */
    private List<OrderProcessInfo> mOrderProcessInfoList;
    private Context mContext;

    public OrderProcessAdapter(List<OrderProcessInfo> info, Context context) {
        mOrderProcessInfoList = info;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mOrderProcessInfoList.size();
    }

    @Override
    public Object getItem(int i) {
        return mOrderProcessInfoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A new row is inflated and bound once, and its holder is saved in the tag. A recycled row
        // gets its holder back from that tag, so the setTag call must stay.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_process_item,viewGroup,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //当进度属于第一个说明是当前进度，需要显示成黑色字体，进度顺序从上往下，因此第一个应该是当前订单进度
        if (position == 0) {
            viewHolder.mImageState.setImageResource(R.drawable.ic_order_process_focus);
            viewHolder.mTextName.setTextColor(ContextCompat.getColor(mContext,R.color.home_store_title_color));
            viewHolder.mTextTime.setTextColor(ContextCompat.getColor(mContext,R.color.home_store_title_color));
        } else{
            // Both branches set the icon and both text colours. A recycled row that was once at
            // position 0 therefore loses its highlight.
            viewHolder.mImageState.setImageResource(R.drawable.ic_order_process_default);
            viewHolder.mTextName.setTextColor(ContextCompat.getColor(mContext,R.color.text_default_color));
            viewHolder.mTextTime.setTextColor(ContextCompat.getColor(mContext,R.color.text_default_color));
        }
        OrderProcessInfo orderProcessInfo = mOrderProcessInfoList.get(position);
        viewHolder.mTextName.setText(orderProcessInfo.getName());
        viewHolder.mTextTime.setText(orderProcessInfo.getTime());
        // With a single step the connector becomes INVISIBLE rather than GONE, so it keeps its
        // space. With two or more steps every row shows it, the last row included.
        if (mOrderProcessInfoList.size() == 1){
            viewHolder.mViewSplit.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mViewSplit.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.image_state)
        ImageView mImageState;
        @BindView(R.id.text_name)
        TextView mTextName;
        @BindView(R.id.text_time)
        TextView mTextTime;
        @BindView(R.id.view_split)
        View mViewSplit;

        public ViewHolder(View view) {
            // ButterKnife fills the @BindView fields from the row view and throws if any id is
            // missing.
            ButterKnife.bind(this, view);
        }
    }
}
