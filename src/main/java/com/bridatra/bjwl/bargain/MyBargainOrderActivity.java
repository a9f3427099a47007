/*
 * Lists the user's bargain orders. onCreate binds the views, wires pull-to-refresh and load-more
 * to MyBargainOrderPresenterImpl, and only then requests the first page. The presenter answers
 * through setMyBargainOrderAdapter, onLoadFinished and onEmptyData.
 */
package com.bridatra.bjwl.bargain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.bargain.adapter.MyBargainOrderAdapter;
import com.bridatra.bjwl.bargain.presenter.MyBargainOrderPresenter;
import com.bridatra.bjwl.bargain.presenter.impl.MyBargainOrderPresenterImpl;
import com.bridatra.bjwl.bargain.view.IMyBargainOrderView;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.zhangxq.refreshlayout.QRefreshLayout;

/**
 * 我的砍价单：点击一单打开砍价详情
 */
public class MyBargainOrderActivity extends BaseActivity implements IMyBargainOrderView {

    private QRefreshLayout mRefreshLayout;
    private ListView mOrderListView;
    private View mEmptyView;
    private MyBargainOrderPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bargain_order);
        initToolBar(true);
        mTitle.setText(getString(R.string.text_my_bargain));
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mEmptyView = findViewById(R.id.linear_empty_view);
        mOrderListView = findViewById(R.id.list_order_view);
        // The activity is passed in both constructor slots, once as the context and once as the
        // view callback.
        mPresenter = new MyBargainOrderPresenterImpl(this, this);
        mRefreshLayout.setOnRefreshListener(() -> mPresenter.onRefreshBargainOrder());
        mRefreshLayout.setOnLoadListener(() -> mPresenter.onLoadMoreBargainOrder());
        mOrderListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, BargainOrderActivity.class);
            // The row comes from whatever adapter the presenter set. With MyBargainOrderAdapter,
            // getItem returns the OrderListInfoV row, so the cast holds.
            intent.putExtra("orderNo", ((OrderListInfoV) parent.getAdapter().getItem(position)).getOrder_no());
            startActivity(intent);
            // Finishing here means that Back from the detail screen skips this list.
            finish();
        });
        // Called after both listeners are set, so refresh and load-more gestures are handled by
        // the time results arrive.
        mPresenter.getMyBargainOrder();
    }

    @Override
    public void setMyBargainOrderAdapter(MyBargainOrderAdapter adapter) {
        ((ListView) findViewById(R.id.list_order_view)).setAdapter(adapter);
    }

    @Override
    public void onLoadFinished() {
        // Clears both indicators, whichever of the two gestures started the load.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoading(false);
    }

    @Override
    public void onEmptyData(boolean isEmpty) {
        // GONE rather than INVISIBLE, so the hidden empty view takes no space.
        mEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSubmitResult(OrderListInfoV orderInfoV) {
    }
}
