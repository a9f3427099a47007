/*
 * Shows a list of tag strings in a RecyclerView, one text row per entry, using the item_search_tag
 * layout. SimpleRecAdapter hands each inflated view to newViewHolder, whose holder binds
 * mTextName. onBindViewHolder then fills the text and forwards row taps to the registered
 * item-click callback, passing the tag and TagUtils.ITEM_TAG_ITEM_CLICK.
 */
package com.ralrono.favor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlibrary.base.SimpleRecAdapter;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;
import com.ralrono.favor.global.TagUtils;

public class SearchTagAdapter extends SimpleRecAdapter<String,SearchTagAdapter.ViewHolder> {

    public SearchTagAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_tag;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String tagName= data.get(position);
        holder.mTextName.setText(tagName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are dropped when no item-click callback is registered, and the position
                // passed is the one captured at bind time.
                if(getRecItemClick()!=null){
                    getRecItemClick().onItemClick(position,tagName, TagUtils.ITEM_TAG_ITEM_CLICK,holder);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.text_name)
        TextView mTextName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
