/*
 * Lists promotion goods as cards. Each Record gives the first logo picture, the name, a shown
 * price picked by priceType, an original price when it differs, a purchase limit, stock text and
 * the count already in the cart. Taps on the add-to-cart button and on the whole card go to the
 * registered item-click callback with different tags. After a successful add, the caller passes
 * the new count to setAddShopCarSuccess, which stores it in the bean and redraws the list.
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
import com.example.commonlibrary.util.DisplayUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.PicUtil;
import com.example.commonlibrary.util.SpanUtils;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;
import com.ralrono.favor.bean.Record;
import com.ralrono.favor.global.TagUtils;

import java.util.List;

/**
 * 优惠活动商品列表
 */

public class GoodsActRecyAdapter extends SimpleRecAdapter<Record, GoodsActRecyAdapter.ViewHolder> {


    public GoodsActRecyAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_good_act_recycle_layout;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position){

        // Cards get a 16dp side margin, and every card except the first has 16dp above it. The
        // margins are set on every bind, because a holder moved from row 0 to a later row must get
        // its top margin back.
        int spacingPx = DisplayUtil.dip2px(context,16);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if(position==0){
            layoutParams.setMargins(spacingPx,0,spacingPx,0);
        }else{
            layoutParams.setMargins(spacingPx,spacingPx,spacingPx,0);
        }

        Record bean = data.get(position);

        // Only the first picture of the logo field is shown. When the list has no pictures, the
        // empty string goes to the loader.
        List<String> picUrl = CommonUtil.getPicUrl(bean.getLogUrl());
        String firstImg = "";
        if (!Kits.Empty.check(picUrl)) {
            firstImg = picUrl.get(0);
        }
        PicUtil.loadPic(context, firstImg, holder.mImageStore);
        holder.mTextStoreName.setText(bean.getName());

        // priceType 1 to 4 picks the normal, activity, sell or promotion price. Any other value
        // leaves showPrice at 0, and that 0 is shown and compared like a real price.
        int priceType = bean.getPriceType();
        int showPrice=0;
        if(1 == priceType){
            showPrice = bean.getNormalPrice();
        }else if(2 == priceType){
            showPrice = bean.getActPrice();
        }else if(3 == priceType){
            showPrice = bean.getSellPrice();
        }else if(4 == priceType){
            showPrice = bean.getPromotionPrice();
        }

        //限购数量
        int limitNum = bean.getLimitNum();
        // A positive limit shows "限N份" (limit N portions), e.g. limitNum 2 gives "限2份". Zero or a
        // negative limit hides the label and clears its text.
        if(limitNum > 0){
            holder.tvLimitNum.setVisibility(View.VISIBLE);
            holder.tvLimitNum.setText(CommonUtil.getString("限"+limitNum+"份"));
        }else{
            holder.tvLimitNum.setVisibility(View.GONE);
            holder.tvLimitNum.setText(CommonUtil.getString(""));
        }


        String moneyPrice = DataUtil.formatPrice(showPrice);
        // The price view is rebuilt on each bind as a currency sign at font size 10 followed by
        // the formatted shown price.
        SpanUtils.with(holder.tvSellPrice).append("¥").setFontSize(10, true).append(moneyPrice).create();

        int normalPrice = bean.getNormalPrice();
        // The original price appears only when it differs from the shown price. For example,
        // priceType 2 with actPrice 800 and normalPrice 1000 shows both, while priceType 1 always
        // hides it. The strike-through comes from the holder constructor.
        if(showPrice!=normalPrice){
            holder.tvOlderPrice.setVisibility(View.VISIBLE);
            String moneyNormalPrice = DataUtil.formatPrice(normalPrice);
            SpanUtils.with(holder.tvOlderPrice).append("¥").setFontSize(6, true).append(moneyNormalPrice).create();
        }else{
            holder.tvOlderPrice.setVisibility(View.GONE);
        }
        //库存
        int stockNum=0;
        // stockNum stays 0 when Kits.Empty.check reports the boxed stock count as empty.
        if (!Kits.Empty.check(Integer.valueOf(bean.getStockNum()))) {
            stockNum = bean.getStockNum();
        }
        // The add button is enabled only while stock is positive. A negative count is set to 0 so
        // the stock text never shows a negative number.
        if (stockNum > 0) {
            holder.mivAddShopCar.setEnabled(true);
        }else{
            holder.mivAddShopCar.setEnabled(false);
            stockNum=0;
        }
        // Above 9999 the exact figure is replaced by "库存充足" (stock sufficient). Otherwise "剩余库存"
        // (remaining stock) is followed by the count, e.g. 35 gives "剩余库存35", with a foreground
        // color set in the span chain.
        if(stockNum > 9999){
            holder.tvStock.setText("库存充足");
        }else{
            SpanUtils.with(holder.tvStock)
                    .append("剩余库存")
                    .append(stockNum + "")
                    .setForegroundColor(CommonUtil.getColor(R.color.color_f24848))
                    .create();
        }

        //购物车数量
        int cartNum=0;
        // Like stock, the cart count falls back to 0 when the check reports the boxed value as
        // empty.
        if (!Kits.Empty.check(Integer.valueOf(bean.getCartNum()))) {
            cartNum = bean.getCartNum();
        }
        holder.tvShopCarNum.setText(cartNum+"");
        // The badge text is written before the visibility check, and a count of 0 or less hides
        // the badge.
        if(cartNum > 0){
            holder.tvShopCarNum.setVisibility(View.VISIBLE);
        }else{
            holder.tvShopCarNum.setVisibility(View.GONE);
        }

        // Both listeners are replaced on each bind so a recycled card reports its current bean.
        // ITEM_TAG_ADD_SHOP_CAR lets the callback tell an add-to-cart tap from a tap on the card
        // itself. Without a registered callback the tap is ignored.
        holder.mivAddShopCar.setOnClickListener(v -> {
            if (getRecItemClick() != null) {
                getRecItemClick().onItemClick(position, bean, TagUtils.ITEM_TAG_ADD_SHOP_CAR, holder);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, bean, TagUtils.ITEM_TAG_ITEM_CLICK, holder);
                }
            }
        });
    }

    /**
     * Call after an add succeeds. position must be a valid index into data. The whole list is
     * redrawn, not just row position.
     */
    public void setAddShopCarSuccess(int cartNum, int position){
        data.get(position).setCartNum(cartNum);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.image_store) ImageView mImageStore;
        @BindView(R2.id.text_store_name) TextView mTextStoreName;
        @BindView(R2.id.iv_add_shop_car) Button mivAddShopCar;
        @BindView(R2.id.tv_stock) TextView tvStock;
        @BindView(R2.id.tv_limit_num) TextView tvLimitNum;
        @BindView(R2.id.tv_sell_price) TextView tvSellPrice;
        @BindView(R2.id.tv_older_price) TextView tvOlderPrice;
        @BindView(R2.id.tv_shop_car_num) TextView tvShopCarNum;

        public ViewHolder(View itemView) {
            super(itemView);  
            ButterKnife.bind(this, itemView);
            // The strike-through flag is ORed into the paint once per holder, so other paint flags
            // are kept. No bind clears it, so it stays set when the view is recycled.
            tvOlderPrice.getPaint().setFlags(tvOlderPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
