/*
 * A RecyclerView adapter that binds each PoiInfo's name and address into favor_item_poi rows. The
 * list is held by reference and replaced wholesale by updateData.
 */
package com.ralrono.favor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.ralrono.favor.R;

import java.util.List;

/** Places near the map centre; a tap hands the place to the listener. */
public class PoiItemAdapter extends RecyclerView.Adapter<PoiItemAdapter.ViewHolder> {
    private List<PoiInfo> data;
    private MyOnItemClickListener listener;

    public PoiItemAdapter(List<PoiInfo> data) { this.data = data; }

    public void setOnItemClickListener(MyOnItemClickListener listener) { this.listener = listener; }

    public void updateData(List<PoiInfo> data) {
        this.data = data;
        // Does a full refresh, as nothing tracks which items changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.favor_item_poi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoiInfo info = data.get(position);
        holder.name.setText(info.getName());
        holder.address.setText(info.getAddress());
        // The listener is read at click time, so one set after binding still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition gives the row's current position, which can differ from the bound
            // one after changes. It is NO_POSITION (-1) while an adapter update is pending.
            if (listener != null) listener.onItemClick(holder.getAdapterPosition(), info);
        });
    }

    @Override
    public int getItemCount() { return data == null ? 0 : data.size(); }

    public interface MyOnItemClickListener {
        void onItemClick(int position, PoiInfo poiInfo);
    }

    /**
     * Looks up both text views once per row view, not on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name, address;

        ViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.favor_poi_name);
            address = v.findViewById(R.id.favor_poi_address);
        }
    }
}
