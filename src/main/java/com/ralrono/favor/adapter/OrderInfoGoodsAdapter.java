/*
 * Shows the goods lines of one order, each with a picture, a name, a spec, a quantity, the normal
 * price and the amount actually paid. Data and the click callback come from SimpleRecAdapter, and
 * this class supplies the layout and the holder. Two settings change what is shown. A non-negative
 * itemCount overrides the number of rows reported, and isRefundView suppresses the refund status
 * area. When isRefundView is false, each row shows a refund label when the record's refund state
 * maps to text. Its refund-detail view then reports clicks with the ordinary item tag.
 */
package com.ralrono.favor.adapter;

import android.content.Context;
import android.view.View;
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
import com.ralrono.favor.bean.SelOrderGoods;
import com.ralrono.favor.global.TagUtils;

import java.util.List;

public class OrderInfoGoodsAdapter extends SimpleRecAdapter<SelOrderGoods, OrderInfoGoodsAdapter.ViewHolder> {
    /**
     * The default -1 means the list reports the data size; any other value is reported as the row
     * count unchanged, for example 2 to show only the first two goods.
     */
    private int itemCount = -1;
    /**
     * Only read during binding, and its setter does not refresh, so it must be set before rows are
     * bound or followed by a refresh.
     */
    private boolean isRefundView;
    public OrderInfoGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_info_good_layout;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelOrderGoods bean = data.get(position);
        // The image loads only when a URL exists. Otherwise the recycled image view is cleared.
        List<String> picUrl = CommonUtil.getPicUrl(bean.getLogUrl());
        if (!Kits.Empty.check(picUrl)){
            PicUtil.loadStorePicByGlide(context, picUrl.get(0), holder.ivGoodsImg);
        } else {
            holder.ivGoodsImg.setImageDrawable(null);
        }
        holder.tvGoodsName.setText(CommonUtil.getString(bean.getName()));
        holder.tvGoodsSpec.setText(CommonUtil.getString(bean.getSpec()));
        int goodsRealFee = bean.getGoodsRealFee();
        int normalPrice = bean.getNormalPrice();
        // The paid amount has a "实付 " prefix, and the font size setter comes after the currency
        // sign.
        SpanUtils.with(holder.tvGoodsRealFee).append("实付 ").append("¥").setFontSize(10, true)
                .append(DataUtil.formatPrice(goodsRealFee)).create();
        // Relies on formatPrice returning a string with a dot. Without one, priceParts[1] throws.
        // If it returns "12.50", the parts are "12" and "50".
        String[] priceParts = DataUtil.formatPrice(normalPrice).split("\\.");
        SpanUtils.with(holder.tvGoodsPrice).append("¥").setFontSize(10, true)
                .append(priceParts[0]).append(".").append(priceParts[1]).setFontSize(12, true).create();
        int goodsNum = bean.getGoodsNum();
        // Example: a quantity of 3 is shown as "X3".
        holder.tvOrderGoodsNum.setText("X"+goodsNum);
        if (isRefundView){
            holder.tvDetailRefundState.setVisibility(View.GONE);
        } else{
            // checkRefundState turns the raw state into display text; an empty result hides both
            // the label and the detail view.
            String refundState = CommonUtil.checkRefundState(bean.getRefundState());
            if (Kits.Empty.check(refundState)){
                holder.tvDetailRefundState.setVisibility(View.GONE);
                holder.tvRefundDetail.setVisibility(View.GONE);
            } else {
                holder.tvRefundDetail.setVisibility(View.VISIBLE);
                holder.tvDetailRefundState.setVisibility(View.VISIBLE);
                holder.tvDetailRefundState.setText(refundState);
            }
            // The listener is set only in the non-refund branch and carries the same tag as a row
            // click, so the receiver must tell the two apart by other means.
            holder.tvRefundDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getRecItemClick() != null)
                        getRecItemClick().onItemClick(position, bean, TagUtils.ITEM_TAG_ITEM_CLICK, holder);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: with 5 records and itemCount 2, only two rows are created; -1 falls back to the
        // full list.
        return -1 == itemCount ? super.getItemCount() : itemCount;
    }

    /**
     * Pass -1 to go back to showing every record; the whole list is redrawn straight away.
     */
    public void setItemCount(int count){
        this.itemCount = count;
        notifyDataSetChanged();

    }

    public void setIsRefundView(boolean isRefundView) {
        this.isRefundView = isRefundView;
    }

    /**
     * The package-private fields are assigned by the binding class during ButterKnife.bind in the
     * constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_img)
        ImageView ivGoodsImg;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_spec)
        TextView tvGoodsSpec;
        @BindView(R.id.tv_order_goods_num)
        TextView tvOrderGoodsNum;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_real_fee)
        TextView tvGoodsRealFee;
        @BindView(R.id.tv_detail_refund_state)
        TextView tvDetailRefundState;
        @BindView(R.id.tv_refund_detail)
        TextView tvRefundDetail;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
