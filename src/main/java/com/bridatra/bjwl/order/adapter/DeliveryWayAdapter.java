/*
 * Shows delivery options as a row of RecyclerView tabs, one TextView per DeliveryConfigInfo, and
 * highlights the checked one with a background shaped for its place in the row. onCreateViewHolder
 * inflates a tab. onBindViewHolder sets the tab's name, its background and a click listener that
 * passes the item to the listener registered through setDeliveryItemClickListener. The adapter
 * never changes checked flags itself, so a new selection has to be set on the list and followed by
 * a refresh.
 */
package com.bridatra.bjwl.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.main.bean.DeliveryConfigInfo;

import java.util.List;

public class DeliveryWayAdapter extends RecyclerView.Adapter<DeliveryWayAdapter.ViewHolder> {

    private List<DeliveryConfigInfo> mDeliveryList;
    private Context mContext;
    private OnDeliveryItemClickListener mDeliveryItemClickListener;

    public DeliveryWayAdapter(List<DeliveryConfigInfo> list, Context context) {
        mDeliveryList = list;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.layout_delivery_way_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeliveryConfigInfo configInfo = mDeliveryList.get(position);
        holder.mTextDelivery.setText(configInfo.getName());
        // Checked tabs pick a shape by position. With three items, index 0 gets the left
        // background, 2 the right one and 1 a plain focus colour. A single item at index 0 gets
        // the default background instead, since it is both first and last.
        if (configInfo.isChecked()) {
            if (position == 0) {
                if (mDeliveryList.size() == 1) {
                    holder.mTextDelivery.setBackground(ContextCompat.getDrawable(mContext, R.drawable.delivery_action_defult_bg));
                } else {
                    holder.mTextDelivery.setBackground(ContextCompat.getDrawable(mContext, R.drawable.delivery_action_left_bg));
                }
            } else if (position == mDeliveryList.size() - 1) {
                holder.mTextDelivery.setBackground(ContextCompat.getDrawable(mContext, R.drawable.delivery_action_right_bg));
            } else {
                holder.mTextDelivery.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_delivery_focus_color));
            }
        } else {
            // Unchecked tabs are cleared in both ways, which removes any shaped drawable left over
            // from a recycled checked tab.
            holder.mTextDelivery.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
            holder.mTextDelivery.setBackground(null);
        }

        // The lambda captures this bind's position and reads the list item at click time.
        holder.itemView.setOnClickListener(view -> {
            if (mDeliveryItemClickListener != null) {
                mDeliveryItemClickListener.sceneItemClick(view, mDeliveryList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDeliveryList.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal adapter positions.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_tab_platform)
        TextView mTextDelivery;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills mTextDelivery from the item view.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnDeliveryItemClickListener {
        void sceneItemClick(View view, DeliveryConfigInfo config);
    }

    public void setDeliveryItemClickListener(OnDeliveryItemClickListener deliveryItemClickListener) {
        mDeliveryItemClickListener = deliveryItemClickListener;
    }

}
