/*
 * Displays one periphery coupon card. getInstance stores the coupon as a Parcelable argument.
 * onCreateView inflates the card, binds its views, and fills in the name, units sold, price and
 * refund terms from that argument.
 */
package com.bridatra.bjwl.periphery;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseFragment;
import com.bridatra.bjwl.periphery.bean.PeripheryCouponInfo;
import com.bridatra.bjwl.util.DataUtil;

public class PeripheryCouponFragment extends BaseFragment {


    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.text_scale)
    TextView mTextScale;
    @BindView(R.id.text_seller_price)
    TextView mTextSellerPrice;
    @BindView(R.id.text_desc)
    TextView mTextDesc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_coupon_pager_item, container, false);
        ButterKnife.bind(this, view);

        // Without arguments the card keeps the layout's own text; a fragment built through
        // getInstance always has them.
        if (getArguments() != null) {
            PeripheryCouponInfo couponInfo = getArguments().getParcelable("peripheryCouponInfo");
            mTextName.setText(couponInfo.getName());
            mTextScale.setText("已售 " + couponInfo.getTotalSale());
            SpannableString sellPriceString = new SpannableString("¥" + DataUtil.formatPrice(couponInfo.getSellPrice()));
            // The span covers only index 0, the ¥ sign, and sets it to 50 pixels; whatever the
            // formatted price is, only that first character is resized.
            sellPriceString.setSpan(new AbsoluteSizeSpan(50), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTextSellerPrice.setText(sellPriceString);
            // Only the refund part differs between the two descriptions, and getSupportRefund
            // chooses it.
            String supportRefund = couponInfo.getSupportRefund() ? "免预约 | 到店使用 | 随时退款" : "免预约 | 到店使用 | 不支持退款";
            mTextDesc.setText(supportRefund);
        }

        return view;
    }

    public static PeripheryCouponFragment getInstance(PeripheryCouponInfo peripheryCouponInfo) {
        PeripheryCouponFragment couponFragment = new PeripheryCouponFragment();
        Bundle bundle = new Bundle();
        // Passing the coupon through arguments rather than a field lets the system restore it when
        // it re-creates the fragment.
        bundle.putParcelable("peripheryCouponInfo", peripheryCouponInfo);
        couponFragment.setArguments(bundle);

        return couponFragment;
    }

}
