/*
 * Shows a breakdown of a delivery fee in a dialog with the CustomDialog style. The constructor
 * stores the four amounts and builds the view at once, so every amount must be known when the
 * dialog is created. The base fee is always written. The premium, goods-add and building rows are
 * made visible and filled only when their amount is nonzero. Each amount goes through
 * DataUtil.formatPrice and gets the 元 suffix, and both close controls dismiss the dialog.
 */
package com.bridatra.bjwl.order.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseDialog;
import com.bridatra.bjwl.util.DataUtil;

/**
 * 运费详情
 */

public class DeliveryFeeDetailDialog extends BaseDialog {
    @BindView(R.id.text_base_delivery_fee)
    TextView mTextBaseDeliveryFee;
    @BindView(R.id.text_premium_fee)
    TextView mTextPremium;
    @BindView(R.id.text_foods_add_fee)
    TextView mTextFoodsFee;
    @BindView(R.id.text_building_fee)
    TextView mTextBuildingFee;
    @BindView(R.id.linear_premium_fee)
    LinearLayout mLinearPremiumFee;
    @BindView(R.id.linear_building_fee)
    LinearLayout mLinearBuildingFee;
    @BindView(R.id.linear_foods_add_fee)
    LinearLayout mLinearFoodAddFee;
    private Context mContext;
    private int mDeliveryFee;
    private int mGoodsAddFee;
    private int mPremiumFee;
    private int mBuildingFee;

    public DeliveryFeeDetailDialog(Context context, int baseDeliveryFee, int addFee, int premiumFee, int buildingFee) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mDeliveryFee = baseDeliveryFee;
        this.mGoodsAddFee = addFee;
        this.mPremiumFee = premiumFee;
        this.mBuildingFee = buildingFee;
        // Runs last because initViews reads the fee fields set above.
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_delivery_fee_detail, null);
        setContentView(view);
        // Must follow setContentView, because the binder looks the views up in the dialog window's
        // decor view, which holds no fee views until the layout is set.
        ButterKnife.bind(this);
        //基础配送费
        mTextBaseDeliveryFee.setText(String.format("%s元", DataUtil.formatPrice(mDeliveryFee)));
        //溢价费用
        if (mPremiumFee != 0) {
            // A negative amount also counts as nonzero and is shown. A zero leaves the row at
            // whatever visibility the layout gives it.
            mLinearPremiumFee.setVisibility(View.VISIBLE);
            mTextPremium.setText(String.format("%s元", DataUtil.formatPrice(mPremiumFee)));
        }
        // 商品加价费用
        if (mGoodsAddFee != 0) {
            mLinearFoodAddFee.setVisibility(View.VISIBLE);
            mTextFoodsFee.setText(String.format("%s元", DataUtil.formatPrice(mGoodsAddFee)));

        }
        //大楼加价费用
        if (mBuildingFee != 0) {
            mLinearBuildingFee.setVisibility(View.VISIBLE);
            mTextBuildingFee.setText(String.format("%s元", DataUtil.formatPrice(mBuildingFee)));

        }
    }

    @OnClick({R.id.image_dialog_close, R.id.text_close_page})
    public void onViewClick() {
        dismiss();
    }

}
