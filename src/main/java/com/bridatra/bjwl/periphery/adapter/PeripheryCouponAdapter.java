/*
 * Shows one store's goods as rows in the non-scrolling list nested in a store row. Each row shows
 * a sell price with an enlarged currency sign and an original price, both formatted by DataUtil.
 * It also shows a type description looked up in ApiCache, the item name and the sold count.
 * Holders are reused through the row's tag, in the same way as the store adapter.
 */
package com.bridatra.bjwl.periphery.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.util.DataUtil;

import java.util.List;

public class PeripheryCouponAdapter extends BaseAdapter {
    private Context mContext;
    private List<FoodListInfo> mPeripheryCouponList;

    public PeripheryCouponAdapter(Context context, List<FoodListInfo> list) {
        this.mContext = context;
        this.mPeripheryCouponList = list;
    }

    @Override
    public int getCount() {
        return mPeripheryCouponList.size();
    }

    @Override
    public Object getItem(int position) {
        return mPeripheryCouponList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_periphery_coupon_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        FoodListInfo couponInfo = mPeripheryCouponList.get(position);
        // The string always starts with "¥". If formatPrice gives "12.50", the text is "¥12.50".
        String sellPrice = "¥" + DataUtil.formatPrice(couponInfo.getSellPrice());
        SpannableString spannableString = new SpannableString(sellPrice);
        // The span covers only index 0, the "¥" sign, and sets it to 40 pixels, because the span
        // is not in dip units. The digits keep the TextView's own size.
        spannableString.setSpan(new AbsoluteSizeSpan(40), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.mTextSellPrice.setText(spannableString);

        viewHolder.mTextPrice.setText("原价 ¥" + DataUtil.formatPrice(couponInfo.getPrice()));
        // The raw type code is shown through the description that the ApiCache singleton returns
        // for it.
        viewHolder.mTextType.setText(ApiCache.getInstance().getPeripheryCouponDesc(couponInfo.getType()));
        viewHolder.mTextName.setText(couponInfo.getName());
        // The total sale value is joined after a fixed prefix with no formatting.
        viewHolder.mTextScale.setText("已售" + couponInfo.getTotalSale());
        return view;
    }

    /**
     * Its fields are filled by ButterKnife.bind from the coupon row's root view, once per inflated
     * row.
     */
    static class ViewHolder {

        @BindView(R.id.text_sell_price)
        TextView mTextSellPrice;
        @BindView(R.id.text_price)
        TextView mTextPrice;
        @BindView(R.id.text_type)
        TextView mTextType;
        @BindView(R.id.text_name)
        TextView mTextName;
        @BindView(R.id.text_scale)
        TextView mTextScale;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
