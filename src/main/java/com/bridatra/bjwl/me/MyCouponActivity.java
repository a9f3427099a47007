/*
 * Screen that lists the user's coupons with status NOT_USED in a ListView with pull-to-refresh,
 * serving as the IMyCouponView for MyCouponPresenterImpl. onCreate binds the views, sets the texts
 * and creates the presenter, then requests the list. Pull-to-refresh repeats the same request. The
 * callbacks below set the adapter, toggle the empty placeholder, show failure warnings and stop
 * the refresh spinner.
 */
package com.bridatra.bjwl.me;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.coupon.adapter.CouponListAdapter;
import com.bridatra.bjwl.me.resenter.MyCouponPresenter;
import com.bridatra.bjwl.me.resenter.impl.MyCouponPresenterImpl;
import com.bridatra.bjwl.me.view.IMyCouponView;

/**
 * @describe 我的优惠券页面
 */
public class MyCouponActivity extends BaseActivity implements IMyCouponView {

    @BindView(R.id.list_coupon_view)
    ListView mCouponListView;

    @BindView(R.id.linear_empty_view)
    RelativeLayout mRelativeEmptyOrder;

    @BindView(R.id.text_empty)
    TextView mTextEmptyOrder;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private MyCouponPresenter mCouponPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        // Binding must come before the setText calls below, which use the bound views; mTitle is
        // not declared here and is inherited.
        ButterKnife.bind(this);
        initToolBar(true);
        mTextEmptyOrder.setText("暂无优惠券");
        mTitle.setText(getString(R.string.text_coupons_title));
        getIntent().getStringExtra("user");
        mCouponPresenter = new MyCouponPresenterImpl(this,this);
        // The first load and every pull-to-refresh send the same arguments, so both show only
        // NOT_USED coupons.
        mCouponPresenter.getMyCouponList("NOT_USED", null, null, null);
        mRefreshLayout.setOnRefreshListener(() -> mCouponPresenter.getMyCouponList("NOT_USED", null, null, null));
    }

    @Override
    public void setCouponListAdapter(CouponListAdapter adapter) {
        mCouponListView.setAdapter(adapter);
    }

    @Override
    public void onCouponDataFail(String message) {
        showWarning(message);
    }

    @Override
    public void onCouponEmptyData(boolean isEmpty) {
        // Only the empty placeholder is toggled; the list view's own visibility is left unchanged
        // either way.
        if (isEmpty) {
            mRelativeEmptyOrder.setVisibility(View.VISIBLE);
        } else {
            mRelativeEmptyOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFinished() {
        // Stops the pull-to-refresh spinner, which otherwise keeps spinning after a refresh.
        mRefreshLayout.setRefreshing(false);
    }


}
