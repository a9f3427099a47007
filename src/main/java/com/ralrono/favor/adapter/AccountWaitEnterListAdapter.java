/*
 * Shows pending-settlement entries as rows of item_favor_account_wait_enter, one row per
 * FavorAccountBean. Each row gets the formatted amount, a fixed type label and the bean's creation
 * time. Unlike AccountListAdapter, it does not look at the bean's status or balance.
 */
package com.ralrono.favor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlibrary.base.SimpleRecAdapter;
import com.example.commonlibrary.util.DataUtil;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;
import com.ralrono.favor.bean.FavorAccountBean;

/**
 * 待入账列表
 * */

public class AccountWaitEnterListAdapter extends SimpleRecAdapter<FavorAccountBean, AccountWaitEnterListAdapter.ViewHolder> {

    public AccountWaitEnterListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_favor_account_wait_enter;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position){
        // position must be a valid index into the base adapter's data list.
        FavorAccountBean bean = data.get(position);
        String price = DataUtil.formatPrice(bean.getMoney());
        holder.favorWaitEnterMoney.setText(price);
        // Every row gets the same "待结算" (pending settlement) label, whatever the bean holds.
        holder.favorWaitEnterType.setText("待结算");
        String createTime = bean.getCreateTime();
        holder.favorWaitEnterDate.setText(createTime);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.favor_wait_enter_date) TextView favorWaitEnterDate;
        /**
         * Nothing in this adapter sets this view's text, so it shows whatever the layout gives it.
         */
        @BindView(R2.id.favor_wait_enter_date_des) TextView favorWaitEnterDateDes;
        @BindView(R2.id.favor_wait_enter_type) TextView favorWaitEnterType;
        @BindView(R2.id.favor_wait_enter_money) TextView favorWaitEnterMoney;

        public ViewHolder(View itemView) {
            super(itemView);  
            ButterKnife.bind(this, itemView);
        }
    }
}
