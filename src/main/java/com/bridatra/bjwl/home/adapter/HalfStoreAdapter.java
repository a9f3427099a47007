/*
 * RecyclerView adapter for stores, each shown with its name and a logo fetched at a fixed
 * requested size. The list passed in is kept and changed in place: refreshHalfStore swaps its
 * contents and calls notifyDataSetChanged so every row binds again. Taps on a row go to an
 * optional OnItemHalfClickListener with that row's position, and getRecommendStore gives back the
 * live list so callers can map a position to an item.
 */
package com.bridatra.bjwl.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.home.bean.HalfPriceBean;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class HalfStoreAdapter extends RecyclerView.Adapter<HalfStoreAdapter.ViewHolder> {

    private OnItemHalfClickListener itemStoreClickListener;
    private Context mContext;
    /**
     * refreshHalfStore clears and refills this list, so the list handed to the constructor must be
     * mutable, and the caller will see those changes.
     */
    private List<HalfPriceBean> mHalfPriceList;

    public HalfStoreAdapter(Context context, List<HalfPriceBean> foodListInfoList) {
        mContext = context;
        mHalfPriceList = foodListInfoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_half_store_item,
                parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        HalfPriceBean storeItemInfo = mHalfPriceList.get(position);
        holder.mTextStoreName.setText(storeItemInfo.getStoreName());
        // The format resource gets "226" and "140" as its two arguments, and the result is
        // appended to the logo address before loading.
        String url = storeItemInfo.getStoreLogo() + String.format(mContext.getString(R.string.foods_pic_format),
                "226", "140");
        PicUtil.loadStorePicByGlide(mContext, url, holder.mImageStore);

        // The position is captured at bind time. refreshHalfStore rebinds every row, so the
        // captured value stays in line with the list. A missing listener makes the tap do nothing.
        holder.itemView.setOnClickListener((View view) -> {
            if (itemStoreClickListener != null) {
                itemStoreClickListener.onItemHalfClick(position);
            }
        });
    }

    /**
     * This is the adapter's own list, not a copy, so changes made through it affect what is
     * displayed.
     */
    public List<HalfPriceBean> getRecommendStore() {
        return mHalfPriceList;
    }

    public void refreshHalfStore(List<HalfPriceBean> foodListList) {
        // The argument must be a different list from the one getRecommendStore returns: clear runs
        // first and would empty it before addAll.
        mHalfPriceList.clear();
        mHalfPriceList.addAll(foodListList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mHalfPriceList.size();
    }

    @Override
    public long getItemId(int i) {
        // The position is returned as the id.
        return i;
    }

    public void setItemHalfClickListener(OnItemHalfClickListener itemClickListener) {
        itemStoreClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_store_name)
        TextView mTextStoreName;
        @BindView(R.id.image_store)
        ImageView mImageStore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemHalfClickListener {
        void onItemHalfClick(int position);
    }

}
