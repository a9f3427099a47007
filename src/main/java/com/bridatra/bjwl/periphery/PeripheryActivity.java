/*
 * Shows a pull-to-refresh, paged list of nearby stores for the school saved in the app cache, and
 * opens a store's detail screen on tap. onCreate reads the last device location, then parses the
 * cached school and asks the presenter for the first page. The presenter answers through the view
 * methods to set the adapter, toggle the empty view, stop the indicators or show errors. Every
 * refresh and load-more request reuses the school and coordinates held in fields.
 */
package com.bridatra.bjwl.periphery;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.baidu.location.LocationListener;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.home.bean.StoreListInfo;
import com.bridatra.bjwl.periphery.adapter.PeripheryAdapter;
import com.bridatra.bjwl.periphery.presenter.PeripheryPresenter;
import com.bridatra.bjwl.periphery.presenter.impl.PeripheryPresenterImpl;
import com.bridatra.bjwl.periphery.view.IPeripheryView;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.zhangxq.refreshlayout.QRefreshLayout;

public class PeripheryActivity extends BaseActivity implements IPeripheryView {


    @BindView(R.id.refresh_layout)
    QRefreshLayout mRefreshLayout;

    @BindView(R.id.list_store_view)
    ListView mStoreListView;

    @BindView(R.id.linear_empty_view)
    RelativeLayout mRelativeEmptyView;

    private PeripheryPresenter mPeripheryPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Set only when the cached school string is non-empty; while it is null, refresh and load-more
     * just stop their indicators.
     */
    private SchoolInfo mSchoolInfo;
    /**
     * Stays 0.0 unless onCreate read a usable location; passed unchanged to every list request.
     */
    private double lng;
    private double lat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_periphery);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarWhite();
        // Binds the @BindView fields; mToolbar is used just below, so this must come first.
        ButterKnife.bind(this);
        initToolBar(true);
        mTitle.setText(getString(R.string.text_periphery_title));
        mTitle.setTextColor(ContextCompat.getColor(PeripheryActivity.this, R.color.whiteColor));
        mToolbar.setBackgroundColor(ContextCompat.getColor(PeripheryActivity.this, R.color.whiteColor));
        mImageBack.setImageResource(R.drawable.ic_seckill_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.main_theme_color));

        mPeripheryPresenter = new PeripheryPresenterImpl(this, this);
        BDLocation location = LocationListener.getInstance().getBDLocation();
        initViews();
        // A double's string form switches to exponent notation, such as 1.0E-4, when its magnitude
        // is below 0.001, so a nonzero latitude that close to zero is rejected and lat/lng stay
        // 0.0.
        if (location != null && !String.valueOf(location.getLatitude()).contains("E")) {
            // 过滤科学计数法表示的纬度
            lat = location.getLatitude();
            lng = location.getLongitude();
        }

        initSchoolLocation();
    }

    private void initSchoolLocation() {
        // The cached value is a JSON-serialized SchoolInfo; if it is missing or empty, only a
        // warning is shown and no list is requested.
        String schoolStr = ApiCache.getInstance().getString("schoolStr");
        if (!TextUtils.isEmpty(schoolStr)) {
            mSchoolInfo = ApiCache.gson.fromJson(schoolStr, SchoolInfo.class);
            String location = mSchoolInfo.getLocation();
            // A school with no location text is still kept for refresh and load-more, but no first
            // page is requested and no message is shown.
            if (location != null && !TextUtils.isEmpty(location)) {
                mPeripheryPresenter.getPeripheryList(mSchoolInfo.getId(), lat, lng);
            }
        } else {
            showWarning("没有获取到学校");
        }
    }

    private void initViews() {
        mStoreListView.setOnItemClickListener((parent, view, position, id) -> {

            StoreListInfo item = (StoreListInfo) parent.getAdapter().getItem(position);

            Intent intent = new Intent(PeripheryActivity.this, PeripheryInfoActivity.class);
            // The detail screen gets the store id and its distance under the keys "store" and
            // "distance".
            intent.putExtra("store", item.getId());
            intent.putExtra("distance", item.getDistance());
            startActivity(intent);

        });


        mRefreshLayout.setOnRefreshListener(() -> {
            if (mSchoolInfo != null) {
                mPeripheryPresenter.refreshPeripheryList(mSchoolInfo.getId(), lat, lng);
            } else {
                // With no school the presenter is not called, so nothing would call loadFinished;
                // the spinner must be stopped here.
                mRefreshLayout.setRefreshing(false);
            }
        });

        mRefreshLayout.setOnLoadListener(() -> {
            if (mSchoolInfo != null) {
                mPeripheryPresenter.loadMorePeripheryList(mSchoolInfo.getId(), lat, lng);
            } else {
                mRefreshLayout.setLoading(false);
            }

        });
    }


    @Override
    public void setPeripheryAdapter(PeripheryAdapter adapter) {
        mStoreListView.setAdapter(adapter);
    }

    @Override
    public void loadFinished() {
        // The same callback ends both refresh and load-more requests, so both indicators are
        // cleared.
        mRefreshLayout.setLoading(false);
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onEmptyData(boolean isEmpty) {
        if (isEmpty) {
            mRelativeEmptyView.setVisibility(View.VISIBLE);
        } else {
            mRelativeEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadError(String msg) {
        showWarning(msg);
    }
}
