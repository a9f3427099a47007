package com.bridatra.bjwl.base;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatra.bjwl.main.bean.BannerInfo;
import com.bridatra.bjwl.util.PicUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MyBannerAdapter extends BannerAdapter<BannerInfo, MyBannerAdapter.BannerViewHolder> {

    private final Context mContext;

    public MyBannerAdapter(List<BannerInfo> datas, Context context) {
        super(datas);
        mContext = context;
    }

    public void refreshBannerAdapter(List<BannerInfo> datas) {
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
    public void onBindView(BannerViewHolder holder, BannerInfo data, int position, int size) {
        PicUtil.loadFoodPicByGlide(mContext, data.getImage(), holder.imageView);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        BannerViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
