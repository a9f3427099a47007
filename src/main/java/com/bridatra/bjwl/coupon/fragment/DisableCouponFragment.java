/*
 * Shows a list of unusable coupons without any click handling. getInstance stores the list in the
 * fragment's arguments. onCreateView inflates the layout, binds the views and then builds a
 * DisableCouponAdapter from those arguments, and onDestroyView releases the bindings.
 */
package com.bridatra.bjwl.coupon.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseFragment;
import com.bridatra.bjwl.coupon.adapter.DisableCouponAdapter;
import com.bridatra.bjwl.coupon.bean.CouponInfo;

import java.util.ArrayList;
import java.util.List;

public class DisableCouponFragment extends BaseFragment {
    @BindView(R.id.list_disable_view)
    ListView mDisableListView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_disable_coupon, container, false);
        // Binding must come before initData, because initData uses the list view.
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    public static DisableCouponFragment getInstance(List<CouponInfo> couponInfoList) {
        DisableCouponFragment fragment = new DisableCouponFragment();
        // A null list sets no arguments, and initData then shows an empty list.
        if (couponInfoList != null) {
            Bundle bundle = new Bundle();
            // The cast requires the caller to pass an ArrayList; any other List type throws a
            // ClassCastException here.
            bundle.putParcelableArrayList("couponList", (ArrayList<? extends Parcelable>) couponInfoList);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private void initData() {
        Bundle bundle = getArguments();
        List<CouponInfo> couponinfoList = bundle != null
                ? bundle.<CouponInfo>getParcelableArrayList("couponList") : new ArrayList<CouponInfo>();
        DisableCouponAdapter couponAdapter = new DisableCouponAdapter(mActivity, couponinfoList);
        mDisableListView.setAdapter(couponAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if the view was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
