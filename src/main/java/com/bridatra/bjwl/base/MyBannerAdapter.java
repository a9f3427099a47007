/*
 * Each item is turned into a Gson tree through ApiCache.gson, and its "image" member is loaded by
 * PicUtil into a full-size, center-cropped ImageView with a corner value of 16.
 * refreshBannerAdapter swaps the list and redraws every page.
 */
package com.bridatra.bjwl.base;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatra.bjwl.api.ApiCache;
import com.example.commonlibrary.util.PicUtil;
import com.google.gson.JsonElement;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages of main.bean.BannerInfo rows (any bean with an "image" URL), one center-cropped image each.
 */
public class MyBannerAdapter extends BannerAdapter<Object, MyBannerAdapter.BannerViewHolder> {

    private final Context mContext;

    @SuppressWarnings("unchecked")
    public MyBannerAdapter(List<?> datas, Context context) {
        // The unchecked cast lets a list of any element type through. Items are only read through
        // Gson, never through their own type.
        super((List<Object>) datas);
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    public void refreshBannerAdapter(List<?> datas) {
        setDatas((List<Object>) datas);
        // Redraws all pages, because setDatas alone doesn't say which items changed.
        notifyDataSetChanged();
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Object data, int position, int size) {
        // getAsJsonObject throws when an item doesn't serialise to a JSON object, for example a
        // plain String, so every item has to be a bean or a map.
        JsonElement image = ApiCache.gson.toJsonTree(data).getAsJsonObject().get("image");
        // A missing "image" member or a JSON null passes a null URL to PicUtil instead of
        // throwing.
        PicUtil.loadCornersPicByGlide(mContext, image == null || image.isJsonNull() ? null : image.getAsString(), holder.imageView, 16);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        BannerViewHolder(ImageView itemView) {
            super(itemView);
            // The root view is the ImageView itself, so no lookup by id is needed.
            imageView = itemView;
        }
    }
}
