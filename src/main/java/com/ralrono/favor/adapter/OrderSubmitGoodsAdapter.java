/*
 * Lists the goods being submitted in an order and works out the order totals from the same Record
 * list that the rows display. onBindViewHolder takes each row's price from one of four price
 * fields according to priceType, shows a purchase-limit label and shows the cart count.
 * getCheckedAllPrice repeats the same price choice to total price times count, and getGoodsList
 * turns the rows into id and count pairs. The data list and the context come from
 * SimpleRecAdapter.
 */
package com.ralrono.favor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.ralrono.favor.bean.SelGoodsIdForm;

import java.util.ArrayList;
import java.util.List;

public class OrderSubmitGoodsAdapter extends SimpleRecAdapter<Record, OrderSubmitGoodsAdapter.ViewHolder> {

    //是否失效
    private boolean isLose;

    public OrderSubmitGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_submit_goods_layout;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Record bean = data.get(position);
        List<String> logUrlList = CommonUtil.getPicUrl(bean.getLogUrl());
        String mainLogo = "";
        if (!Kits.Empty.check(logUrlList))
            mainLogo = logUrlList.get(0);
        // The first picture URL is used, or an empty string when there is none; the loader is
        // called on every bind either way.
        PicUtil.loadStorePicByGlide(context, mainLogo, holder.ivGoodsImg);
        String goodsName = bean.getName();
        holder.tvGoodsName.setText(CommonUtil.getString(goodsName));
        String spec = bean.getSpec();
        holder.tvGoodsSpec.setText(CommonUtil.getString(spec));
        int priceType = bean.getPriceType();
        // Stays 0 for any priceType other than 1 to 4, so such a row shows a zero price. This
        // choice must match the one in getCheckedAllPrice, or the displayed prices and the totals
        // will differ.
        int price = 0;
        //标准价格
        if (1 == priceType)
            price = bean.getNormalPrice();
            //活动
        else if (2 == priceType)
            price = bean.getActPrice();
            //销售
        else if (3 == priceType)
            price = bean.getSellPrice();
            //促销
        else if (4 == priceType)
            price = bean.getPromotionPrice();
        int limitNum = bean.getLimitNum();
        // The text is set even when it will be hidden; a limit of 2 gives a visible label
        // containing 2, while a limit of 0 hides it.
        holder.tv_order_pick_up_time.setText(CommonUtil.getString("限" + bean.getLimitNum() + "份"));
        // Visibility is set both ways because a recycled holder keeps the previous row's state.
        if (limitNum == 0) {
            holder.tv_order_pick_up_time.setVisibility(View.GONE);
        } else {
            holder.tv_order_pick_up_time.setVisibility(View.VISIBLE);
        }
        SpanUtils.with(holder.tvGoodsPrice).append("¥").setFontSize(10, true).append(DataUtil.formatPrice(price)).create();
        int num = bean.getCartNum();
        holder.tvGoodsNum.setText("X" + num);

    }

    /**
     * 获取商品的总金额和总数量
     *
     * @return {总金额, 总数量}
     */
    public int[] getCheckedAllPrice() {
        // Sums over every row, not only the checked ones. For priceType 3 with sellPrice 1299 and
        // cartNum 2, the price grows by 2598 and the count by 2. A row with an unknown priceType
        // adds 0 to the price but still adds its count.
        int price = 0;
        int totalNum = 0;

        for (int i = 0; i < data.size(); i++) {
            Record bean = data.get(i);

            int priceType = bean.getPriceType();
            int goodsPrice = 0;
            //标准价格
            if (1 == priceType)
                goodsPrice = bean.getNormalPrice();
                //活动
            else if (2 == priceType)
                goodsPrice = bean.getActPrice();
                //销售
            else if (3 == priceType)
                goodsPrice = bean.getSellPrice();
                //促销
            else if (4 == priceType)
                goodsPrice = bean.getPromotionPrice();
            int num = bean.getCartNum();
            price += goodsPrice * num;
            totalNum += num;
        }
        // Index 0 holds the total price and index 1 the total count; both are 0 for an empty list.
        return new int[]{price, totalNum};
    }

    public List<SelGoodsIdForm> getGoodsList() {
        List<SelGoodsIdForm> list = new ArrayList<>();
        // Makes one form per row, in display order, pairing the record id with its cart count.
        for (int i = 0; i < data.size(); i++) {
            Record bean = data.get(i);
            list.add(new SelGoodsIdForm(bean.getId(), bean.getCartNum()));
        }
        return list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_img)
        ImageView ivGoodsImg;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_spec)
        TextView tvGoodsSpec;

        @BindView(R.id.tv_order_pick_up_time)
        TextView tv_order_pick_up_time;

        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
