/*
 * Full-screen dialog that shows the first coupon of a list: its name, the description ApiCache
 * gives for its type, its end date, and its amount with a resized currency sign and decimals. The
 * constructor inflates the layout, binds views and fills them at once, so the list must be
 * complete before construction. Closing through the close image dismisses the dialog and then
 * calls the registered OnActionConfirmListener, if any.
 */
package com.bridatra.bjwl.coupon;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.util.DateUtil;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseDialog;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.util.DataUtil;

import java.util.List;

/**
 * description: 优惠券弹框
 *
 */

public class CouponDialog extends BaseDialog {

    @BindView(R.id.text_coupon_fee)
    TextView mTextCouponFee;
    @BindView(R.id.text_coupon_name)
    TextView mTextCouponName;
    @BindView(R.id.text_coupon_date)
    TextView mTextCouponDate;
    @BindView(R.id.text_coupon_type)
    TextView mTextCouponType;

    private Context mContext;
    private List<CouponInfo> mCouponList;
    private OnActionConfirmListener mActionConfirmListener;

    public CouponDialog(Context context, List<CouponInfo> couponList) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mCouponList = couponList;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_coupon_view, null);
        // getWindow may return null, in which case the window styling is skipped.
        if (null != getWindow()) {
            getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
            getWindow().getDecorView().setPadding(0, -1, 0, -1);
            // The dialog fills the screen on top of a transparent background.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        setContentView(view);
        ButterKnife.bind(this, view);
        // A null or empty list leaves the views at their layout defaults; entries after the first
        // are never shown.
        if (null != mCouponList && mCouponList.size() > 0) {
            CouponInfo couponInfo = mCouponList.get(0);
            mTextCouponName.setText(couponInfo.getName());
            mTextCouponType.setText(ApiCache.getInstance().getCouponDesc(couponInfo.getType()));
            mTextCouponDate.setText("有效期至 " + DateUtil.getStringFormat(couponInfo.getEnd_time()));
            String price = "¥ " + DataUtil.formatPrice(couponInfo.getMoney());
            SpannableString spannableString = new SpannableString(price);
            // Size 40 covers the first character and runs from the first '.' to the end; for a
            // string such as "¥ 12.50" that is indices 0–1 and 4–7, so "12" keeps the default
            // size. The formatted price must therefore contain a '.'.
            spannableString.setSpan(new AbsoluteSizeSpan(40), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(40), price.indexOf("."), price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTextCouponFee.setText(spannableString);
        }
    }

    @OnClick(R.id.image_close)
    public void onViewClick() {
        // The dialog is dismissed before the listener runs, so the listener always sees it already
        // closed.
        this.dismiss();
        if (null != mActionConfirmListener) {
            mActionConfirmListener.actionConfirm();
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one and null removes it.
     */
    public void setOnActionConfirmListener(OnActionConfirmListener onActionConfirmListener) {
        this.mActionConfirmListener = onActionConfirmListener;
    }

    public interface OnActionConfirmListener {
        void actionConfirm();
    }
}
