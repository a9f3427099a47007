/*
 * Shows a list of search entries as clickable rows, inflating one row per entry and showing each
 * entry's name. The constructor keeps the caller's list itself, not a copy, so the caller can
 * change its contents and then notify the adapter. Row taps are passed to a listener that can be
 * set at any time; while none is set, taps do nothing.
 */
package com.bridatra.bjwl.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.search.bean.StoreSearchHistoryInfo;

import java.util.List;

public class StoreSearchHistoryAdapter extends RecyclerView.Adapter<StoreSearchHistoryAdapter.ViewHolder> {

    private Context mContext;
    /**
     * getItemCount and onBindViewHolder read this list directly, so it must not be null.
     */
    private List<StoreSearchHistoryInfo> mStoreSearchItemList;
    private OnSearchItemClickListener mOnSearchItemClickListener;

    public StoreSearchHistoryAdapter(Context context, List<StoreSearchHistoryInfo> searchHistoryInfos){
        this.mContext = context;
        this.mStoreSearchItemList = searchHistoryInfos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_search_flow_item, parent, false);
        return new StoreSearchHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StoreSearchHistoryInfo searchHistoryInfo = mStoreSearchItemList.get(position);
        holder.mTextName.setText(searchHistoryInfo.getName());
        // The lambda captures the entry bound at this position. A recycled holder gets a new
        // listener on its next bind, so a tap reports the entry currently shown.
        holder.itemView.setOnClickListener(v -> {
            if(null != mOnSearchItemClickListener){
                mOnSearchItemClickListener.onSearchItemClick(searchHistoryInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mStoreSearchItemList.size();
    }

    /**
     * The click lambda reads this field only when a tap happens, so a listener set after rows are
     * bound still takes effect.
     */
    public void setSearchItemClickListener(OnSearchItemClickListener onSearchItemClickListener){
        this.mOnSearchItemClickListener = onSearchItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.text_name)
        TextView mTextName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSearchItemClickListener{
        void onSearchItemClick(StoreSearchHistoryInfo searchHistoryInfo);
    }
}
