/*
 * Shows the signed-in user's bicycle orders in a refreshable list and opens a detail screen for a
 * tapped row. onResume calls loadData, which requests page 1 through the presenter when a user is
 * signed in. The presenter answers through setOrderList, which stores paging state, merges the
 * page into mOrderList and refreshes the adapter. onRefresh asks for page 1 again and onLoad for
 * the next page, capped at mMaxPage. onNewIntent marks the order whose id is held in
 * BicycleMainActivity.payOrderId as paid, and onDestroyView unbinds the views and clears that id.
 */
package com.bridatra.bjwl.bicycle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseFragment;
import com.bridatra.bjwl.bicycle.adpater.BicycleOrderAdapter;
import com.bridatra.bjwl.bicycle.bean.BicycleOrderInfo;
import com.bridatra.bjwl.bicycle.presenter.BicycleOrderPresenter;
import com.bridatra.bjwl.bicycle.presenter.impl.BicycleOrderPresenterImpl;
import com.bridatra.bjwl.bicycle.view.IBicycleOrderView;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.zhangxq.refreshlayout.QRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Order list with pull-to-refresh and load-more. Every page is merged into mOrderList, replacing
 * entries with ids already present, and the list is kept sorted newest first.
 */
public class BicycleOrderFragment extends BaseFragment implements QRefreshLayout.OnRefreshListener, QRefreshLayout.OnLoadListener, IBicycleOrderView {
    private final static String TAG = "BicycleOrderFragment";

    @BindView(R.id.bicycle_refresh_layout)
    QRefreshLayout mRefreshLayout;
    @BindView(R.id.bicycle_list_order)
    ListView mOrderListView;
    @BindView(R.id.linear_empty_view)
    RelativeLayout mRelativeEmptyView;
    @BindView(R.id.relative_empty_login)
    RelativeLayout mRelativeEmptyLogin;
    @BindView(R.id.text_empty)
    TextView mTextEmpty;
    @BindView(R.id.bicycle_relative_time_out)
    RelativeLayout mRelativeTimeOut;

    private BicycleOrderAdapter mBicycleOrderAdapter;
    private BicycleOrderPresenter mBicycleOrderPresenter;
    /**
     * Read from the "token" argument written by getInstance; stays null if the fragment was
     * created without arguments, and is passed as-is to every presenter request.
     */
    private String userToken = null;
    private Unbinder unbinder;

    /**
     * mCurPage is the page last reported to setOrderList; size is the page size sent with every
     * request.
     */
    private int mCurPage = 1, size = 10;
    /**
     * Recomputed on every response and never below 1, so the clamp in onLoad can never request
     * page 0.
     */
    private int mMaxPage = 1;
    /**
     * The adapter is built on this same list instance. It keeps rows across pages.
     */
    private List<BicycleOrderInfo> mOrderList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bicycle_order, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        if (getArguments() != null) {
            userToken = getArguments().getString("token");
        }

        mBicycleOrderAdapter = new BicycleOrderAdapter(mActivity, mOrderList);
        mOrderListView.setAdapter(mBicycleOrderAdapter);

        // The fragment is passed as the view, so results come back through setOrderList.
        mBicycleOrderPresenter = new BicycleOrderPresenterImpl(mActivity, this);
        mTextEmpty.setText(getString(R.string.text_empty_order_desc));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads page 1 and resets the list for
        // a signed-in user.
        loadData();
    }

    private void loadData() {
        if (UserAuthInfo.Companion.getUserAuthInfo() != null) {
            mRelativeEmptyLogin.setVisibility(View.GONE);
            mRelativeEmptyView.setVisibility(View.VISIBLE);

            initData();

        } else {
            mRelativeEmptyLogin.setVisibility(View.VISIBLE);
            mRelativeEmptyView.setVisibility(View.GONE);
        }
        // Listeners are set outside the sign-in check, so pull-to-refresh and load-more still call
        // the presenter when no user is signed in.
        mRefreshLayout.setOnLoadListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mOrderListView.setOnItemClickListener((parent, view, position, id) -> {
            // The row object itself is sent as the "orderInfo" extra, so the detail screen gets
            // the same data shown in the list.
            BicycleOrderInfo orderInfo = (BicycleOrderInfo) mBicycleOrderAdapter.getItem(position);
            Intent intent = new Intent(mActivity, BicycleOrderDetailActivity.class);
            intent.putExtra("orderInfo", orderInfo);
            startActivity(intent);
        });
    }


    /**
     * Shows a progress dialog that setOrderList dismisses. Page 1 is requested whatever mCurPage
     * holds.
     */
    public void initData() {
        showProgressDialog("订单获取中....", false);
        mBicycleOrderPresenter.getBicycleOrderList(userToken, 1, size);
    }

    public static BicycleOrderFragment getInstance(String token) {
        BicycleOrderFragment fragment = new BicycleOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setOrderList(int totalCount, int curPage, int size, List<BicycleOrderInfo> orderInfoList) {
        // mRefreshLayout is null once onDestroyView has unbound the views, so a response arriving
        // late skips the indicator reset.
        dismissProgressDialog();
        try {
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mCurPage = curPage;

        // Worked example: totalCount 25 and size 10 give ceil(2.5) = 3 pages; totalCount 0 gives
        // 0, which is raised to 1.
        double pageNum = Math.ceil(Double.valueOf(totalCount) / size);
        mMaxPage = pageNum == 0 ? 1 : (int) pageNum;
        Log.e(TAG, "setOrderList: " + mCurPage + "  ： " + mMaxPage);

        // A first page replaces the list. Only an empty first page shows the empty view. An empty
        // later page keeps the existing rows.
        if (curPage == 1) {
            mOrderList.clear();
        }
        if (orderInfoList.size() == 0) {
            if (curPage == 1) {
                mOrderList.clear();
                Log.e(TAG, "setOrderList: 无数据");
                if (mRelativeEmptyView != null) {
                    mRelativeEmptyView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            Log.e(TAG, "setOrderList: 有数据");
            if (mRelativeEmptyView != null) {
                mRelativeEmptyView.setVisibility(View.GONE);
            }
        }

        // Ids already in the list are replaced by the copy just fetched.
        List<BicycleOrderInfo> newDatas = new ArrayList<>();
        for (BicycleOrderInfo order : orderInfoList) {
            // Linear scan per fetched order, so merging costs list size times page size.
            BicycleOrderInfo held = containsOrder(order.getOrderId());
            if (held != null) {
                mOrderList.remove(held);
            }
            newDatas.add(order);
        }

        Log.e("setOrderList", "setOrderList: 订单新增个数 " + newDatas.size());
        mOrderList.addAll(newDatas);
        // Sorting after the merge keeps newest-first order even when replaced entries come back
        // from a different page.
        ListSort(mOrderList);
        Log.e("setOrderList", "setOrderList: 订单总个数 " + mOrderList.size());
        mBicycleOrderAdapter.updateDatas(mOrderList);
    }

    /**
     * Returns the first entry with an equal id, or null. orderId must be non-null because equals
     * is called on it.
     */
    private BicycleOrderInfo containsOrder(String orderId) {
        BicycleOrderInfo orderInfo = null;
        for (BicycleOrderInfo info : mOrderList) {
            if (orderId.equals(info.getOrderId())) {
                orderInfo = info;
                break;
            }
        }
        return orderInfo;
    }

    /**
     * Orders newest first by parsing date plus start as "yyyy-MM-dd HH:mm". A pair where either
     * side fails to parse compares as equal, and Collections.sort is stable, so such entries keep
     * their relative order.
     */
    private void ListSort(List<BicycleOrderInfo> list) {
        Collections.sort(list, (info1, info2) -> {
            int res = 0;
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm"); //时间的格式.
            try {
                Date date1 = df.parse(info1.getDate() + " " + info1.getStart());
                Date date2 = df.parse(info2.getDate() + " " + info2.getStart());

                if (date1.getTime() < date2.getTime()) {
                    res = 1;
                } else if (date1.getTime() > date2.getTime()) {
                    res = -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return res;
        });
    }

    /**
     * Acts only when payState is "success" and a pay order id is pending. The matching row gets
     * state 2 and the adapter redraws; the id is cleared even if no row matched, so each payment
     * is applied once.
     */
    public void onNewIntent(Intent intent) {
        Log.e(TAG, "onNewIntent: 进入订单主页：===========");
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("payState")) {
            if (bundle.getString("payState").equals("success")) {
                Log.e(TAG, "onNewIntent: 支付成功！");
                if (!TextUtils.isEmpty(BicycleMainActivity.payOrderId)) {
                    BicycleOrderInfo info = containsOrder(BicycleMainActivity.payOrderId);
                    if (info != null) {
                        info.setState(2);
                    }
                    mBicycleOrderAdapter.updateDatas(mOrderList);
                    BicycleMainActivity.payOrderId = null;
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        Log.e(TAG, "onRefresh: 刷新。。。。。。。");
        // Page 1 makes setOrderList clear the list before merging, so rows missing from the fresh
        // response disappear.
        mBicycleOrderPresenter.getBicycleOrderList(userToken, 1, size);
    }

    @Override
    public void onLoad() {
        Log.e(TAG, "onRefresh: 加载。。。。。。。" + mCurPage);
        // Advanced before any response arrives; setOrderList later overwrites it with the curPage
        // it receives.
        mCurPage++;
        // Past the last page the request repeats that page. With mMaxPage 3 and mCurPage 3, page 3
        // is fetched again, and the id check in setOrderList replaces the repeats.
        if (mCurPage > mMaxPage) {
            mCurPage = mMaxPage;
        }
        Log.e(TAG, "onRefresh: 加载参数" + mCurPage);
        mBicycleOrderPresenter.getBicycleOrderList(userToken, mCurPage, size);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if onCreateView never completed, in which case there is nothing to release.
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Clearing the pending payment id stops a later onNewIntent from applying it to a rebuilt
        // list.
        BicycleMainActivity.payOrderId = null;
    }
}
