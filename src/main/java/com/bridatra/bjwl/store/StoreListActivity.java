/*
 * Lists stores for a school and label passed in the launching intent, with pull-to-refresh and
 * load-more. onCreate binds the views, creates the presenter, reads the extras and asks for the
 * first page, then wires the listeners. setAdapter and loadFinished are the view callbacks through
 * which the list gets its adapter and the refresh layout stops its indicators. The school and
 * label read once in onCreate are reused for every refresh and load-more request.
 */
package com.bridatra.bjwl.store;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.translucentparent.StatusNavUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.home.adapter.StoreListAdapter;
import com.bridatra.bjwl.store.presenter.StorePresenter;
import com.bridatra.bjwl.store.presenter.impl.StorePresenterImpl;
import com.bridatra.bjwl.store.view.IStoreView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class StoreListActivity extends BaseActivity implements IStoreView  {
    @BindView(R.id.store_list_view)
    ListView mStoreListView;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    private StorePresenter mStorePresenter;
    private String mSchool;
    private String mLabel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        StatusNavUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // Views are bound here, before initViews uses mStoreListView and mRefreshLayout.
        ButterKnife.bind(this);
        initToolBar(true);
        mStorePresenter = new StorePresenterImpl(this, this);
        Intent intent = getIntent();
        // getStringExtra returns null for an absent extra, and that null is passed unchanged to
        // every presenter request.
        mSchool = intent.getStringExtra("school");
        mLabel = intent.getStringExtra("label");
        String labelName = intent.getStringExtra("labelName");
        mTitle.setText(labelName);
        mStorePresenter.getStoreByLab(mSchool, mLabel);
        initViews();
    }

    private void initViews() {
        // The presenter itself serves as the item click listener, so StorePresenter must be an
        // AdapterView.OnItemClickListener.
        mStoreListView.setOnItemClickListener(mStorePresenter);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mStorePresenter.refresh(mSchool, mLabel);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mStorePresenter.loadMore(mSchool, mLabel);
            }
        });
    }

    @Override
    public void setAdapter(StoreListAdapter storeListAdapter) {
        mStoreListView.setAdapter(storeListAdapter);
    }

    @Override
    public void loadFinished() {
        // Both indicators are stopped whichever action ran, because this one callback serves
        // refresh and load-more alike.
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
    }
}
