/*
 * Shows the screen after an order is paid and offers three follow-ups: return to the main screen,
 * open a coupon dialog, or continue to meal pickup. onCreate reads the order number from the
 * intent and the delivery type and school from ApiCache, then asks the presenter for the school's
 * coupon activity. The presenter answers through setCouponActivityInfo and onLoadSuccess or
 * onLoadFail. A click on the meal action asks the presenter for pickup progress, which comes back
 * through setTakeInfo and opens one of two pickup screens. The school id in mSchool is the state
 * both presenter calls share.
 */
package com.bridatra.bjwl.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.main.MainActivity;
import com.bridatra.bjwl.order.bean.CouponActivityInfo;
import com.bridatra.bjwl.order.view.CouponActivityDialog;
import com.bridatra.bjwl.pay.presenter.PayFinishPresenter;
import com.bridatra.bjwl.pay.presenter.impl.PayFinishPresenterImpl;
import com.bridatra.bjwl.pay.view.IPayFinishView;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.take.TakeIngActivity;
import com.bridatra.bjwl.take.TakeReadActivity;
import com.bridatra.bjwl.take.bean.TakeInfo;

public class PayFinishActivity extends BaseActivity implements IPayFinishView {

    @BindView(R.id.text_action_meal)
    TextView mTextActionMeal;
    @BindView(R.id.text_action_coupon)
    TextView mTextActionCoupon;
    private PayFinishPresenter mPayFinishPresenter;
    /**
     * School id parsed from the cached "schoolStr" JSON; it stays null when that string is missing
     * or empty, and is passed to getTakeProcessInfo as it is.
     */
    private String mSchool;
    /**
     * Set only when the presenter returns coupon info that has a send-coupon definition; the
     * coupon click does nothing while it is null.
     */
    private CouponActivityInfo mCouponActivityInfo;

    /**
     * Order number from the "orderNo" intent extra, handed on to the coupon dialog.
     */
    private String mOrderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_finish);
        StatusNavigationUtils.setStatusBarColor(this,0);
        initStatusBarColor();
        ButterKnife.bind(this);
        mOrderNo = getIntent().getStringExtra("orderNo");
        String orderDeliveryType = ApiCache.getInstance().getString("deliveryType");
        mPayFinishPresenter = new PayFinishPresenterImpl(this, this);
        String schoolStr = ApiCache.getInstance().getString("schoolStr");
        if (schoolStr != null && !TextUtils.isEmpty(schoolStr)) {
            mSchool = ApiCache.gson.fromJson(schoolStr, SchoolInfo.class).getId();
            // This dialog is closed when the presenter reports onLoadSuccess or onLoadFail.
            showProgressDialog(getString(R.string.loading), true);
            mPayFinishPresenter.getOrderCouponActivity(mSchool);
        }
        // The meal action is shown only when the cached isSupportTake flag is true and the
        // delivery type is exactly "SELF" or "CANTEEN". For example, "SELF" with the flag set
        // shows it, while any other type, a null type or a false flag leaves it as the layout sets
        // it.
        if(ApiCache.getInstance().getBoolean("isSupportTake") && (TextUtils.equals(orderDeliveryType,"SELF") || TextUtils.equals(orderDeliveryType,"CANTEEN"))){
            mTextActionMeal.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.text_action_finish, R.id.text_action_meal, R.id.text_action_coupon})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_action_coupon:
                // Both the fast-click guard and a non-null coupon info must pass, so a tap made
                // before the presenter replies is ignored.
                if (NoFastClickUtils.isNoFastClick() && mCouponActivityInfo != null) {
                    new CouponActivityDialog(this, mCouponActivityInfo, UserAuthInfo.Companion.getUserAuthInfo().getXUserId(), mOrderNo).show();
                }
                break;
            case R.id.text_action_finish:
                // Opening MainActivity also finishes this screen, so Back cannot return to the
                // payment result.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.text_action_meal:
                if (NoFastClickUtils.isNoFastClick()) {
                    mPayFinishPresenter.getTakeProcessInfo(mSchool);
                }
                break;
        }
    }

    @Override
    public void setCouponActivityInfo(CouponActivityInfo couponActivityInfo) {
        // A reply without a send-coupon definition hides the coupon action and does not store the
        // info.
        if (couponActivityInfo.getSendCouponDefine() != null) {
            this.mCouponActivityInfo = couponActivityInfo;
            mTextActionCoupon.setVisibility(View.VISIBLE);
        } else {
            mTextActionCoupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadSuccess() {
        dismissProgressDialog();
    }

    @Override
    public void onLoadFail(String msg) {
        dismissProgressDialog();
        showWarning(msg);
    }

    @Override
    public void setTakeInfo(TakeInfo takeInfo) {
        Intent intent = new Intent();
        // A non-null pickup record opens TakeIngActivity with the school id; otherwise
        // TakeReadActivity opens with the school id and the reply's info text. Either way this
        // screen finishes afterwards.
        if(takeInfo.getTakeFoodRecord() != null){
            intent.setClass(this, TakeIngActivity.class);
            intent.putExtra("school",mSchool);
            startActivity(intent);
        }else{
            String info = takeInfo.getInfo();
            intent.setClass(this, TakeReadActivity.class);
            intent.putExtra("school",mSchool);
            intent.putExtra("info",info);
            startActivity(intent);
        }
        finish();
    }
}
