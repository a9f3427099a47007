/*
 * Fills each row of an account history list from a FavorAccountBean. The base adapter inflates
 * item_favor_account_detail and asks newViewHolder for a holder. onBindViewHolder then turns the
 * bean's status into a type label, a signed and colored amount and, for withdrawals, a result tag.
 * Balance and creation time are shown the same way for every status.
 */
package com.ralrono.favor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlibrary.base.SimpleRecAdapter;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.DataUtil;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;
import com.ralrono.favor.bean.FavorAccountBean;

/**
 * 优惠账户列表
 * */

public class AccountListAdapter extends SimpleRecAdapter<FavorAccountBean, AccountListAdapter.ViewHolder> {

    public AccountListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_favor_account_detail;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position){
        // position indexes the base adapter's data list directly, so it must be within that list's
        // bounds.
        FavorAccountBean bean = data.get(position);
        int status = bean.getStatus();

        String price = DataUtil.formatPrice(bean.getMoney());
        // Rows are recycled, so the withdrawal tag is hidden first and is made visible again only
        // in the status 2 branch. Without this step, a reused withdrawal row would keep its tag.
        holder.cushStatus.setVisibility(View.GONE);
        //1结算入账，2、提现
        if(1 == status){
            holder.favorAccountDetailType.setText("收入");
            holder.favorAccountDetailMoney.setTextColor(CommonUtil.getColor(R.color.color_ffbb33));
            holder.favorAccountDetailMoney.setText("＋"+price);
        }else if(2 == status){
            holder.cushStatus.setVisibility(View.VISIBLE);
            // Only cushStatus 1 counts as success. Any other value, including 0, shows "提现失败"
            // (withdrawal failed) in its own color.
            if(1 == bean.getCushStatus()){
                holder.cushStatus.setText("提现成功");
                holder.cushStatus.setTextColor(CommonUtil.getColor(R.color.favor_color_007aff));
            }else{
                holder.cushStatus.setText("提现失败");
                holder.cushStatus.setTextColor(CommonUtil.getColor(R.color.favor_color_fa452e));
            }
            holder.favorAccountDetailMoney.setTextColor(CommonUtil.getColor(R.color.color_323332));
            holder.favorAccountDetailType.setText("提现");
            holder.favorAccountDetailMoney.setText("－"+price);
        }else if(status == 0){
            holder.favorAccountDetailMoney.setTextColor(CommonUtil.getColor(R.color.color_323332));
            holder.favorAccountDetailType.setText("待入账");
            holder.favorAccountDetailMoney.setText(price);
        }else{
            holder.favorAccountDetailMoney.setTextColor(CommonUtil.getColor(R.color.color_323332));
            holder.favorAccountDetailType.setText("其它");
            holder.favorAccountDetailMoney.setText(price);
        }

        // Balance goes through the same formatter as the amount and gets the prefix "余额："
        // (balance).
        String balancePrice = DataUtil.formatPrice(bean.getBalance());
        holder.favorAccountDetailBalance.setText("余额："+balancePrice);

        String createTime = bean.getCreateTime();
        holder.favorAccountDetailData.setText(createTime);


    }

    /**
     * ButterKnife.bind in the constructor fills the fields, so they are non-null once construction
     * returns.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.favor_account_detail_type) TextView favorAccountDetailType;
        @BindView(R2.id.favor_account_detail_data) TextView favorAccountDetailData;
        @BindView(R2.id.favor_account_detail_money) TextView favorAccountDetailMoney;
        @BindView(R2.id.favor_account_detail_balance) TextView favorAccountDetailBalance;
        @BindView(R2.id.cush_status) TextView cushStatus;

        public ViewHolder(View itemView) {
            super(itemView);  
            ButterKnife.bind(this, itemView);
        }
    }
}
