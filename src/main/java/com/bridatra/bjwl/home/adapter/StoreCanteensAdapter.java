/*
 * Shows a list of CanteensInfo entries as rows of one text view each, in either a plain or a popup
 * style chosen once by isPop at construction. Each row's look follows the entry's checked flag. A
 * tap reports the row position to the listener registered through setCanteensClickListener.
 * resetData refills the held list and redraws every row, and getData hands out that same list.
 */
package com.bridatra.bjwl.home.adapter;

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
import com.bridatra.bjwl.main.bean.CanteensInfo;

import java.util.List;

public class StoreCanteensAdapter extends RecyclerView.Adapter<StoreCanteensAdapter.ViewHolder> {
    private Context mContext;
    //店铺集合
    private List<CanteensInfo> mCanteensList;
    private OnCanteensClickListener mCanteensClickListener;
    //是否为下拉
    private boolean isPop;

    /**
     * Leaves isPop false, so rows use the plain layout and the plain unchecked colours.
     */
    public StoreCanteensAdapter(Context mContext, List<CanteensInfo> mCanteensList) {
        this.mContext = mContext;
        this.mCanteensList = mCanteensList;
    }

    public StoreCanteensAdapter(Context mContext, List<CanteensInfo> mCanteensList, boolean isPop) {
        this.mContext = mContext;
        this.mCanteensList = mCanteensList;
        this.isPop = isPop;
    }

    /**
     * A non-null argument is copied into the list already held, so that list object stays the
     * same; it is also held by the constructor's caller and returned by getData. Every row is then
     * rebound.
     */
    public void resetData(List<CanteensInfo> mCanteensList) {
        if (mCanteensList != null) {
            this.mCanteensList.clear();
            this.mCanteensList.addAll(mCanteensList);
        }else {
            this.mCanteensList = mCanteensList;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // isPop picks the popup row layout; it has no setter, so the choice holds for the
        // adapter's whole life.
        View view = isPop ? LayoutInflater.from(mContext).inflate(R.layout.layout_canteen_item_view_popu, parent, false) : LayoutInflater.from(mContext).inflate(R.layout.layout_canteen_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CanteensInfo info = mCanteensList.get(position);
        holder.mTextCanteenName.setText(info.getName());

        // A checked entry gets the focus background and theme colour in both styles, and only
        // unchecked entries differ; for example, isPop true with isChecked false gives the _t
        // background and the title colour.
        if (info.isChecked()) {
            holder.mTextCanteenName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.canteem_item_bg_focus));
            holder.mTextCanteenName.setTextColor(ContextCompat.getColor(mContext, R.color.main_theme_color));
        } else {
            if (isPop) {
                holder.mTextCanteenName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.canteem_item_bg_default_t));
                holder.mTextCanteenName.setTextColor(ContextCompat.getColor(mContext, R.color.home_store_title_color));
            } else {
                holder.mTextCanteenName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.canteem_item_bg_default));
                holder.mTextCanteenName.setTextColor(ContextCompat.getColor(mContext, R.color.texHintColor));
            }
        }

        // The listener captures the position at bind time, so it reports that index until the row
        // is rebound; with no listener set, a tap does nothing.
        holder.mTextCanteenName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCanteensClickListener != null)
                    mCanteensClickListener.onCanteensItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCanteensList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_canteen_name)
        TextView mTextCanteenName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the list being rendered, not a copy, so changes to it appear after a notify call.
     */
    public List<CanteensInfo> getData() {
        return mCanteensList;
    }

    public void setCanteensClickListener(OnCanteensClickListener clickListener) {
        this.mCanteensClickListener = clickListener;
    }

    public interface OnCanteensClickListener {
        void onCanteensItemClick(int position);
    }
}
