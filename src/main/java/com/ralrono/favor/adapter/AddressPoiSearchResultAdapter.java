/*
 * Lists Baidu map search suggestions in rows of baidumap_rgc_item, with each SuggestionInfo's key
 * as the title and its address as the detail line. A row tap is handed to the base adapter's
 * item-click callback, together with the row's position, the suggestion and the
 * ITEM_TAG_ITEM_CLICK tag. The check mark in the row layout is hidden for every holder.
 */
package com.ralrono.favor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.example.commonlibrary.base.SimpleRecAdapter;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;
import com.ralrono.favor.global.TagUtils;

public class AddressPoiSearchResultAdapter extends SimpleRecAdapter<SuggestionResult.SuggestionInfo, AddressPoiSearchResultAdapter.ViewHolder> {

    public AddressPoiSearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.baidumap_rgc_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position){
        SuggestionResult.SuggestionInfo bean = data.get(position);
        // The name and detail are read from the public key and address fields as they are.
        holder.poiResultName.setText(bean.key);
        holder.poiResultDetail.setText(bean.address);
        // A new listener is set on each bind, so a recycled row reports the suggestion it now
        // shows. The tap is dropped when no item-click callback is registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, bean, TagUtils.ITEM_TAG_ITEM_CLICK, holder);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.poiResultName) TextView poiResultName;
        @BindView(R2.id.poiResultDetail) TextView poiResultDetail;
        @BindView(R2.id.imgCheck) ImageView imgCheck;

        public ViewHolder(View itemView) {
            super(itemView);  
            ButterKnife.bind(this, itemView);
            // The check mark is hidden once per holder, and nothing in this adapter shows it
            // again.
            imgCheck.setVisibility(View.GONE);
        }
    }
}
