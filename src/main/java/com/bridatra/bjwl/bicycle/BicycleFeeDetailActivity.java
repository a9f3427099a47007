/*
 * Shows the fee breakdown of one bicycle ride. onCreate builds the screen, reads a
 * BicycleFeeDetail parcel from the launching intent under the key "feeDetail" and hands it to
 * initViews, which writes each amount into a bound TextView with a yuan sign in front. The view
 * fields are filled by ButterKnife.bind, so they can be used only after that call in onCreate. The
 * discount row appears only for a nonzero discount, and the price-rule link opens
 * BicyclePriceRuleActivity.
 */
package com.bridatra.bjwl.bicycle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.bicycle.bean.BicycleFeeDetail;
import com.bridatra.bjwl.util.DoubleUtils;

public class BicycleFeeDetailActivity extends BaseActivity {

    @BindView(R.id.bicycle_fee_total)
    TextView mTxtTotalFee;

    @BindView(R.id.bicycle_fee_start_price)
    TextView mTxtStartPrice;

    @BindView(R.id.bicycle_fee_time)
    TextView mTxtTimeFee;

    @BindView(R.id.bicycle_fee_manage)
    TextView mTxtMgrFee;

    @BindView(R.id.bicycle_fee_pay)
    TextView mTxtPayFee;

    @BindView(R.id.lyt_bicycle_fee_discount)
    LinearLayout mLytDiscountFee;

    @BindView(R.id.bicycle_fee_discount)
    TextView mTxtDiscountFee;

    @BindView(R.id.bicycle_fee_refund)
    TextView mTxtRefundFee;

    @BindView(R.id.bicycle_fee_month_card)
    TextView mTxtMonthCardFee;

    @BindView(R.id.txt_bicycle_fee_price_rule)
    TextView mTxtPriceRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bicycle_fee_detail);
        StatusNavigationUtils.setStatusBarColor(this, 0x00000000); //全透明状态栏
        initStatusBarColor();

        initToolBar(true);
        // Binding must come after setContentView, because the views are looked up in the window
        // content that the layout created. initViews relies on these fields already being set.
        ButterKnife.bind(this);

        mTitle.setText("费用明细");
        mTextAction.setVisibility(View.INVISIBLE);

        // Without extras the method returns early and initViews never runs, so the amount views
        // keep whatever text the layout gives them.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
            return;

        BicycleFeeDetail bicycleFeeDetail = bundle.getParcelable("feeDetail");
        initViews(bicycleFeeDetail);

    }

    /**
     * 初始化费用明细界面
     */
    private void initViews(BicycleFeeDetail bicycleFeeDetail) {
        mTxtTotalFee.setText("¥" + DoubleUtils.formatDouble(bicycleFeeDetail.getAllFee()));
        mTxtStartPrice.setText("¥" + DoubleUtils.formatDouble(bicycleFeeDetail.getStartFee()));
        mTxtTimeFee.setText("¥" + DoubleUtils.formatDouble(bicycleFeeDetail.getTimeFee()));
        mTxtMgrFee.setText("¥" + DoubleUtils.formatDouble(bicycleFeeDetail.getMgrFee()));
        mTxtPayFee.setText("¥" + DoubleUtils.formatDouble(bicycleFeeDetail.getTrueFee()));
        double discountFee = bicycleFeeDetail.getDiscountFee();
        // This is an exact comparison with 0.0. A discount of 0 hides the whole row instead of
        // showing "-¥0". Any other value, such as 2.5, shows the row with "-¥" before the
        // formatted amount.
        if (discountFee == 0.0) {
            mLytDiscountFee.setVisibility(View.GONE);
        } else {
            mLytDiscountFee.setVisibility(View.VISIBLE);
            mTxtDiscountFee.setText("-¥" + DoubleUtils.formatDouble(discountFee));
        }
        // Inside the lambda, this is the activity, so the price-rule screen is started from this
        // activity's context.
        mTxtPriceRule.setOnClickListener(v -> {
            startActivity(new Intent(this, BicyclePriceRuleActivity.class));
        });
    }
}
