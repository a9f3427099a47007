/*
 * RecyclerView adapter that shows coupons as small labels, with the coupon's type choosing the
 * colours. Each bind sets the coupon name, then picks a text colour and background drawable from
 * the type string. FULL_REDUCTION, DELIVERY and REGISTER each have their own look, and any other
 * type falls back to the FULL_REDUCTION look. The list passed in is kept as given, and the adapter
 * has no method to replace it.
 */
package com.bridatra.bjwl.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.coupon.bean.CouponInfo;

import java.util.List;

public class HomeCouponLabelAdapter extends RecyclerView.Adapter<HomeCouponLabelAdapter.ViewHolder> {

    /**
     * The caller's list is held by reference, so its changes show only after the caller notifies
     * this adapter.
     */
    private List<CouponInfo> mCouponInfoList;

    private Context mContext;

    public HomeCouponLabelAdapter(List<CouponInfo> couponInfoList, Context context) {
        mCouponInfoList = couponInfoList;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_home_coupon_recycle_item,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeCouponLabelAdapter.ViewHolder holder, int position) {
        // The position indexes the list directly, so it has to stay within getItemCount.
        holder.mTextName.setText(mCouponInfoList.get(position).getName());
        // colour and background depend on the coupon type
        String type = mCouponInfoList.get(position).getType();
        // TextUtils.equals accepts a null type; null and any unknown type reach the last branch.
        // Every branch sets both colour and background so a recycled holder never keeps the
        // previous coupon's style.
        if (TextUtils.equals(type, "FULL_REDUCTION")){
            holder.mTextName.setTextColor(ContextCompat.getColor(mContext,R.color.coupon_full_color));
            holder.mTextName.setBackground(ContextCompat.getDrawable(mContext,R.drawable.coupon_full_shape));
        } else if (TextUtils.equals(type,"DELIVERY")){
            holder.mTextName.setTextColor(ContextCompat.getColor(mContext, R.color.coupon_delivery_color));
            holder.mTextName.setBackground(ContextCompat.getDrawable(mContext,R.drawable.coupon_delivery_shape));
        }else if (TextUtils.equals(type,"REGISTER")){
            holder.mTextName.setTextColor(ContextCompat.getColor(mContext, R.color.main_theme_color));
            holder.mTextName.setBackground(ContextCompat.getDrawable(mContext,R.drawable.coupon_register_shape));
        } else{
            holder.mTextName.setTextColor(ContextCompat.getColor(mContext, R.color.coupon_full_color));
            holder.mTextName.setBackground(ContextCompat.getDrawable(mContext,R.drawable.coupon_full_shape));
        }

    }

    @Override
    public int getItemCount() {
        return mCouponInfoList.size();
    }

    /**
     * The holder binds its one TextView once at creation; later binds only change its text and
     * style.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_name)
        TextView mTextName;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
