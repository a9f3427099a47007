/*
 * Feeds a banner carousel with BannerData items, each drawn as one full-size ImageView whose
 * picture is loaded from the item's banner URL. The list goes to the banner base adapter at
 * construction and can be replaced later through refreshBannerAdapter. The stored context is used
 * only for image loading in onBindView.
 */
package com.ralrono.favor.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonlibrary.util.PicUtil;
import com.ralrono.favor.bean.BannerData;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class FavorBannerAdapter extends BannerAdapter<BannerData, FavorBannerAdapter.BannerViewHolder> {

    /**
     * Context passed to PicUtil when loading each page's picture.
     */
    private Context mContext;

    public FavorBannerAdapter(List<BannerData> mData, Context context) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mData);
        this.mContext = context;
    }

    public void refreshBannerAdapter(List<BannerData> mData) {
        //重新设置
        setDatas(mData);
        // Redraws all pages after setDatas so the carousel shows the new list.
        notifyDataSetChanged();
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //创建viewholder
        ImageView imageView = new ImageView(parent.getContext());
        //宽高设置为match_parent
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP scales the picture to fill the whole page and trims what overflows, so no
        // empty bars appear.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);

    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindView(BannerViewHolder holder, BannerData data, int position, int size) {
        // Only the banner URL decides the picture. position and size are not used.
        PicUtil.loadFoodPicByGlide(mContext,data.getBannerUrl(),holder.imageView);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        private BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }

    }


    /**
     * Lets callers declare a banner click listener already typed to BannerData.
     */
    public interface FavorBannerListener extends OnBannerListener<BannerData> {}



}
