/*
 * Shows the usable coupons in selection mode and reports each tapped coupon to an
 * EnableCouponsListener. getInstance stores the list in the fragment's arguments. onCreateView
 * binds the views and then calls initData, which builds a CouponListAdapter in mode 1 so that
 * every row shows its check image. onDestroyView releases the bindings.
 */
package com.bridatra.bjwl.coupon.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseFragment;
import com.bridatra.bjwl.coupon.adapter.CouponListAdapter;
import com.bridatra.bjwl.coupon.bean.CouponInfo;

import java.util.ArrayList;
import java.util.List;

public class EnableCouponFragment extends BaseFragment {
    @BindView(R.id.list_able_view)
    ListView mListAbleView;
    private Unbinder unbinder;
    private CouponListAdapter mCouponListAdapter;
    /**
     * The click handler reads this field on each tap, so the listener can be set before or after
     * the view is created.
     */
    private EnableCouponsListener mCouponsListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_able_coupon, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    public static EnableCouponFragment getInstance(List<CouponInfo> couponInfoList) {
        EnableCouponFragment fragment = new EnableCouponFragment();
        if (couponInfoList != null) {
            Bundle bundle = new Bundle();
            // The caller must pass an ArrayList, because any other List type fails this cast.
            bundle.putParcelableArrayList("couponList", (ArrayList<? extends Parcelable>) couponInfoList);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private void initData() {
        Bundle bundle = getArguments();
        List<CouponInfo> couponinfoList = new ArrayList<CouponInfo>();
        if (bundle != null) {
            // When arguments exist, the stored list replaces the empty default.
            couponinfoList = bundle.getParcelableArrayList("couponList");
        }
        // The three-argument constructor sets no delivery type, so every row is drawn enabled.
        mCouponListAdapter = new CouponListAdapter(mActivity, couponinfoList, 1);
        mListAbleView.setAdapter(mCouponListAdapter);
        mListAbleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CouponInfo couponInfo = (CouponInfo) parent.getAdapter().getItem(position);
                // With no listener a tap does nothing. The fragment itself never changes the
                // coupon's checked flag.
                if (mCouponsListener != null) {
                    mCouponsListener.onEnableCoupons(couponInfo);
                }
            }
        });
    }

    public void setEnableCouponsListener(EnableCouponsListener couponsListener) {
        this.mCouponsListener = couponsListener;
    }

    public interface EnableCouponsListener {
        void onEnableCoupons(CouponInfo couponInfo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
