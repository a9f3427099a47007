/*
 * Supplies a RecyclerView with food classify entries, one row per FoodClassifyInfo, from a list it
 * keeps by reference and exposes through getFoodsClassifyList. onBindViewHolder writes the name,
 * marks the checked entry with a highlight colour and a visible split view, and attaches a click
 * handler. That handler forwards the row's current adapter position to the
 * OnClassifyItemClickListener registered through setOnItemClickListener.
 */
package com.bridatra.bjwl.shopper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.seller.bean.FoodClassifyInfo;

import java.util.List;

public class ShopClassifyAdapter extends RecyclerView.Adapter<ShopClassifyAdapter.ViewHolder> {
    private List<FoodClassifyInfo> mFoodsClassifyList;
    private Context mContext;
    private OnClassifyItemClickListener mOnClassifyItemClickListener;

    public ShopClassifyAdapter(Context context, List<FoodClassifyInfo> foodsClassifyList) {
        this.mContext = context;
        this.mFoodsClassifyList = foodsClassifyList;
    }

    /**
     * Returns the adapter's own list, not a copy, so a caller that edits it changes what the
     * adapter shows once it is notified.
     */
    public List<FoodClassifyInfo> getFoodsClassifyList() {
        return mFoodsClassifyList;
    }

    @Override
    public int getItemCount() {
        return mFoodsClassifyList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.shop_food_classify_view, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnClassifyItemClickListener onItemClickListener) {
        this.mOnClassifyItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FoodClassifyInfo item = mFoodsClassifyList.get(position);
        holder.mTextClassifyName.setText(item.getName());
        // Both branches set colour and split visibility, because a reused holder keeps whatever
        // the last bound item left.
        if (item.isChecked()) {
            holder.mTextClassifyName.setTextColor(ContextCompat.getColor(mContext, R.color.home_store_title_color));
            holder.mViewSplit.setVisibility(View.VISIBLE);
        } else {
            holder.mTextClassifyName.setTextColor(ContextCompat.getColor(mContext, R.color.text_default_color));
            holder.mViewSplit.setVisibility(View.GONE);
        }
        // The listener field is read at click time without a null check, so setOnItemClickListener
        // must run before any row is clicked; getAdapterPosition gives the row's current place
        // even after items shift without a rebind.
        holder.itemView.setOnClickListener(v -> {
            mOnClassifyItemClickListener.classifyItemClick(v, holder.getAdapterPosition());
        });
    }

    public interface OnClassifyItemClickListener {
        void classifyItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_split)
        View mViewSplit;
        @BindView(R.id.text_classify_name)
        TextView mTextClassifyName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
