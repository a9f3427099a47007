/*
 * Adapter for a grid of foods that shows each item's picture, name and price. Rows are inflated
 * once and reused through a ViewHolder kept in the view's tag. Each bind writes the name, builds a
 * price string that starts with ¥, gives that sign its own size through a span, and has Glide load
 * the picture into the recycled ImageView.
 */
package com.bridatra.bjwl.home.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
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

public class FoodGridAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list is held by reference; the adapter never changes it.
     */
    private List<FoodListInfo> mFoodListList;

    public FoodGridAdapter(Context context, List<FoodListInfo> foodListInfoList) {
        mContext = context;
        mFoodListList = foodListInfoList;
    }

    @Override
    public int getCount() {
        return mFoodListList.size();
    }

    @Override
    public Object getItem(int i) {
        return mFoodListList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row and holder are made only when nothing can be recycled; otherwise the holder
        // comes back from the tag.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_grid_food_item,
                    viewGroup,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FoodListInfo foodListInfo = mFoodListList.get(i);
        viewHolder.mTextFoodName.setText(foodListInfo.getName());
        // If DataUtil.formatPrice returns "12.5", the text becomes "¥12.5".
        String sellPrice = String.format("¥%s", DataUtil.formatPrice(foodListInfo.getSellPrice()));
        viewHolder.mTextSellerPrice.setText(sellPrice);
        // The string just set is read back so the span can be applied to it. The span covers only
        // index 0 to 1, the ¥ sign, and sets it to 30 pixels.
        SpannableString spannableString = new SpannableString(viewHolder.mTextSellerPrice.getText().toString());
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(30);
        spannableString.setSpan(absoluteSizeSpan,0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.mTextSellerPrice.setText(spannableString);

        String imageUrl = foodListInfo.getPicture();
        // The picture is loaded on every bind, so a recycled row does not keep the previous item's
        // image.
        PicUtil.loadPicByGlide(mContext,imageUrl,viewHolder.mImageFood);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.image_food)
        ImageView mImageFood;
        @BindView(R.id.text_food_name)
        TextView mTextFoodName;
        @BindView(R.id.text_seller_price)
        TextView mTextSellerPrice;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
