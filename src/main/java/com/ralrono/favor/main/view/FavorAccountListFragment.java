/*
 * Shows a paged, pull-to-refresh list of account records for one state value. newInstance stores
 * that state in the arguments, and onStartLazy reads it and requests page 1 through
 * PresentFavorAccount. A pull resets page to 1 and a scroll to the end raises it, and both send a
 * new request. The public set methods put the results on the views. The shared page field decides
 * whether results replace or extend the list, and it is moved back after a failed load-more.
 */
package com.ralrono.favor.main.view;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.commonlibrary.mvp.XLazyFragment;
import com.example.commonlibrary.util.CommonUtil;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;
import com.ralrono.favor.adapter.AccountListAdapter;
import com.ralrono.favor.bean.FavorAccountBean;
import com.ralrono.favor.main.present.PresentFavorAccount;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class FavorAccountListFragment extends XLazyFragment<PresentFavorAccount> {
    @BindView(R2.id.cl_empty_view)
    ConstraintLayout clEmptyView;
    @BindView(R2.id.refresh_view)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R2.id.recycle_view)
    SwipeRecyclerView recycleView;
    AccountListAdapter accountListAdapter;
    /**
     * Holds the last page requested, and setOrderData reads it to choose between replacing and
     * appending.
     */
    int page = 1;       //加载页：+1
    String state = "";  //订单状态

    @Override
    public void initData(Bundle savedInstanceState) {
        initRefresh();
        initRecycle();
    }

    @Override
    protected void onStartLazy() {
        // Falls back to an empty state when the argument is absent.
        state = getArguments().getString("order_state", "");
        getP().selMemberAccountRec(context, state, 1);
    }

    private void initRecycle() {
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        {
            // The adapter is created once, so running this again keeps the records it already
            // holds.
            if (accountListAdapter == null) {
                accountListAdapter = new AccountListAdapter(context);
            }
            //分隔线
            DefaultItemDecoration mDivider = new DefaultItemDecoration(CommonUtil.getColor(R.color.color_e5e9e5));
            recycleView.addItemDecoration(mDivider);
            recycleView.setAdapter(accountListAdapter);
            // Adds the library's built-in footer, which shows the loading, finished and error
            // states at the list end.
            recycleView.useDefaultLoadMore();
            recycleView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    //上拉加载，页数+1
                    page++;
                    getP().selMemberAccountRec(context, state, page);
                }
            });
        }
    }


    private void initRefresh() {
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新，页数为1
                page = 1;
                getP().selMemberAccountRec(context, state, page);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_recyclerview;
    }

    @Override
    public PresentFavorAccount newP() {
        return new PresentFavorAccount();
    }

    public static FavorAccountListFragment newInstance(String orderState) {
        Bundle args = new Bundle();
        args.putString("order_state", orderState);
        FavorAccountListFragment fragment = new FavorAccountListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOrderData(List<FavorAccountBean> list, boolean isEmpty, boolean hasMore) {
        clEmptyView.setVisibility(View.GONE);
        // For example, a refresh sets page to 1 and the data replaces the list, while a load-more
        // at page 3 appends after pages 1 and 2.
        if (page == 1) {
            accountListAdapter.setData(list);
        } else {
            accountListAdapter.addData(list);
        }
        // Tells the footer whether this result was empty and whether to offer more loading.
        recycleView.loadMoreFinish(isEmpty, hasMore);
    }

    public void setLoadingFinish() {
        // Stops only the pull-to-refresh spinner, because the load-more footer is settled by
        // loadMoreFinish or loadMoreError.
        mRefreshLayout.setRefreshing(false);
    }

    public void setErrorData(int errorCode, String errorMessage) {
        // Page 1 is not lowered, so page never drops below 1.
        if (page > 1) {
            page--;
        }
        recycleView.loadMoreError(errorCode, errorMessage);
        Toasty.error(context, errorMessage).show();
    }

    public void setEmptyData() {
        // The adapter may not exist yet, so it is cleared only when present.
        if (null != accountListAdapter) {
            accountListAdapter.clearData();
        }
        clEmptyView.setVisibility(View.VISIBLE);
    }

    public void setNoMoreData() {
        // Marks the footer finished with no further pages, so scrolling to the end sends no more
        // requests.
        recycleView.loadMoreFinish(true, false);
    }
}
