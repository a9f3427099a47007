/*
 * Shown once an order is finished; it lets the user claim a coupon for that order record. onCreate
 * reads the record id and total income from the intent. Tapping the action view asks the presenter
 * to receive the coupon. The presenter replies through onReceiveResult, which either shows the
 * credited amount and then moves to MainActivity, or shows the error message.
 */
package com.bridatra.bjwl.take;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.main.MainActivity;
import com.bridatra.bjwl.order.view.TakeCouponDialog;
import com.bridatra.bjwl.take.presenter.TakeFinishPresenter;
import com.bridatra.bjwl.take.presenter.impl.TakeFinishPresenterImpl;
import com.bridatra.bjwl.take.view.ITakeFinishView;

/**
 * @Description:    抢单完成
 */
public class TakeFinishActivity extends BaseActivity implements ITakeFinishView {

    private TakeFinishPresenter mTakeFinishPresenter;

    /**
     * Record id from the "foodRecordId" extra; it is the only input to receiveTakeCoupon.
     */
    private String mFoodRecordId;
    /**
     * Income from the "totalIncome" extra, defaulting to 0; it is only used to build the success
     * message.
     */
    private int mTotalIncome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_finish);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarWhite();
        initToolBar(true);
        ButterKnife.bind(this);
        mTitle.setText(getString(R.string.text_register_delivery_title));
        mTitle.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.main_theme_color));
        mImageBack.setImageResource(R.drawable.ic_seckill_back);
        mTextAction.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        mTextAction.setText(getString(R.string.text_mine));
        mTakeFinishPresenter = new TakeFinishPresenterImpl(this, this);
        mFoodRecordId = getIntent().getStringExtra("foodRecordId");
        mTotalIncome = getIntent().getIntExtra("totalIncome", 0);
    }

    @OnClick(R.id.text_action_meal)
    public void onViewClick(){
        mTakeFinishPresenter.receiveTakeCoupon(mFoodRecordId);
    }

    /**
     * On success, the dialog's callback opens MainActivity and finishes this screen. On failure,
     * only the presenter's message is shown as a warning.
     */
    @Override
    public void onReceiveResult(boolean isSuccess, String msg) {
        if (isSuccess){
            // The amount uses integer division by 100, so a total of 250 shows as "2" and a total
            // of 0 shows as "0".
            TakeCouponDialog dialog = new TakeCouponDialog(this, (mTotalIncome / 100) + "元红包已入账，可在我的的优惠券中查看", () -> {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            });
            dialog.show();
        } else {
            showWarning(msg);
        }
    }

    @Override
    protected void onActionBtnClick() {
        startActivity(new Intent(this, MyTakeActivity.class));
    }

}
