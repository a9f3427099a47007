/*
 * Shows the goods of one order in a RecyclerView, using one of two row layouts that is chosen once
 * per adapter rather than per row. setData copies a list and refreshes the view. The framework
 * then gets the constructor's type from getItemViewType, creates the matching holder in
 * onCreateViewHolder, and onBindViewHolder fills it from the SelOrderGoods at that position. The
 * wait-pay and wait-pick-up types get a full row with name, spec, price and count, while the two
 * common-goods types show only an image and a refund state.
 */
package com.ralrono.favor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.DataUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.PicUtil;
import com.example.commonlibrary.util.SpanUtils;
import com.ralrono.favor.R;
import com.ralrono.favor.bean.SelOrderGoods;
import com.ralrono.favor.global.TagUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and never reassigned; setData replaces its contents, not the reference.
     */
    private List<SelOrderGoods> mData = new ArrayList<>();
    protected Context context;
    /**
     * The row type for every position; holders are created and filled only for the four TagUtils
     * types tested below.
     */
    private int viewType;

    public OrderListGoodsAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v;
        // The viewType here is always the constructor value, because getItemViewType returns it
        // for every position.
        if (TagUtils.ITEM_VIEW_TYPE_WAIT_PAY == viewType||TagUtils.ITEM_VIEW_TYPE_WAIT_PICK_UP==viewType) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_goods_layout, null);
            return new TypeWaitViewHolder(v);
        } else if (TagUtils.ITEM_VIEW_TYPE_COMMON_GOODS==viewType||TagUtils.ITEM_VIEW_TYPE_COMMON_GOODS_REFUND==viewType) {
            //多商品
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_multi_goods_layout, null);
            return new MultiGoodsViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Read again from getItemViewType so the cast below matches the holder type made in
        // onCreateViewHolder.
        int viewType = getItemViewType(position);
        SelOrderGoods bean = mData.get(position);
        String refundState = CommonUtil.checkRefundState(bean.getRefundState());
        if (TagUtils.ITEM_VIEW_TYPE_WAIT_PAY == viewType || TagUtils.ITEM_VIEW_TYPE_WAIT_PICK_UP==viewType) {
            TypeWaitViewHolder typeWaitViewHolder = (TypeWaitViewHolder) holder;
            // Visibility is set in both branches because holders are recycled: a row without
            // refund text must hide a label that an earlier row showed.
            if (Kits.Empty.check(refundState))
                typeWaitViewHolder.tv_refund_state.setVisibility(View.GONE);
            else {
                typeWaitViewHolder.tv_refund_state.setVisibility(View.VISIBLE);
                typeWaitViewHolder.tv_refund_state.setText(refundState);
            }
            List<String> logUrlList = CommonUtil.getPicUrl(bean.getLogUrl());
            // Only the first picture URL is loaded; clearing the drawable otherwise keeps a
            // recycled row from showing the previous row's picture.
            if (!Kits.Empty.check(logUrlList))
                PicUtil.loadStorePicByGlide(context, logUrlList.get(0), typeWaitViewHolder.ivGoodsImg);
            else
                typeWaitViewHolder.ivGoodsImg.setImageDrawable(null);
            String goodsName = bean.getName();
            typeWaitViewHolder.tvGoodsName.setText(CommonUtil.getString(goodsName));
            String goodsSpec = bean.getSpec();
            typeWaitViewHolder.tvGoodsSpec.setText(CommonUtil.getString(goodsSpec));
            int price = bean.getGoodsRealFee();
            // Builds the price as a currency sign in a smaller font, followed by the formatted
            // getGoodsRealFee value.
            SpanUtils.with(typeWaitViewHolder.tvGoodsPrice).append("¥").setFontSize(10, true).append(DataUtil.formatPrice(price)).create();
            int goodsNum=bean.getGoodsNum();
            // For example, a goods count of 3 shows as "X3".
            typeWaitViewHolder.tvOrderGoodsNum.setText("X" + goodsNum);
        } else if (TagUtils.ITEM_VIEW_TYPE_COMMON_GOODS==viewType||TagUtils.ITEM_VIEW_TYPE_COMMON_GOODS_REFUND==viewType) {
            MultiGoodsViewHolder multiGoodsViewHolder = (MultiGoodsViewHolder) holder;
            if (Kits.Empty.check(refundState))
                multiGoodsViewHolder.common_tv_refund_state.setVisibility(View.GONE);
            else {
                multiGoodsViewHolder.common_tv_refund_state.setVisibility(View.VISIBLE);
                multiGoodsViewHolder.common_tv_refund_state.setText(refundState);
            }
            List<String> logUrlList = CommonUtil.getPicUrl(bean.getLogUrl());
            if (!Kits.Empty.check(logUrlList))
                PicUtil.loadStorePicByGlide(context, logUrlList.get(0), multiGoodsViewHolder.ivMultiGoodImg);
            else
                multiGoodsViewHolder.ivMultiGoodImg.setImageDrawable(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Counts rows straight from the internal list; an empty list gives 0 rows.
        return mData != null && !mData.isEmpty() ? mData.size() : 0;
    }

    /**
     * Copies the element references of dataList, so later changes to the caller's list do not
     * reach the adapter; null leaves the adapter empty. notifyDataSetChanged rebinds every visible
     * row.
     */
    public void setData(List<SelOrderGoods> dataList) {
        mData.clear();
        if (dataList != null)
            mData.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list; changes made through it appear only after the adapter is
     * notified.
     */
    public List<SelOrderGoods> getDataSource() {
        return mData;
    }

    public static class TypeWaitViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_goods_old_price)
        TextView tvGoodsOldPrice;
        @BindView(R.id.tv_refund_state)
        TextView tv_refund_state;

        public TypeWaitViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hidden once here and never shown again by onBindViewHolder, so the old price stays
            // hidden for every row this holder serves.
            tvGoodsOldPrice.setVisibility(View.GONE);
        }
    }

    public static class MultiGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_multi_good_img)
        ImageView ivMultiGoodImg;
        @BindView(R.id.common_tv_refund_state)
        TextView common_tv_refund_state;

        public MultiGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
