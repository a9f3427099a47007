/*
 * Shows the user's take records in a pull-to-refresh list and carries out actions on them. One
 * presenter pages the record list and hands back the adapter, which this activity registers itself
 * on as action listener; the other presenter ends, fetches or finishes a record. A tap arrives in
 * onTakeAction, which stores the record and chooses the action from the button title. Success of
 * end or fetch requests the list again, while success of finish opens TakeFinishActivity with the
 * record's id and total income and closes this screen.
 */
package com.bridatra.bjwl.take;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.take.adapter.TakeRecordHistoryAdapter;
import com.bridatra.bjwl.take.bean.TakeFoodRecord;
import com.bridatra.bjwl.take.bean.TakeInfo;
import com.bridatra.bjwl.take.presenter.MyTakeRecordPresenter;
import com.bridatra.bjwl.take.presenter.TakeIngPresenter;
import com.bridatra.bjwl.take.presenter.impl.MyTakeRecordPresenterImpl;
import com.bridatra.bjwl.take.presenter.impl.TakeIngPresenterImpl;
import com.bridatra.bjwl.take.view.IMyTakeRecordView;
import com.bridatra.bjwl.take.view.ITakeIngView;
import com.zhangxq.refreshlayout.QRefreshLayout;

/**
 *  抢取列表
 */
public class MyTakeActivity extends BaseActivity implements IMyTakeRecordView,
        ITakeIngView,
        TakeRecordHistoryAdapter.TakeAdapterActionListener {

    @BindView(R.id.record_list_view)
    ListView mRecordListView;

    @BindView(R.id.refresh_layout)
    QRefreshLayout mRefreshLayout;

    @BindView(R.id.linear_empty_view)
    RelativeLayout mRelativeEmptyView;

    private MyTakeRecordPresenter mMyTakeRecordPresenter;
    private TakeIngPresenter mTakeIngPresenter;
    /**
     * The last record passed to onTakeAction; onFinishTakerSuccess reads its id and total income,
     * so onTakeAction must set it before a finish succeeds.
     */
    private TakeFoodRecord mTakeFoodRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_meal);

        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarWhite();
        initToolBar(true);
        // Binding comes after setContentView so the layout exists, and before initViews, which
        // first uses the bound refresh layout.
        ButterKnife.bind(this);

        mTitle.setText(getString(R.string.text_register_delivery_title));
        mTitle.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.main_theme_color));

        mImageBack.setImageResource(R.drawable.ic_seckill_back);

        // Both presenters get this activity as context and as their view callback; the first list
        // request is made before the refresh listeners are attached.
        mTakeIngPresenter = new TakeIngPresenterImpl(this, this);
        mMyTakeRecordPresenter = new MyTakeRecordPresenterImpl(this, this);
        mMyTakeRecordPresenter.getTakeRecordList();

        initViews();
    }

    private void initViews() {
        mRefreshLayout.setOnRefreshListener(() -> {
            mMyTakeRecordPresenter.refreshTakeRecordList();
        });

        mRefreshLayout.setOnLoadListener(() -> {
            mMyTakeRecordPresenter.loadMoreTakeRecordList();
        });
    }

    @Override
    public void setTakeRecordHistoryAdapter(TakeRecordHistoryAdapter takeAdapter) {
        takeAdapter.setTakeAdapterActionListener(this);
        mRecordListView.setAdapter(takeAdapter);
    }

    @Override
    public void onEmptyData(boolean willShow) {
        if(willShow) {
            mRelativeEmptyView.setVisibility(View.VISIBLE);
        } else {
            mRelativeEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void noMoreData() {
        showWarning(getString(R.string.empty_more_data));
    }

    @Override
    public void onLoadError(String errorMsg) {
        showWarning(errorMsg);
    }

    @Override
    public void onEndTakerSuccess() {
        // The whole record list is requested again so the changed record is shown.
        mMyTakeRecordPresenter.getTakeRecordList();
    }

    @Override
    public void onFetchTakerSuccess() {
        mMyTakeRecordPresenter.getTakeRecordList();
    }

    @Override
    public void onFinishTakerSuccess() {
        Intent intent = new Intent(MyTakeActivity.this, TakeFinishActivity.class);
        intent.putExtra("foodRecordId", mTakeFoodRecord.getId());
        intent.putExtra("totalIncome", mTakeFoodRecord.getTotalIncome());
        startActivity(intent);

        finish();
    }

    @Override
    public void setTakeInfo(TakeInfo takeInfo) {

    }

    @Override
    public void onLoadSuccess() {
        // Clears both the refresh and the load-more indicator, whichever gesture started the
        // request.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoading(false);
    }

    @Override
    public void onTakeAction(String title, TakeFoodRecord takeFoodRecord) {
        this.mTakeFoodRecord = takeFoodRecord;
        String recordId = takeFoodRecord.getId();
        // A title that matches none of the three labels starts no action, though the record is
        // still stored.
        if(TextUtils.equals(title, "结束")) {
            mTakeIngPresenter.endTakeOrder(recordId);
        } else if(TextUtils.equals(title, "取餐")) {
            mTakeIngPresenter.fetchTakeOrder(recordId);
        } else if(TextUtils.equals(title, "送达")) {
            mTakeIngPresenter.finishTakeOrder(recordId);
        }
    }
}
