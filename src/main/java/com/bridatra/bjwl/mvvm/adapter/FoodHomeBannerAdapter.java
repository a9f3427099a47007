/*
 * Supplies the pages of an image carousel built on the youth banner library's BannerAdapter, one
 * Banner item per page. Each page is a bare ImageView that fills its parent with center crop.
 * Binding a page loads that Banner's image into it through PicUtil.
 */
package com.bridatra.bjwl.mvvm.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatra.bjwl.mvvm.Banner;
import com.bridatra.bjwl.util.PicUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class FoodHomeBannerAdapter  extends BannerAdapter<Banner, FoodHomeBannerAdapter.BannerViewHolder> {

    private Context mContext;

    public FoodHomeBannerAdapter(List<Banner> datas, Context context) {
        super(datas);
        mContext = context;
    }

    /**
     * 有新数据刷新adapter
     */
    public void refreshBannerAdapter(List<Banner> datas) {
        // setDatas replaces the adapter's data, and notifyDataSetChanged makes the carousel rebind
        // all pages from it.
        setDatas(datas);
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
    public void onBindView(BannerViewHolder holder, Banner data, int position, int size) {
        PicUtil.loadFoodPicByGlide(mContext, data.getImage(), holder.imageView);
    }

    /**
     * The item view is the ImageView itself, so the holder only keeps a typed reference to it for
     * onBindView.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        private BannerViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
