/*
 * Fragment that lists a store's business hours. onCreateView inflates the layout and binds its
 * views, and the owner later passes a StoreInfo to setStoreInfo. That call must come after
 * onCreateView, because it uses the bound list view.
 */
package com.bridatra.bjwl.seller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseFragment;
import com.bridatra.bjwl.seller.adapter.BusinessTimeAdapter;
import com.bridatra.bjwl.seller.bean.BusinessTimeInfo;
import com.bridatra.bjwl.seller.bean.StoreInfo;

import java.util.List;

public class SellerFragment extends BaseFragment {


    @BindView(R.id.text_deliver)
    TextView mTextDeliver;
    @BindView(R.id.list_business_time_view)
    ListView mListBusinessTimeView;

    public SellerFragment() {
        // Required empty public constructor
    }


    /**
     * Builds the fragment with an empty arguments bundle, so getArguments returns that bundle
     * rather than null.
     */
    public static SellerFragment getInstance() {

        SellerFragment fragment = new SellerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seller_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void setStoreInfo(StoreInfo storeInfo) {

        List<BusinessTimeInfo> businessHourList = storeInfo.getBusinessHourList();
        // A null or empty hours list leaves the list view as it was, so any earlier adapter stays
        // in place.
        if (businessHourList != null && businessHourList.size() > 0) {
            BusinessTimeAdapter businessTimeAdapter = new BusinessTimeAdapter(mActivity, businessHourList);
            mListBusinessTimeView.setAdapter(businessTimeAdapter);
        }

    }
}
