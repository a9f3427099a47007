/*
 * Lists StringPopuBean tabs in the popup row layout, one text view per tab, highlighted when the
 * bean is checked. A tap passes the row position to the listener from setStringPopuClickListener.
 * resetData refills the held list and redraws all rows, and getData returns that same list.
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
import com.bridatra.bjwl.mvvm.StringPopuBean;

import java.util.List;

public class StringPopuAdapter extends RecyclerView.Adapter<StringPopuAdapter.ViewHolder> {
    private Context mContext;
    private List<StringPopuBean> mTabList;
    private OnStringPopuClickListener mStringPopuClickListener;

    public StringPopuAdapter(Context mContext, List<StringPopuBean> mTabList) {
        this.mContext = mContext;
        this.mTabList = mTabList;
    }

    /**
     * With a non-null argument, the contents are copied into the list held since construction, so
     * that object stays the same; getData and the constructor's caller also hold it. Every row is
     * then rebound.
     */
    public void resetData(List<StringPopuBean> mTabList) {
        if (mTabList != null) {
            this.mTabList.clear();
            this.mTabList.addAll(mTabList);
        }else {
            this.mTabList = mTabList;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always uses the popup layout; unlike StoreCanteensAdapter, there is no plain style.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_canteen_item_view_popu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final StringPopuBean info = mTabList.get(position);
        holder.mTextCanteenName.setText(info.getTabName());

        // Checked tabs get the focus background and theme colour; all others get the _t background
        // and the title colour.
        if (info.isChecked()) {
            holder.mTextCanteenName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.canteem_item_bg_focus));
            holder.mTextCanteenName.setTextColor(ContextCompat.getColor(mContext, R.color.main_theme_color));
        } else {
            holder.mTextCanteenName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.canteem_item_bg_default_t));
            holder.mTextCanteenName.setTextColor(ContextCompat.getColor(mContext, R.color.home_store_title_color));
        }

        // Reports the position captured at bind time; without a listener, a tap is ignored.
        holder.mTextCanteenName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStringPopuClickListener != null)
                    mStringPopuClickListener.onStringPopuItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTabList.size();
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
     * Returns the rendered list itself, so edits to it show after a notify call.
     */
    public List<StringPopuBean> getData() {
        return mTabList;
    }

    public void setStringPopuClickListener(OnStringPopuClickListener stringPopuClickListener) {
        this.mStringPopuClickListener = stringPopuClickListener;
    }

    public interface OnStringPopuClickListener {
        void onStringPopuItemClick(int position);
    }
}
