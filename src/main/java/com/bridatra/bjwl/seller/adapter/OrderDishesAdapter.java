/*
 * Shows a list of dishes as RecyclerView rows and passes row taps to a listener set by the owner.
 * onCreateViewHolder inflates a row and its holder binds the views. onBindViewHolder fills each
 * row from the FoodListInfo at its position, chooses which controls, badges and prices to show,
 * and wires that row's click handlers. The listener must be set before any tap, since the handlers
 * call it without a null check.
 */
package com.bridatra.bjwl.seller.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class OrderDishesAdapter extends RecyclerView.Adapter<OrderDishesAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Not copied: changes the caller makes to this list are read on the next bind.
     */
    private final List<FoodListInfo> mFoodListList;
    private OnItemClickListener onItemClickListener;

    public OrderDishesAdapter(List<FoodListInfo> list, Context context) {
        this.mFoodListList = list;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while the RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_goods_recycler_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FoodListInfo foodListInfo = mFoodListList.get(position);
        String standards = foodListInfo.getStandards();
        // An item with a non-empty standards string shows only the standards image, which reports
        // through standardAction, and hides the add/reduce row; an item without one shows the
        // add/reduce row instead.
        if (standards != null && !TextUtils.isEmpty(standards)) {
            holder.mLinearShopAction.setVisibility(View.GONE);
            holder.mImageStandards.setVisibility(View.VISIBLE);
        } else {
            holder.mImageStandards.setVisibility(View.GONE);
            holder.mLinearShopAction.setVisibility(View.VISIBLE);
        }
        int monthSale = foodListInfo.getMonthSale();
        int count = foodListInfo.getCount();
        int limitQuantity = foodListInfo.getLimitQuantity();

        holder.mTextFoodsName.setText(foodListInfo.getName());
        holder.mTextFoodsSellPrice.setText("¥ " + DataUtil.formatPrice(foodListInfo.getSellPrice()));
        // INVISIBLE rather than GONE keeps the space the title takes even when it is hidden.
        holder.mLinearTabTitle.setVisibility(foodListInfo.isShowTabTitle() ? View.VISIBLE : View.INVISIBLE);
        holder.mTextSubName.setText(foodListInfo.getSubName());
        // A limit of 3 shows 限购3份; a limit of zero or less hides the label and frees its space.
        if (limitQuantity > 0) {
            holder.mTextFoodLimit.setVisibility(View.VISIBLE);
            holder.mTextFoodLimit.setText("限购" + limitQuantity + "份");
        } else {
            holder.mTextFoodLimit.setVisibility(View.GONE);

        }
        int dbHalfState = foodListInfo.getDbHalfState();
        // Only the value 1 shows the icon; any other value hides it.
        if (dbHalfState == 1) {//是否开启
            holder.ivGoodsHalfIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivGoodsHalfIcon.setVisibility(View.GONE);
        }

        // With 12 sales and unit u, the label reads 月销 12/u. Zero sales hides both the label and
        // the divider next to it.
        if (monthSale != 0) {
            holder.mTextMouthSale.setVisibility(View.VISIBLE);
            holder.mViewSplit.setVisibility(View.VISIBLE);
            holder.mTextMouthSale.setText("月销 " + monthSale + "/" + foodListInfo.getUnit());
        } else {
            holder.mTextMouthSale.setVisibility(View.GONE);
            holder.mViewSplit.setVisibility(View.GONE);
        }
        // A failure while loading the picture is printed and swallowed, so the rest of the row
        // still binds.
        try {

            String picture = foodListInfo.getPicture();
            PicUtil.loadPicByGlide(mContext, picture, holder.mImageFoods);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (foodListInfo.isRequired()) {
            holder.mImageRequiredLabel.setVisibility(View.VISIBLE);
        } else {
            holder.mImageRequiredLabel.setVisibility(View.INVISIBLE);
        }

        int price = foodListInfo.getPrice();
        // A list price that differs from the sell price is shown struck through. The flag is ORed
        // in and never cleared on a recycled view, but that view is visible only while the prices
        // differ.
        if(price != foodListInfo.getSellPrice()){
            holder.mTextFoodPrice.setVisibility(View.VISIBLE);
            holder.mTextFoodPrice.setText("¥ " + DataUtil.formatPrice(price));
            holder.mTextFoodPrice.getPaint().setFlags(holder.mTextFoodPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else{
            holder.mTextFoodPrice.setVisibility(View.GONE);
        }

        //加入规格的数量
        String dbStandards = foodListInfo.getDbStandards();
        // The badge appears only for an item with non-empty dbStandards and a nonzero count; a
        // count of 2 shows "2". Otherwise it is INVISIBLE, which keeps its space.
        if (dbStandards != null && !TextUtils.isEmpty(dbStandards)) {
            if (count != 0) {
                holder.mTextStandardsPointCount.setText(String.valueOf(count));
                holder.mTextStandardsPointCount.setVisibility(View.VISIBLE);
            } else {
                holder.mTextStandardsPointCount.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.mTextStandardsPointCount.setVisibility(View.INVISIBLE);
        }

        // Handlers are reattached on every bind, so a recycled holder reports the position and
        // item of the row it now shows.
        onClickItem(holder, position, foodListInfo);

        //加入购物车的数量
        holder.mTextFoodCount.setText(String.valueOf(foodListInfo.getCount()));

        // The count and the reduce button appear together only when the count is above zero; at 0
        // both are hidden but keep their space.
        if (foodListInfo.getCount() > 0) {
            holder.mImageActionReduce.setVisibility(View.VISIBLE);
            holder.mTextFoodCount.setVisibility(View.VISIBLE);
        } else {
            holder.mImageActionReduce.setVisibility(View.INVISIBLE);
            holder.mTextFoodCount.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends action 1 for add, 2 for reduce and -1 for a tap on the picture or the name, each with
     * the position captured at bind time. The standards image passes the whole item instead of a
     * position.
     */
    private void onClickItem(ViewHolder holder, int position, FoodListInfo foodListInfo) {
        holder.mImageActionAdd.setOnClickListener(v -> {
            onItemClickListener.onItemClick(1, v, position);
        });
        holder.mImageActionReduce.setOnClickListener(v -> {
            onItemClickListener.onItemClick(2, v, position);
        });
        holder.mImageFoods.setOnClickListener(v -> {
            onItemClickListener.onItemClick(-1, v, position);
        });
        holder.mTextFoodsName.setOnClickListener(v -> {
            onItemClickListener.onItemClick(-1, v, position);
        });
        holder.mImageStandards.setOnClickListener(v -> {
            onItemClickListener.standardAction(foodListInfo);
        });
    }

    @Override
    public int getItemCount() {
        return mFoodListList.size();
    }

    /**
     * The fields are package-private so the binding class can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.action_add)
        ImageView mImageActionAdd;
        @BindView(R.id.foods_count)
        TextView mTextFoodCount;
        @BindView(R.id.action_reduce)
        ImageView mImageActionReduce;
        @BindView(R.id.text_foods_name)
        TextView mTextFoodsName;
        @BindView(R.id.text_foods_sell_price)
        TextView mTextFoodsSellPrice;
        @BindView(R.id.image_foods)
        ImageView mImageFoods;
        @BindView(R.id.linear_tab_title)
        LinearLayout mLinearTabTitle;
        @BindView(R.id.text_sub_name)
        TextView mTextSubName;
        @BindView(R.id.text_unit)
        TextView mTextUnit;
        @BindView(R.id.text_mouth_sale)
        TextView mTextMouthSale;
        @BindView(R.id.relative_action)
        RelativeLayout mRelativeAction;
        @BindView(R.id.image_standards)
        ImageView mImageStandards;
        @BindView(R.id.text_standards_point_count)
        TextView mTextStandardsPointCount;
        @BindView(R.id.linear_shop_action)
        LinearLayout mLinearShopAction;
        @BindView(R.id.text_foods_price)
        TextView mTextFoodPrice;
        @BindView(R.id.image_required_label)
        ImageView mImageRequiredLabel;

        @BindView(R.id.text_food_limit)
        TextView mTextFoodLimit;
        @BindView(R.id.view_split)
        View mViewSplit;
        @BindView(R.id.iv_goods_half_icon)
        ImageView ivGoodsHalfIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the row view; a missing id throws here, when the row
            // is created.
            ButterKnife.bind(this, itemView);
        }
    }

    //define interface
    public interface OnItemClickListener {
        /**
         * action is 1, 2 or -1 as sent by onClickItem, and position is the one captured when the
         * row was bound.
         */
        void onItemClick(int action, View v, int position);

        void standardAction(FoodListInfo foodListInfo);
    }
}
