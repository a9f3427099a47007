/*
 * Lists pickup stores. Each row shows the store's name, distance, address and logo, plus a choose
 * button whose look and clickability depend on whether the store is open. Button clicks go to the
 * item-click listener held by SimpleRecAdapter, which also supplies the data list and the context.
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
import com.example.commonlibrary.util.PicUtil;
import com.ralrono.favor.R;
import com.ralrono.favor.bean.StoreRecord;

public class PickStoreAdapter extends SimpleRecAdapter<StoreRecord, PickStoreAdapter.ViewHolder> {

    public PickStoreAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pick_store_layout;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final StoreRecord bean = data.get(position);
        String address = CommonUtil.getString(bean.getAddress());
        String logo = CommonUtil.getString(bean.getLogo());
        String distance = CommonUtil.getString(bean.getDistance());
        String shopName = CommonUtil.getString(bean.getShopName());
        holder.tv_store_name.setText(shopName);
        // The distance string is shown unchanged after a fixed prefix.
        holder.tv_store_address_desc.setText("距您" + distance);
        holder.tv_store_address.setText(address);
        PicUtil.loadCornersPicByGlide(context, logo, holder.iv_store_logo, 16);
        // Only an isOpen value of 1 counts as open; any other value gives the grey resting style.
        // The enabled state, colour, text and background are set in both branches because holders
        // are recycled.
        if (1 == bean.isOpen()) {
            holder.tv_store_check_button.setEnabled(true);
            holder.tv_store_check_button.setTextColor(CommonUtil.getColor(R.color.color_323332));
            holder.tv_store_check_button.setText(CommonUtil.getString(R.string.check_this));
            holder.tv_store_check_button.setBackground(CommonUtil.getDrawable(R.drawable.shape_corner_ffbb33_13));
        } else {
            // A disabled view does not deliver clicks, so the listener below does not fire for
            // closed stores.
            holder.tv_store_check_button.setEnabled(false);
            holder.tv_store_check_button.setTextColor(CommonUtil.getColor(R.color.white));
            holder.tv_store_check_button.setText(CommonUtil.getString(R.string.shop_resting));
            holder.tv_store_check_button.setBackground(CommonUtil.getDrawable(R.drawable.shape_corner_d3d3d6_13));
        }
        // A new listener is set on each bind so that it captures this row's position and bean, not
        // those of a row the holder showed earlier. The item-click listener is looked up at click
        // time, so one set after binding is still used; if none is set, the click is ignored.
        holder.tv_store_check_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, bean, 300, holder);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_store_logo)
        ImageView iv_store_logo;
        @BindView(R.id.tv_store_name)
        TextView tv_store_name;
        @BindView(R.id.tv_store_address_desc)
        TextView tv_store_address_desc;
        @BindView(R.id.tv_store_address)
        TextView tv_store_address;
        @BindView(R.id.tv_store_check_button)
        TextView tv_store_check_button;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
