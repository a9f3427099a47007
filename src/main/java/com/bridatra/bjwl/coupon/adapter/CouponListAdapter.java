/*
 * Renders a list of coupons as ListView rows that show name, summary, end date, amount and type,
 * and shows or hides a check image and a claim text depending on the action mode. When a delivery
 * type is given, coupons whose use type matches neither that type nor the ALL use type get the
 * disabled background and are disabled. Their checked flag is also cleared in the list itself.
 * Taps on the claim text go to the listener set through setAssignCouponListener, and only for
 * coupons that are not yet assigned.
 */
package com.bridatra.bjwl.coupon.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.DateUtil;
import com.example.commonlibrary.util.Kits;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.CouponUseType;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.util.DataUtil;

import java.util.List;

public class CouponListAdapter extends BaseAdapter {
    private Context mContext;
    private List<CouponInfo> mCouponList;
    private int mActionType; //0:默认 1：选择优惠券  2：分配优惠券
    private AssignCouponListener mAssignCouponListener;
    /**
     * The three-argument constructor leaves this as an empty string, and that value takes the
     * branch in getView that enables every row.
     */
    private String mDeliveryType = "";

    public CouponListAdapter(Context context, List<CouponInfo> couponList, int actionType) {
        this.mContext = context;
        // The caller's list is stored as is, not copied, so later changes to it show up once the
        // list redraws.
        this.mCouponList = couponList;
        this.mActionType = actionType;
    }

    public CouponListAdapter(Context context, List<CouponInfo> couponList, int actionType, String deliverType) {
        this.mContext = context;
        this.mCouponList = couponList;
        this.mDeliveryType = deliverType;
        this.mActionType = actionType;
    }

    @Override
    public int getCount() {
        return mCouponList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCouponList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled through the holder kept in the view's tag, so getView must set every
        // background, visibility and text again on each call, or values from the coupon drawn
        // earlier would remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_coupon_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CouponInfo couponInfo = mCouponList.get(position);

        if (!Kits.Empty.check(mDeliveryType)) {
            // A coupon is usable when its use type equals the requested delivery type or the ALL
            // use type.
            if (TextUtils.equals(mDeliveryType, couponInfo.getUseType()) || TextUtils.equals(CouponUseType.ALL.getUseType(), couponInfo.getUseType())) {
                holder.itemRelativeCouponBg.setEnabled(true);
                holder.itemRelativeCouponBg.setBackground(CommonUtil.getDrawable(R.drawable.food_svg_coupon_bg_true));
            } else {
                // Clearing the checked flag changes the shared CouponInfo, so a coupon that
                // doesn't fit the delivery type can't stay selected once its row has been drawn.
                couponInfo.setChecked(false);
                holder.itemRelativeCouponBg.setBackground(CommonUtil.getDrawable(R.drawable.food_svg_coupon_bg_false));
                holder.itemRelativeCouponBg.setEnabled(false);
            }
        } else {
            holder.itemRelativeCouponBg.setEnabled(true);
            holder.itemRelativeCouponBg.setBackground(CommonUtil.getDrawable(R.drawable.food_svg_coupon_bg_true));
        }

        boolean isCheck = couponInfo.isChecked(); //是否选中
        final boolean assigned = couponInfo.getAssigned(); //是否已经分配

        holder.mTextCouponDesc.setText(couponInfo.getSummary()); //使用说明
        holder.mTextCouponName.setText(couponInfo.getName()); //优惠券名称
        String time = DateUtil.getStringFormat(couponInfo.getEnd_time());
        holder.mTextCouponDate.setText("有效日期：" + time); //有效日期
        String moneyStr = "¥ " + DataUtil.formatPrice(couponInfo.getMoney()) + "   ";
        SpannableString spannableFee = new SpannableString(moneyStr);
        // The span from 0 to 1 covers only the "¥" sign.
        spannableFee.setSpan(new AbsoluteSizeSpan(40), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The second span runs from the first "." to the end, including the three trailing spaces.
        // For a string such as "¥ 12.50   " it covers ".50   ". This relies on the formatted price
        // containing a dot.
        spannableFee.setSpan(new AbsoluteSizeSpan(40), moneyStr.indexOf("."), moneyStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.mTextCouponFee.setText(spannableFee);
        holder.mTextCouponType.setText(ApiCache.getInstance().getCouponDesc(couponInfo.getType()));
        // For an action type other than 0, 1 or 2, both visibilities keep whatever the recycled
        // row had.
        if (mActionType == 0) {
            holder.mImageState.setVisibility(View.GONE);
            holder.mTextAssignCoupon.setVisibility(View.GONE);
        } else if (mActionType == 1) {
            holder.mImageState.setVisibility(View.VISIBLE);
            holder.mTextAssignCoupon.setVisibility(View.GONE);
        } else if (mActionType == 2) {
            holder.mImageState.setVisibility(View.GONE);
            holder.mTextAssignCoupon.setVisibility(View.VISIBLE);
            // The assigned flag is read when the row is drawn, so a coupon must be drawn again
            // before its claim text changes.
            if (assigned) {
                holder.mTextAssignCoupon.setText("已领取");
                holder.mTextAssignCoupon.setTextColor(ContextCompat.getColor(mContext, R.color.order_no_color));
            } else {
                holder.mTextAssignCoupon.setText("立即领取");
                holder.mTextAssignCoupon.setTextColor(ContextCompat.getColor(mContext, R.color.coupon_assign_color));
            }
        }

        // The check image background is set in every mode, including when the image is hidden.
        if (isCheck) {
            holder.mImageState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_check_dark));
        } else {
            holder.mImageState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_check_default));
        }

        // A new listener replaces the one from the recycled row. It captures this row's coupon and
        // assigned flag.
        holder.mTextAssignCoupon.setOnClickListener((view) -> {
            if (mAssignCouponListener != null && !assigned) {
                mAssignCouponListener.assignCouponAction(couponInfo);
            }
        });
        return convertView;
    }

    public void setAssignCouponListener(AssignCouponListener assignCouponListener) {
        this.mAssignCouponListener = assignCouponListener;
    }

    /**
     * Callback for a tap on the claim text of an unassigned coupon.
     */
    public interface AssignCouponListener {
        void assignCouponAction(CouponInfo couponInfo);
    }

    /**
     * The fields use package access because the binding class in the same package writes them
     * directly. They are filled when the constructor calls ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.text_coupon_desc) //使用说明
                TextView mTextCouponDesc;
        @BindView(R.id.text_coupon_fee) //优惠额度
                TextView mTextCouponFee;
        @BindView(R.id.text_coupon_name) //优惠券名称
                TextView mTextCouponName;
        @BindView(R.id.text_coupon_date) //有效日期
                TextView mTextCouponDate;
        @BindView(R.id.image_state) //判断是否选中
                ImageView mImageState;
        @BindView(R.id.text_coupon_type)  //优惠券类型
                TextView mTextCouponType;
        @BindView(R.id.text_assign_coupon) //分配优惠券
                TextView mTextAssignCoupon;
        @BindView(R.id.item_relative_coupon_bg)
        RelativeLayout itemRelativeCouponBg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
