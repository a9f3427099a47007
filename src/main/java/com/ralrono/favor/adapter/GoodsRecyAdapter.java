/*
 * Shows a list of goods records as cards, each with a picture, a name, a price, stock, a purchase
 * limit and a cart count. SimpleRecAdapter supplies the data list, the context and the click
 * callback, and this class supplies the layout and the holder. onBindViewHolder picks the
 * displayed price from the record's price type and compares it with the normal price to decide
 * whether the struck-through old price is shown. The status and stock fields decide the overlays
 * and whether the add-to-cart button is enabled. Clicks go back through getRecItemClick with a tag
 * that tells the add-to-cart button from the whole row. setAddShopCarSuccess writes a new cart
 * count into the record and redraws the list.
 */
package com.ralrono.favor.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlibrary.base.SimpleRecAdapter;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.DataUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.PicUtil;
import com.example.commonlibrary.util.SpanUtils;
import com.ralrono.favor.R;
import com.ralrono.favor.bean.Record;
import com.ralrono.favor.global.TagUtils;

import java.util.List;

public class GoodsRecyAdapter extends SimpleRecAdapter<Record, GoodsRecyAdapter.ViewHolder> {
    public GoodsRecyAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_good_recycle_layout;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Record bean = data.get(position);
        // Only the first picture URL is used; when the list is empty, an empty string goes to the
        // loader so the image is still reset on a recycled row.
        String picUrlStr = "";
        List<String> picUrl = CommonUtil.getPicUrl(bean.getLogUrl());
        if (!Kits.Empty.check(picUrl)) {
            picUrlStr = picUrl.get(0);
        }
        PicUtil.loadPicTopConner(context, picUrlStr, holder.mImageStore, 12.0F);
        String goodsTitleUrl = bean.getGoodsTitleUrl();
        // The title badge is hidden when there is no URL, so a recycled row does not keep the
        // previous record's badge.
        if (Kits.Empty.check(goodsTitleUrl)) {
            holder.ivGoodsTitle.setVisibility(View.GONE);
        } else {
            holder.ivGoodsTitle.setVisibility(View.VISIBLE);
            PicUtil.loadPic(context, goodsTitleUrl, holder.ivGoodsTitle);
        }
        holder.mTextStoreName.setText(bean.getName());
        int priceType = bean.getPriceType();
        // Displayed price depends on the price type; unknown types show 0
        int price = 0;
        // Example: priceType 3 shows getSellPrice, while priceType 1 shows the normal price
        // itself.
        if (1 == priceType) {
            price = bean.getNormalPrice();
        } else if (2 == priceType) {
            price = bean.getActPrice();
        } else if (3 == priceType) {
            price = bean.getSellPrice();
        } else if (4 == priceType) {
            price = bean.getPromotionPrice();
        }
        int limitNum = bean.getLimitNum();
        // Example: limitNum 2 shows "限2份". Zero or a negative number hides the label and blanks
        // its text.
        if (limitNum > 0){
            holder.tvLimitNum.setVisibility(View.VISIBLE);
            holder.tvLimitNum.setText(CommonUtil.getString("限" + limitNum + "份"));
        } else{
            holder.tvLimitNum.setVisibility(View.GONE);
            holder.tvLimitNum.setText(CommonUtil.getString(""));
        }

        SpanUtils.with(holder.tvSellPrice).append("¥").setFontSize(10, true)
                .append(DataUtil.formatPrice(price)).create();

        int olderPrice = bean.getNormalPrice();
        // The old price appears only when it differs from the shown price. With priceType 1 the
        // two are always equal, so it stays hidden. An unknown type shows 0 and, when the normal
        // price is non-zero, also shows the old price.
        if (price != olderPrice) {
            holder.tvOlderPrice.setVisibility(View.VISIBLE);
            SpanUtils.with(holder.tvOlderPrice).append("¥").setFontSize(6, true)
                    .append(DataUtil.formatPrice(bean.getNormalPrice())).create();
        } else {
            holder.tvOlderPrice.setVisibility(View.GONE);
        }
        int curStockNum = 0;
        int stockNum = bean.getStockNum();
        curStockNum = stockNum;
        // Status 1 takes the stock branch. Any other status shows the invalid overlay, disables
        // the button and keeps the raw stock number for the stock text.
        if (bean.getStatus() == 1) {
            holder.ivSoldInvalid.setVisibility(View.GONE);
            if (stockNum <= 0) {
                holder.ivSoldOut.setVisibility(View.VISIBLE);
                holder.mivAddShopCar.setEnabled(false);
                // Clamps zero or negative stock to 0, so a stock of -3 is shown as a count of 0.
                curStockNum = 0;
            } else {
                holder.ivSoldOut.setVisibility(View.GONE);
                holder.mivAddShopCar.setEnabled(true);
            }
        } else {
            holder.ivSoldInvalid.setVisibility(View.VISIBLE);
            holder.ivSoldOut.setVisibility(View.GONE);
            holder.mivAddShopCar.setEnabled(false);
        }
        // Example: 10000 shows "库存充足", while 9999 shows "剩余库存9999" with the colour set after the
        // count segment.
        if (curStockNum > 9999) {
            holder.tvStock.setText("库存充足");
        } else {
            SpanUtils.with(holder.tvStock).append("剩余库存").append("" + curStockNum).setForegroundColor(CommonUtil.getColor(R.color.color_f24848)).create();
        }

        int cartNum = bean.getCartNum();
        if (Kits.Empty.check(cartNum))
            cartNum = 0;
        else
            cartNum = bean.getCartNum();
        // The text is set even when the badge is hidden, so a later visible state never shows a
        // stale number.
        holder.tvShopCarNum.setText("" + cartNum);
        if (cartNum > 0) {
            holder.tvShopCarNum.setVisibility(View.VISIBLE);
        } else {
            holder.tvShopCarNum.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind so that a recycled holder reports this bind's
        // position and record; the callback is looked up at click time.
        holder.mivAddShopCar.setOnClickListener((view) -> {
            if (getRecItemClick() != null)
                getRecItemClick().onItemClick(position, bean, TagUtils.ITEM_TAG_ADD_SHOP_CAR, holder);
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, bean, TagUtils.ITEM_TAG_ITEM_CLICK, holder);
            }
        });
    }

    //加入购物车数量返回
    public void setAddShopCarSuccess(int cartNum, int position) {
        data.get(position).setCartNum(cartNum);
        notifyDataSetChanged();
    }

    /**
     * The fields are package-private so the binding class in this package can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_store)
        ImageView mImageStore;
        @BindView(R.id.iv_goods_title)
        ImageView ivGoodsTitle;
        @BindView(R.id.text_store_name)
        TextView mTextStoreName;
        @BindView(R.id.iv_add_shop_car)
        Button mivAddShopCar;
        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.tv_limit_num)
        TextView tvLimitNum;
        @BindView(R.id.tv_sell_price)
        TextView tvSellPrice;
        @BindView(R.id.tv_older_price)
        TextView tvOlderPrice;
        @BindView(R.id.iv_sold_out)
        ImageView ivSoldOut;
        @BindView(R.id.iv_sold_invalid)
        ImageView ivSoldInvalid;
        @BindView(R.id.tv_shop_car_num)
        TextView tvShopCarNum;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The OR keeps the paint's existing flags. This runs once per holder, and the
            // strike-through stays through every rebind.
            tvOlderPrice.getPaint().setFlags(tvOlderPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
