/*
 * Base list adapter that owns the row data and a click callback. Subclasses create and bind rows.
 * Each mutator changes the internal list first and then notifies the RecyclerView, so the row
 * count from getItemCount always matches the list.
 */
package com.example.commonlibrary.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<F> {
    protected Context context;
    /**
     * Never null: it starts empty and setData always replaces it with a new list.
     */
    protected List<T> data = new ArrayList<>();
    /**
     * Only stored and handed out through the accessors; subclasses read it to report clicks.
     */
    private RecyclerItemCallback<T, F> recItemClick;

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    /** Keeps a copy, so removing rows here leaves the caller's list alone. */
    public void setData(List<T> data) {
        // A null argument resets the adapter to an empty list.
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            // The old size is the first new position. Example: 10 rows plus 5 new ones gives
            // notifyItemRangeInserted(10, 5). Rows are appended to the internal copy, not to the
            // caller's list.
            int start = this.data.size();
            this.data.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public List<T> getDataSource() {
        // This is the live internal list, so changes made through it reach no notify call.
        return data;
    }

    public void removeElement(int position) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException. A successful removal
        // redraws the whole list.
        data.remove(position);
        notifyDataSetChanged();
    }

    public RecyclerItemCallback<T, F> getRecItemClick() {
        return recItemClick;
    }

    public void setRecItemClick(RecyclerItemCallback<T, F> recItemClick) {
        this.recItemClick = recItemClick;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
