/*
 * Holds a list and one layout id: the RecyclerView calls onCreateViewHolder to inflate that
 * layout, then onBindViewHolder hands the item at each position to the subclass's convert.
 */
package com.bridatra.bjwl.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over one item layout; subclasses fill each row in convert.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {
    private final Context mContext;
    private final int mLayoutId;
    private List<T> mList;

    public CommonRecyclerAdapter(Context context, int layoutId, List<T> list) {
        mContext = context;
        mLayoutId = layoutId;
        mList = list;
    }

    /**
     * Swaps in a new list and redraws every row; null gives an empty list.
     */
    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public abstract void convert(RecyclerHolder holder, T item, int position);

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so layout params come from the parent
        // while the RecyclerView does the adding.
        return RecyclerHolder.getRecyclerHolder(mContext, LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        convert(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
