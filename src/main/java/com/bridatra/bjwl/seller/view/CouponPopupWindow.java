/*
 * Popup window that lists coupons from a caller-supplied content view and dims the area behind it.
 * ButterKnife binds the list view and the dismiss tap area from that view. The CouponListAdapter
 * reports assign taps to this window, which passes them on to an optional CouponActionListener.
 * The constructor binds the views before initViews runs, because initViews sets the adapter on the
 * bound ListView.
 */
package com.bridatra.bjwl.seller.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.coupon.adapter.CouponListAdapter;
import com.bridatra.bjwl.coupon.bean.CouponInfo;

import java.util.List;

public class CouponPopupWindow extends PopupWindow implements CouponListAdapter.AssignCouponListener {

    private Context mContext;
    private List<CouponInfo> mCouponInfoList;
    @BindView(R.id.list_coupon_view)
    ListView mCouponListView;
    private CouponListAdapter mCouponListAdapter;
    /**
     * Optional receiver for assign taps; it can be set after construction, and taps that arrive
     * while it is null are dropped.
     */
    private CouponActionListener mCouponActionListener;

    public interface CouponActionListener {
        void assignCouponAction(CouponInfo couponInfo);
    }

    public CouponPopupWindow(Context context, View view, List<CouponInfo> couponInfoList, int width, int height) {
        super(view, width, height);
        this.mContext = context;
        this.mCouponInfoList = couponInfoList;
        // Binding has to happen before initViews, which calls setAdapter on mCouponListView.
        ButterKnife.bind(this, view);
        setContentView(view);
        setOutsideTouchable(true);
        setFocusable(true);
        // The colour string is black at roughly half opacity, which dims whatever lies behind the
        // list.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        initViews();
    }

    @OnClick({R.id.view_coupon_float})
    public void onViewClick() {
        dismiss();
    }

    private void initViews() {
        // With a null list no adapter is created, so later refreshCouponList calls have nothing to
        // notify.
        if (mCouponInfoList != null) {
            mCouponListAdapter = new CouponListAdapter(mContext, mCouponInfoList, 2);
            mCouponListView.setAdapter(mCouponListAdapter);
            mCouponListAdapter.setAssignCouponListener(this);
        }
    }

    @Override
    public void assignCouponAction(CouponInfo couponInfo) {
        // The adapter's callback is relayed only when a listener has been set.
        if (mCouponActionListener != null) {
            mCouponActionListener.assignCouponAction(couponInfo);
        }
    }

    public void setCouponActionListener(CouponActionListener couponActionListener) {
        this.mCouponActionListener = couponActionListener;
    }

    public void refreshCouponList(List<CouponInfo> couponInfoList) {
        this.mCouponInfoList = couponInfoList;
        // The notification runs only when initViews created an adapter.
        if (mCouponListAdapter != null) {
            mCouponListAdapter.notifyDataSetChanged();
        }
    }
}
