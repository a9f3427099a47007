/*
 * Renders shopping cart rows for a list-based view from a list the caller owns and changes. Each
 * row shows the name, an optional standards description, the sell price including any standards
 * surcharge, the original price struck through when it differs, the count and a thumbnail. Taps on
 * add, reduce and the picture go to one listener with an action code and the row's FoodListInfo.
 * Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.bridatra.bjwl.shopcar.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class ShopCarFoodsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The presenter passes in this list and clears and refills it. The adapter keeps the reference
     * as given, so whoever changes the list must call notifyDataSetChanged.
     */
    private List<FoodListInfo> mFoodListInfoList;
    private OnItemClickListener mItemClickListener;

    /**
     * action is 1 for the add button, 2 for the reduce button and -1 for a tap on the picture.
     */
    public interface OnItemClickListener {
        void onItemClick(int action, FoodListInfo info);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public ShopCarFoodsAdapter(Context context, List<FoodListInfo> list) {
        mContext = context;
        mFoodListInfoList = list;
    }

    @Override
    public int getCount() {
        return mFoodListInfoList.size();
    }

    @Override
    public Object getItem(int i) {
        return mFoodListInfoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when rows move.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder holder;
            // A new row is inflated only when there is no view to recycle; otherwise the holder
            // stored in its tag is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_car_foods_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            FoodListInfo foodListInfo = mFoodListInfoList.get(position);
            String standardsDesc = foodListInfo.getDbStandardsDesc();
            String foodsName = foodListInfo.getName();
            holder.mTextFoodsName.setText(foodsName);
            // With a standards description, the stored standards price is added to the sell price.
            // For example, a sell price of 1200 plus a standards price of 300 gives 1500, which is
            // passed to formatPrice.
            if (standardsDesc != null && !TextUtils.isEmpty(standardsDesc)) {
                holder.mTextStandardDesc.setVisibility(View.VISIBLE);
                holder.mTextStandardDesc.setText(standardsDesc);
                int standardsPrice = DataUtil.getInt(foodListInfo.getDbStandardsPrice());
                int priceInt = foodListInfo.getSellPrice() + standardsPrice;
                String price = "¥ " + DataUtil.formatPrice(priceInt);
                holder.mTextSellPrice.setText(price);
            } else {
                // The text is cleared because a recycled row may still show an earlier row's
                // description.
                holder.mTextStandardDesc.setText("");
                holder.mTextStandardDesc.setVisibility(View.GONE);
                String price = "¥ " + DataUtil.formatPrice(foodListInfo.getSellPrice());
                holder.mTextSellPrice.setText(price);
            }
            // The original price is shown only when it differs from the sell price. The comparison
            // leaves out the standards surcharge, but the displayed original price includes it
            // when a description exists.
            if (foodListInfo.getPrice() != foodListInfo.getSellPrice()) {
                holder.mTextFoodsPrice.setVisibility(View.VISIBLE);
                // OR-ing in the strike flag keeps the paint's other flags.
                holder.mTextFoodsPrice.getPaint().setFlags(holder.mTextFoodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                if (standardsDesc != null && !TextUtils.isEmpty(standardsDesc)) {
                    String price = "¥ " + DataUtil.formatPrice(foodListInfo.getPrice() + foodListInfo.getDbStandardsPrice());
                    holder.mTextFoodsPrice.setText(price);
                } else {
                    String price = "¥ " + DataUtil.formatPrice(foodListInfo.getPrice());
                    holder.mTextFoodsPrice.setText(price);
                }
            } else {
                holder.mTextFoodsPrice.setVisibility(View.GONE);
            }
            holder.mTextFoodsCount.setText(String.valueOf(foodListInfo.getCount()));

            // The string resource is a format with two placeholders, filled with "110" and "90".
            // The result is appended to the picture address before PicUtil loads it with Glide.
            String picSuffix = String.format(mContext.getString(R.string.foods_pic_format), "110", "90");
            String picUrl = foodListInfo.getPicture() + picSuffix;
            PicUtil.loadHttpPicByGlide(mContext, picUrl, holder.mImageFoods);

            // Listeners are set again on every bind, so a recycled row reports the item it shows
            // now.
            holder.mImageAdd.setOnClickListener(v -> mItemClickListener.onItemClick(1, foodListInfo));

            holder.mImageReduce.setOnClickListener(v -> mItemClickListener.onItemClick(2, foodListInfo));

            holder.mImageFoods.setOnClickListener(v -> mItemClickListener.onItemClick(-1, foodListInfo));

        } catch (Exception e) {
            // Any exception while binding is printed, and convertView is returned as it stands.
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Held in the row view's tag. ButterKnife.bind fills the annotated fields through the matching
     * ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.text_foods_name)
        TextView mTextFoodsName;
        @BindView(R.id.text_price)
        TextView mTextFoodsPrice;
        @BindView(R.id.foods_count)
        TextView mTextFoodsCount;
        @BindView(R.id.action_add)
        ImageView mImageAdd;
        @BindView(R.id.action_reduce)
        ImageView mImageReduce;
        @BindView(R.id.image_foods)
        ImageView mImageFoods;
        @BindView(R.id.text_sell_price)
        TextView mTextSellPrice;
        @BindView(R.id.text_standards_desc)
        TextView mTextStandardDesc;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
