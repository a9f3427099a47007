/*
 * Shows a list of stores that supports pull-to-refresh and load-more, and serves as the view side
 * of a presenter. onCreate binds the views, creates the presenter with this activity as both
 * context and view, and asks it for the first page. It then connects the refresh and load gestures
 * to presenter calls. The presenter returns a ready adapter through setStoreListAdapter and
 * reports progress through loadFinished, onEmptyData and noMoreData, which only update views here.
 * Tapping a row whose type is "takeaway" opens the seller screen with that store's id; rows of any
 * other type do nothing.
 */
package com.bridatra.bjwl.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.home.adapter.HomeStoreAdapter;
import com.bridatra.bjwl.home.bean.StoreListInfo;
import com.bridatra.bjwl.home.presenter.IStoreListPresenter;
import com.bridatra.bjwl.home.presenter.impl.StoreListPresenterImpl;
import com.bridatra.bjwl.home.view.IStoreListView;
import com.bridatra.bjwl.seller.activity.SellerInfoActivity;
import com.zhangxq.refreshlayout.QRefreshLayout;

public class StoreListActivity extends BaseActivity implements IStoreListView {

    @BindView(R.id.refresh_layout)
    QRefreshLayout mRefreshLayout;
    @BindView(R.id.msg_list_view)
    ListView mMsgListView;
    @BindView(R.id.linear_empty_view)
    RelativeLayout mRelativeEmptyView;

    private IStoreListPresenter mHistoryMsgPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_msg);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        // Binding must run before any bound field is used, because mRefreshLayout, mMsgListView
        // and mRelativeEmptyView stay null until this call fills them.
        ButterKnife.bind(this);
        initToolBar(true);
        mTitle.setText("第二份半价");
        // The activity is passed twice: once as the Android context and once as the IStoreListView
        // that receives the presenter's callbacks.
        mHistoryMsgPresenter = new StoreListPresenterImpl(this, this);
        mHistoryMsgPresenter.getStoreListList();

        iniViews();

    }

    private void iniViews() {
        // A pull-down asks the presenter to reload from the start; the spinner stays up until the
        // presenter calls loadFinished.
        mRefreshLayout.setOnRefreshListener(() -> {
            mHistoryMsgPresenter.refreshStoreList();
        });
        // Reaching the bottom asks for the next page; the presenter calls noMoreData when nothing
        // is left.
        mRefreshLayout.setOnLoadListener(() -> {
            mHistoryMsgPresenter.loadMoreStoreListList();
        });

    }

    @Override
    public void setStoreListAdapter(HomeStoreAdapter storeAdapter) {
        // The row is read from the parent's own adapter, so the lookup follows whatever adapter is
        // set below. NoFastClickUtils decides whether this tap counts or is dropped as too quick.
        mMsgListView.setOnItemClickListener((parent, view, position, id) -> {
            if (NoFastClickUtils.isNoFastClick()) {
                StoreListInfo storeListInfo = (StoreListInfo) parent.getAdapter().getItem(position);
                // 跳转到商家外卖界面
                String type = storeListInfo.getType();
                // TextUtils.equals accepts a null type, which matches nothing, so no screen opens.
                if (TextUtils.equals("takeaway", type)) {
                    Intent intent = new Intent(this, SellerInfoActivity.class);
                    // The store id is sent under the key "store", and the receiving screen has to
                    // read that same key.
                    intent.putExtra("store", storeListInfo.getId());
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out);
                }
            }
        });
        mMsgListView.setAdapter(storeAdapter);
    }

    @Override
    public void loadFinished() {
        // Both indicators are cleared because this one callback ends either a refresh or a
        // load-more.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoading(false);
    }

    @Override
    public void onEmptyData(boolean isEmpty) {
        // Only the empty view is toggled; the list itself stays in place under it.
        if (isEmpty) {
            mRelativeEmptyView.setVisibility(View.VISIBLE);
        } else {
            mRelativeEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void noMoreData() {
        showWarning(getString(R.string.empty_more_data));
    }

}
