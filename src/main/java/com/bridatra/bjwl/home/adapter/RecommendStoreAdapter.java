/*
 * Fills a RecyclerView of recommended stores from a StoreListInfo list, showing name, score,
 * monthly sales, a 226 by 140 picture and a closed label. refreshRecommendStore replaces the list
 * contents in place and redraws every card. Taps on a card are passed by position to the listener
 * set through setItemRecommendClickListener.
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
import com.bridatra.bjwl.home.bean.StoreListInfo;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class RecommendStoreAdapter extends RecyclerView.Adapter<RecommendStoreAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The constructor's list is kept, not copied, and refreshRecommendStore clears and refills
     * this same object, so the caller's list changes too.
     */
    private List<StoreListInfo> mStoreList;
    private OnItemRecommendClickListener mItemRecommendClickListener;

    public RecommendStoreAdapter(Context context, List<StoreListInfo> foodList) {
        this.mContext = context;
        this.mStoreList = foodList;
    }

    public List<StoreListInfo> getRecommendStore() {
        return mStoreList;
    }


    /**
     * Clearing before addAll replaces every entry, then notifyDataSetChanged rebinds all visible
     * cards; infoList must not be null.
     */
    public void refreshRecommendStore(List<StoreListInfo> infoList) {
        this.mStoreList.clear();
        this.mStoreList.addAll(infoList);
        notifyDataSetChanged();
    }

    @Override
    public RecommendStoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_recommend_store_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecommendStoreAdapter.ViewHolder holder, final int position) {

        final StoreListInfo info = mStoreList.get(position);
        holder.mTextStoreName.setText(info.getName());
        // The score is stored in tenths: 42 shows as "评分 4.2".
        holder.mTextStoreScore.setText("评分 " + info.getScore() / 10f);
        holder.mTextStoreMonth.setText("月销 " + info.getMonthSale());

        // The card picture uses foods_pic_format filled with "226" and "140", not the store format
        // used by the other adapters.
        String imageUrl = info.getLogo() + String.format(mContext.getString(R.string.foods_pic_format), "226", "140");

        PicUtil.loadStorePicByGlide(mContext, imageUrl, holder.mImageStore);
        //点击事件
        holder.itemView.setOnClickListener(view -> {
            if (mItemRecommendClickListener != null) {
                mItemRecommendClickListener.onItemRecommendClick(position);
            }
        });

        if (info.getOpening()) {
            //店铺营业
            holder.mTextStoreState.setVisibility(View.INVISIBLE);
        } else {
            holder.mTextStoreState.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mStoreList.size();
    }

    public void setItemRecommendClickListener(OnItemRecommendClickListener listener) {
        this.mItemRecommendClickListener = listener;
    }

    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_store_name)
        TextView mTextStoreName;
        @BindView(R.id.text_store_score)
        TextView mTextStoreScore;
        @BindView(R.id.text_store_month)
        TextView mTextStoreMonth;
        @BindView(R.id.image_store)
        ImageView mImageStore;
        @BindView(R.id.text_store_state)
        TextView mTextStoreState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Callback for a tapped card; it receives the position in the store list that was bound to
     * that card.
     */
    public interface OnItemRecommendClickListener {
        void onItemRecommendClick(int position);
    }
}
