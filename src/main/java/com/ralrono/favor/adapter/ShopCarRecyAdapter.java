/*
 * Renders shopping-cart records as rows with image, name, spec, purchase limit, price, struck-out
 * normal price, quantity and status badges. onBindViewHolder picks the effective price from
 * priceType and decides which badges are visible. It routes add, delete, checkbox and row taps to
 * the shared item-click callback with distinct TagUtils tags, while taps on the quantity go to
 * OnGoodNumEditChangedListener. The checked flag lives on each Record, so isAllChecked,
 * setCheckAll, getCheckedAllPrice and getCheckedData all read or write that shared state. The
 * caller reports a completed quantity change through setEditShopCarNumSuccess, which adjusts the
 * record and redraws the row.
 */
package com.ralrono.favor.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.example.commonlibrary.widget.QCheckBox;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;
import com.ralrono.favor.bean.Record;
import com.ralrono.favor.global.TagUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCarRecyAdapter extends SimpleRecAdapter<Record,ShopCarRecyAdapter.ViewHolder> {

    /**
     * Set only through setData(data, lose). While true, checkbox taps are ignored, so rows cannot
     * be selected.
     */
    private boolean isLose;
    /**
     * Receives taps on the quantity field and may stay null, in which case those taps do nothing.
     */
    OnGoodNumEditChangedListener onGoodNumEditChangedListener;

    public void setOnGoodNumEditChangedListener(OnGoodNumEditChangedListener listener) {
        onGoodNumEditChangedListener = listener;
    }

    public ShopCarRecyAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_car_layout;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Record bean = data.get(position);

        // Only the first URL from the parsed logo list is shown. With no URLs, the loader is still
        // called with an empty string.
        List<String > picLists = CommonUtil.getPicUrl(bean.getLogUrl());
        String  firstPic="";
        if(!Kits.Empty.check(picLists)){
             firstPic = picLists.get(0);
        }
        PicUtil.loadStorePicByGlide(context, firstPic, holder.ivGoodsImg);
        holder.tvGoodsName.setText(CommonUtil.getString(bean.getName()));
        holder.tvGoodsSpec.setText(CommonUtil.getString(bean.getSpec()));
        // priceType 1 to 4 selects normal, activity, sell or promotion price, and any other value
        // leaves the effective price at 0. For example, priceType 4 with promotion price 990 shows
        // 990 formatted. getCheckedAllPrice repeats the same mapping, so both must change
        // together.
        int  priceType = bean.getPriceType();
        int  openFavorPrice=0;
        if(1==priceType){
            openFavorPrice = bean.getNormalPrice();
        }else if(2==priceType){
            openFavorPrice= bean.getActPrice();
        }else if(3==priceType){
            openFavorPrice= bean.getSellPrice();
        }else if(4==priceType){
            openFavorPrice= bean.getPromotionPrice();
        }

        // A limit of zero or less hides the label; a limit of 3 shows 限3份.
        if(bean.getLimitNum()<=0){
            holder.tvGoodsMax.setVisibility(View.GONE);
        }else{
            holder.tvGoodsMax.setText(CommonUtil.getString("限"+bean.getLimitNum()+"份"));
            holder.tvGoodsMax.setVisibility(View.VISIBLE);
        }
        String price = DataUtil.formatPrice(openFavorPrice);
        // The formatted price is split at the dot so the integer and fractional parts are appended
        // as separate segments and can be sized apart from each other.
        String[] priceChip = price.split("\\.");

        SpanUtils.with(holder.tvGoodsPrice)
                .append("\u00A5")
                .setFontSize(10, true)
                .append(priceChip[0])
                .append(".")
                .append(priceChip[1])
                .setFontSize(10, true).create();
        int  openNormalPrice = bean.getNormalPrice();
        // The normal price is shown struck through only when it differs from the effective one.
        // priceType 1 always hides it, because both values come from the same field.
        if(openFavorPrice!=openNormalPrice){
            holder.tvGoodsOldPrice.setVisibility(View.VISIBLE);
            SpanUtils.with(holder.tvGoodsOldPrice)
                    .append("\u00A5")
                    .setFontSize(6, true)
                    .append(DataUtil.formatPrice(openNormalPrice))
                    .create();
        }else{
            holder.tvGoodsOldPrice.setVisibility(View.GONE);
        }

        int stockNum = 0;
        // Stock defaults to 0 when Kits.Empty.check reports it empty. That both shows the sold-out
        // badge and blocks the checkbox toggle below.
        if (!Kits.Empty.check(bean.getStockNum())) {
            stockNum = bean.getStockNum();
        }
        // Status 1 counts as active. Active rows hide the invalid badge and show sold-out only at
        // zero or negative stock; other statuses show invalid and hide sold-out. Both badges are
        // set in every branch because holders are recycled and would otherwise keep the previous
        // row's state.
        int openStatus = 1;
        if (openStatus == bean.getStatus()) {
                holder.favorShopCarInvalid.setVisibility(View.GONE);
            if (stockNum <= 0) {
                holder.favorShopCarSellOut.setVisibility(View.VISIBLE);
            } else {
                holder.favorShopCarSellOut.setVisibility(View.GONE);
            }
        } else {
            holder.favorShopCarInvalid.setVisibility(View.VISIBLE);
            holder.favorShopCarSellOut.setVisibility(View.GONE);
        }
        int cartNum = bean.getCartNum();
        // Concatenating with an empty string turns the int into text, since setText with a bare
        // int would be read as a string resource id.
        holder.etNumber.setText("" + cartNum);
        // The checkbox mirrors the record's flag, which setCheckAll and the checkbox tap keep up
        // to date.
        holder.cbGood.setChecked(bean.isChecked());

        // Add and delete taps only report their tag to the callback. Within this adapter the count
        // itself changes only through setEditShopCarNumSuccess.
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position,bean,TagUtils.ITEM_TAG_ADD_SHOP_CAR,holder);
                }
            }
        });

        holder.etNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodNumEditChangedListener != null) {
                    onGoodNumEditChangedListener.onGoodsNumChanged(bean, position);
                }
            }
        });

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position,bean,TagUtils.ITEM_TAG_DELETE_SHOP_CAR,holder);
                }
            }
        });

        // Stock is copied into a final local so the anonymous listener can capture the value
        // computed for this bind.
        final int finalStockNum = stockNum;
        holder.cbGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // A tap toggles the record only when a callback exists, the list is not marked
                // lost and stock is positive. The record is updated before the callback, so the
                // receiver already sees the new checked state, for example when recomputing
                // getCheckedAllPrice.
                if (getRecItemClick() != null && !isLose && finalStockNum > 0) {
                    bean.setChecked(!bean.isChecked());
                    holder.cbGood.setChecked(bean.isChecked());
                    getRecItemClick().onItemClick(position,bean,TagUtils.ITEM_TAG_CHECKBOX_SHOP_CAR,holder);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position,bean,TagUtils.ITEM_TAG_ITEM_CLICK,holder);
                }
            }
        });


    }
    /**
     * Returns false at the first unchecked record; an empty list yields true.
     */
    public boolean isAllChecked() {

        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isChecked()) {
                return false;
            }
        }

        return true;
    }


    /**
     * Writes the flag into every record and redraws all rows, since each row's checkbox reads it
     * on bind.
     */
    public void setCheckAll(boolean isCheckAll) {
        //设置成全选状态
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setChecked(isCheckAll);
        }
        notifyDataSetChanged();
    }


    /**
     * Returns {total, quantity} over checked records, using the same priceType mapping as binding.
     * For example, checked records priced 1250 x2 and 300 x1, plus an unchecked one, give {2800,
     * 3}.
     */
    public int[] getCheckedAllPrice(){
        int price=0;
        int count=0;
        for (int i = 0; i < data.size(); i++) {
            Record bean = data.get(i);
            int priceType = bean.getPriceType();
            int itemPrice=0;
            if(1==priceType){
                itemPrice = bean.getNormalPrice();
            }else if(2==priceType){
                itemPrice= bean.getActPrice();
            }else if(3==priceType){
                itemPrice= bean.getSellPrice();
            }else if(4==priceType){
                itemPrice= bean.getPromotionPrice();
            }
            if (bean.isChecked()) {
                int  num = bean.getCartNum();
                price += (itemPrice * num);
                count+=num;
            }
        }
        return new int[]{price,count};
    }


    /**
     * Collects the checked Record objects themselves, in adapter order, into a new list.
     */
    public ArrayList<Record> getCheckedData(){
        ArrayList<Record> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Record bean = data.get(i);
            if (bean.isChecked()) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Type 1 adds one to the cart count and type 0 subtracts one; other types leave the count but
     * still redraw the row. Position -1 or an empty list returns with no change. For example,
     * count 2 with type 0 becomes 1.
     */
    public void setEditShopCarNumSuccess(int position,int type){

        if(position==-1||data.size()<=0){
            return;
        }
        Record record = data.get(position);
        if(1==type){
            record.setCartNum(record.getCartNum()+1);
        }else if(0==type){
            record.setCartNum(record.getCartNum()-1);
        }

        notifyItemChanged(position);

    }

    /**
     * The lose flag is read when a checkbox is tapped, so it applies to every row from now on.
     */
    public void setData(List<Record> data, boolean lose) {
        super.setData(data);
        isLose = lose;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.cb_good)
        QCheckBox cbGood;
        @BindView(R2.id.iv_goods_img)
        ImageView ivGoodsImg;
        @BindView(R2.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R2.id.tv_goods_spec)
        TextView tvGoodsSpec;
        @BindView(R2.id.tv_goods_max)
        TextView tvGoodsMax;
        @BindView(R2.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R2.id.tv_goods_old_price)
        TextView tvGoodsOldPrice;
        @BindView(R2.id.tv_delete)
        TextView tvDelete;
        @BindView(R2.id.tv_add)
        TextView tvAdd;
        @BindView(R2.id.et_number)
        TextView etNumber;
        @BindView(R2.id.favor_shop_car_sell_out)
        ImageView favorShopCarSellOut;
        @BindView(R2.id.favor_shop_car_invalid)
        ImageView favorShopCarInvalid;

        public ViewHolder( View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The strike-through flag is ORed into the existing paint flags once per holder, so
            // the other flags stay set.
            tvGoodsOldPrice.getPaint().setFlags(tvGoodsOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Called with the record and its bind-time position when the quantity field is tapped.
     */
    public interface OnGoodNumEditChangedListener {
        void onGoodsNumChanged(Record shopcarBean, int position);
    }

}
