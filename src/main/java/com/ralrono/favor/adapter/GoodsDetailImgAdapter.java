/*
 * Shows a list of image URL strings, one item_image_layout row per URL. Each bind hands the row's
 * URL and its ImageView to PicUtil.loadPicWithOverride together with the adapter's context. The
 * holder keeps only the ImageView reference, which ButterKnife fills in its constructor.
 */
package com.ralrono.favor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlibrary.base.SimpleRecAdapter;
import com.example.commonlibrary.util.PicUtil;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;

public class GoodsDetailImgAdapter extends SimpleRecAdapter<String, GoodsDetailImgAdapter.ViewHolder> {

    public GoodsDetailImgAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image_layout;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position){
        // position must be a valid index into the base adapter's data list of URLs.
        String imageUrl = data.get(position);
        // The same holder may load several URLs as it is recycled, and each bind requests the
        // current row's picture again.
        PicUtil.loadPicWithOverride(context,imageUrl,holder.itemImg);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_img)
        ImageView itemImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
