/*
 * Renders the food items of an order as list rows: name, picture, an optional spec description,
 * displayed price and quantity. Regular items also get a struck-through original price when it
 * differs from the selling price. A flag given at construction chooses between the activity price
 * with getAmount and a computed line total with getCount. getView recycles rows through a
 * ViewHolder tag and resets colors on each call. It then fills the fields from the FoodListInfo at
 * that position and enlarges the leading character of the price text.
 */
package com.bridatra.bjwl.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class OrderFoodsAdapter extends BaseAdapter {

    private Context mContext;
    private List<FoodListInfo> mFoodListList;
    /**
     * Fixed for the adapter's life; selects the activity pricing branch in getView.
     */
    private boolean isActivityGoods;

    public OrderFoodsAdapter(Context context, List<FoodListInfo> foodListInfos, boolean isActivity) {
        mContext = context;
        mFoodListList = foodListInfos;
        isActivityGoods = isActivity;
    }

    @Override
    public int getCount() {
        return mFoodListList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFoodListList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_order_foods_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Colors are reset on each bind so a recycled row starts from the same look.
        holder.mRelativeParent.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        holder.mTextFoodName.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        holder.mTextPrice.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        holder.mTextSellPrice.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        holder.mTextStandardDesc.setTextColor(ContextCompat.getColor(mContext, R.color.text_submit_hint_color));
        holder.mTextCount.setTextColor(ContextCompat.getColor(mContext, R.color.text_submit_hint_color));
        FoodListInfo info = mFoodListList.get(position);
        String dbStandards = info.getDbStandards();
        holder.mTextFoodName.setText(info.getName());
        // The picture address is the item's picture string followed by the foods_pic_format
        // resource filled with the two fixed values.
        String picUrl = info.getPicture() + String.format(mContext.getString(R.string.foods_pic_format), "110", "90");
        PicUtil.loadFoodPicByGlide(mContext, picUrl, holder.mImageFood);
        String standardsDesc = info.getDbStandardsDesc();
        // The description line is hidden when null or empty and shown otherwise, so a recycled row
        // never keeps the previous item's text.
        if (standardsDesc == null || TextUtils.isEmpty(standardsDesc)) {
            holder.mTextStandardDesc.setVisibility(View.GONE);
        } else {
            holder.mTextStandardDesc.setVisibility(View.VISIBLE);
            holder.mTextStandardDesc.setText(standardsDesc);
        }
        // Activity items show the activity price as given, not multiplied, next to the amount.
        if (isActivityGoods) {
            holder.mTextSellPrice.setText("¥" + DataUtil.formatPrice(info.getActivityPrice()));
            holder.mTextCount.setText(" X " + info.getAmount());
        } else {
            // Line total = (selling price + spec price when a spec is set) × count; e.g. selling
            // price 500, spec price 100 and count 2 give 1200 before formatPrice.
            int sellPrice = 0;
            if (dbStandards == null || TextUtils.isEmpty(dbStandards)) {
                sellPrice = DataUtil.getInt(info.getSellPrice() * info.getCount());
            } else {
                int standardsPrice = DataUtil.getInt(info.getDbStandardsPrice());
                sellPrice = DataUtil.getInt((info.getSellPrice() + standardsPrice)
                        * info.getCount());
            }
            holder.mTextSellPrice.setText("¥" + DataUtil.formatPrice(sellPrice));
            holder.mTextCount.setText(" X " + info.getCount());
            // The original price is shown only when it differs from the selling price and is
            // computed the same way from getPrice; the strike-through flag is OR-ed into the
            // existing paint flags.
            if (info.getPrice() != info.getSellPrice()) {
                holder.mTextPrice.setVisibility(View.VISIBLE);
                holder.mTextPrice.getPaint().setFlags(holder.mTextPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                if (dbStandards == null || TextUtils.isEmpty(dbStandards)) {
                    sellPrice = DataUtil.getInt(info.getPrice() * info.getCount());
                } else {
                    sellPrice = DataUtil.getInt((info.getPrice() + info.getDbStandardsPrice())
                            * info.getCount());
                }
                holder.mTextPrice.setText("¥" + DataUtil.formatPrice(sellPrice));
            } else {
                holder.mTextPrice.setVisibility(View.GONE);
            }
        }

        // Span 0 to 1 covers the leading "¥"; AbsoluteSizeSpan(35) sets that character to 35
        // pixels and leaves the number at the view's size, in both branches.
        SpannableString spannableString = new SpannableString(holder.mTextSellPrice.getText());
        spannableString.setSpan(new AbsoluteSizeSpan(35), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.mTextSellPrice.setText(spannableString);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text_food_name)
        TextView mTextFoodName;
        @BindView(R.id.text_food_price)
        TextView mTextPrice;
        @BindView(R.id.text_food_count)
        TextView mTextCount;
        @BindView(R.id.image_foods)
        ImageView mImageFood;
        @BindView(R.id.text_food_sell_price)
        TextView mTextSellPrice;
        @BindView(R.id.text_standards_desc)
        TextView mTextStandardDesc;
        @BindView(R.id.relative_parent)
        RelativeLayout mRelativeParent;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
