/*
 * Shows FoodListInfo entries as rows, optionally preceded by a single header view at adapter
 * position 0. With a header, each row's adapter position is one past its list index. So
 * getItemCount adds one, onBindViewHolder and getRealPosition subtract one, and getItemViewType
 * reports TYPE_HEADER for position 0 only. Add, reduce and whole-row taps go to the listener given
 * through setOnItemClickListener, and each carries the list index rather than the adapter
 * position.
 */
package com.bridatra.bjwl.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //头部布局
    public final static int TYPE_HEADER = 0;
    //普通布局
    public final static int TYPE_NORMAL = 1;

    private List<FoodListInfo> mFoodListList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * When false, onBindViewHolder skips loading the picture. Already bound rows are not refreshed
     * when it changes.
     */
    private boolean isScroll = true;
    /**
     * Null means no header. Once set, every row sits one position further down.
     */
    private View mHeaderView;

    public MyAdapter(List<FoodListInfo> foodList, Context context) {
        this.mFoodListList = foodList;
        this.mContext = context;
    }

    public void setScrollStateChanged(boolean state) {
        isScroll = state;
    }

    /**
     * Reports position 0 as inserted so the RecyclerView shows the header and moves the existing
     * rows down by one.
     */
    public void setHeaderView(View headerView) {
        this.mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header every position is a normal row. With one, positions 0, 1, 2 give
        // TYPE_HEADER, TYPE_NORMAL, TYPE_NORMAL.
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the same mHeaderView instance instead of inflating a new view.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new HeaderHolder(mHeaderView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_goods_recycler_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // The header holder has no fields to fill, so binding it does nothing.
        if (type == TYPE_HEADER) {
            return;
        }
        // Removes the header offset: with a header, bound position 3 maps to list index 2.
        int pos = mHeaderView == null ? position : position - 1;
        // Guards the cast, so only item holders are filled.
        if (holder instanceof Holder) {
            Holder itemHolder = (Holder)holder;
            FoodListInfo item = mFoodListList.get(pos);
            itemHolder.mTextFoodsName.setText(item.getName());
            // The price is formatted by DataUtil.formatPrice after a "¥ " prefix, and the unit
            // follows with a slash; for example, a unit of "box" shows "/box".
            itemHolder.mTextFoodsPrice.setText("¥ "+DataUtil.formatPrice(item.getPrice()));
            itemHolder.mTextUnit.setText("/"+item.getUnit());
            itemHolder.mLinearTabTitle.setVisibility(item.isShowTabTitle()? View.VISIBLE: View.GONE);
            itemHolder.mTextSubName.setText(item.getSubName());
            if (isScroll) {
                PicUtil.loadHttpPicByGlide(mContext, item.getPicture(), itemHolder.mImageFoods);
            }
            // Passes pos, not position, so listeners receive the list index without the header
            // offset.
            onClickItem(itemHolder, pos, item);
            //显示数量
            itemHolder.mTextFoodCount.setText(String.valueOf(item.getCount()));
            // Both branches set visibility because holders are recycled. INVISIBLE keeps the
            // layout space, so a count of 0 hides the reduce button and count without shifting the
            // row.
            if(item.getCount() > 0){
                itemHolder.mImageActionReduce.setVisibility(View.VISIBLE);
                itemHolder.mTextFoodCount.setVisibility(View.VISIBLE);
            }else{
                itemHolder.mImageActionReduce.setVisibility(View.INVISIBLE);
                itemHolder.mTextFoodCount.setVisibility(View.INVISIBLE);
            }
            // An empty listener makes this area clickable, so taps on it are consumed there and do
            // not reach the whole-row listener set in onClickItem.
            itemHolder.mRelativeAction.setOnClickListener((v) -> {});
        }

    }

    private void onClickItem(Holder holder, int position, FoodListInfo item) {
        // Action types are 1 for add, 2 for reduce and -1 for a tap elsewhere on the row. Each
        // lambda captures the list index given by the caller.
        holder.mImageActionAdd.setOnClickListener((v) -> onItemClickListener.onItemClick(1, v, position));
        holder.mImageActionReduce.setOnClickListener((v) -> onItemClickListener.onItemClick(2, v, position));
        //列表点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(-1, view, position);
            }
        });
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Layout position minus one when a header is set. For example, layout position 4 gives
        // list index 3, and the header itself gives -1.
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // For example, five foods with a header give six items, with adapter positions 1 to 5
        // mapping to list indices 0 to 4.
        return mHeaderView == null ? mFoodListList.size() : mFoodListList.size() + 1;
    }

    public interface OnItemClickListener {
        /**
         * actionType is 1, 2 or -1 as set in onClickItem. position is always the list index.
         */
        void onItemClick(int actionType, View view, int position);
    }

    /**
     * Inner class holding the ten views of layout_goods_recycler_item. It includes the unit text
     * and the action area, which FoodsListRecyclerAdapter's holder does not bind.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_foods_name)
        TextView mTextFoodsName;
        @BindView(R.id.text_foods_price)
        TextView mTextFoodsPrice;
        @BindView(R.id.text_unit)
        TextView mTextUnit;
        @BindView(R.id.image_foods)
        ImageView mImageFoods;
        @BindView(R.id.action_add)
        ImageView mImageActionAdd;
        @BindView(R.id.action_reduce)
        ImageView mImageActionReduce;
        @BindView(R.id.linear_tab_title)
        LinearLayout mLinearTabTitle;
        @BindView(R.id.relative_action)
        RelativeLayout mRelativeAction;
        @BindView(R.id.text_sub_name)
        TextView mTextSubName;
        @BindView(R.id.foods_count)
        TextView mTextFoodCount;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //头部
    static class HeaderHolder extends RecyclerView.ViewHolder {
        /**
         * Only wraps the header view. It has no lookups, since onBindViewHolder never fills it.
         */
        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
