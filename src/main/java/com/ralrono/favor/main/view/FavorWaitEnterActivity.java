/*
 * Shows a paged list of account records titled "待结算", with pull-to-refresh and load-more, loading
 * each page through the presenter. The page field is shared state. Refresh resets it to 1,
 * load-more increments it before the request, and setOrderData uses it to choose between replacing
 * and appending. Results are applied through the public setters. setErrorData undoes an increment,
 * so the next load-more asks for the same page again.
 */
package com.ralrono.favor.main.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlibrary.mvp.XActivity;
import com.example.commonlibrary.router.Router;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;
import com.ralrono.favor.adapter.AccountWaitEnterListAdapter;
import com.ralrono.favor.bean.FavorAccountBean;
import com.ralrono.favor.main.present.PresentFavorWaitEnter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * @class desc 待入账 列表
 */
public class FavorWaitEnterActivity extends XActivity<PresentFavorWaitEnter> {

    @BindView(R2.id.favor_toolbar_tv_title)
    TextView favorToolbarTvTitle;
    @BindView(R2.id.cl_empty_view)
    ConstraintLayout clEmptyView;
    @BindView(R2.id.refresh_view)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R2.id.recycle_view)
    SwipeRecyclerView recycleView;

    AccountWaitEnterListAdapter accountListAdapter;
    /**
     * Counts from 1. A value of 1 means the next data replaces the list rather than extending it.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_toolbar_refresh_recyclerview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        favorToolbarTvTitle.setText("待结算");
        initRefresh();
        initRecycle();
        // The first load asks for page 1 literally; page already holds 1 at this point.
        getP().selMemberAccountRec(context, 1);

    }

    private void initRefresh() {
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page is reset before the request, so the reply replaces the list in
                // setOrderData.
                page = 1;
                getP().selMemberAccountRec(context, page);
            }
        });
    }

    private void initRecycle() {
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        if (accountListAdapter == null) {
            accountListAdapter = new AccountWaitEnterListAdapter(context);
        }
        recycleView.setAdapter(accountListAdapter);
        recycleView.useDefaultLoadMore();
        recycleView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is incremented before the request. If the request fails, setErrorData steps
                // it back.
                page++;
                getP().selMemberAccountRec(context, page);
            }
        });
    }


    @Override
    public PresentFavorWaitEnter newP() {
        return new PresentFavorWaitEnter();
    }


    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(FavorWaitEnterActivity.class)
                .launch();
    }

    @OnClick({R2.id.favor_toolbar_iv_back})
    public void onViewClick(View view) {

        if (view.getId() == R.id.favor_toolbar_iv_back) {
            finish();
        }
    }


    /**
     * isEmpty and hasMore are passed straight to loadMoreFinish. This call also hides the empty
     * view left by an earlier setEmptyData.
     */
    public void setOrderData(List<FavorAccountBean> data, boolean isEmpty, boolean hasMore) {
        clEmptyView.setVisibility(View.GONE);
        // Example: after two load-mores page is 3, so the data is appended; after a refresh page
        // is 1 and the list is replaced.
        if (page == 1) {
            accountListAdapter.setData(data);
        } else {
            accountListAdapter.addData(data);
        }
        recycleView.loadMoreFinish(isEmpty, hasMore);

    }

    /**
     * Only stops the pull-to-refresh spinner; the load-more footer is settled separately through
     * loadMoreFinish or loadMoreError.
     */
    public void setLoadingFinish() {
        mRefreshLayout.setRefreshing(false);
    }

    public void setErrorData(int code, String msg) {
        // page never drops below 1. Example: a failure at page 3 leaves 2, so the next load-more
        // requests 3 again; a failed first load leaves page at 1.
        if (page > 1) {
            page--;
        }
        recycleView.loadMoreError(code, msg);
        Toasty.error(context, msg).show();
    }

    /**
     * Clears the list and shows the empty view; the load-more footer is not touched here.
     */
    public void setEmptyData() {
        if(null!=accountListAdapter){
            accountListAdapter.clearData();
        }
        clEmptyView.setVisibility(View.VISIBLE);
    }

    public void setNoMoreData() {
        // Marks loading as finished, with the data flagged empty and no further pages.
        recycleView.loadMoreFinish(true, false);
    }
}
