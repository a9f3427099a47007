/*
 * Shows a pull-to-refresh list of history messages and leaves all loading to
 * HistoryMsgPresenterImpl, which answers through IHistoryMsgView. onCreate binds the views, starts
 * the first load, and then wires the refresh and load-more gestures to the presenter. The
 * presenter supplies the adapter, ends both spinners, toggles the empty view, and triggers a
 * warning when no more data exists. A non-empty result also calls readMsg.
 */
package com.bridatra.bjwl.msg;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.msg.adapter.MsgAdapter;
import com.bridatra.bjwl.msg.presenter.HistoryMsgPresenter;
import com.bridatra.bjwl.msg.presenter.impl.HistoryMsgPresenterImpl;
import com.bridatra.bjwl.msg.view.IHistoryMsgView;
import com.zhangxq.refreshlayout.QRefreshLayout;

public class HistoryMsgActivity extends BaseActivity implements IHistoryMsgView {
    @BindView(R.id.refresh_layout)
    QRefreshLayout mRefreshLayout;

    @BindView(R.id.msg_list_view)
    ListView mMsgListView;

    @BindView(R.id.linear_empty_view)
    RelativeLayout mRelativeEmptyView;

    private HistoryMsgPresenter mHistoryMsgPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_msg);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        // Binding must come after setContentView so the ids resolve against the inflated layout.
        ButterKnife.bind(this);
        initToolBar(true);
        mTitle.setText("消息");

        mHistoryMsgPresenter = new HistoryMsgPresenterImpl(this, this);
        // The first load is requested before iniViews attaches the gesture listeners.
        mHistoryMsgPresenter.getHistoryMsgList();

        iniViews();
    }

    private void iniViews() {
        mRefreshLayout.setOnRefreshListener(() -> mHistoryMsgPresenter.refreshHistoryMsgList());

        mRefreshLayout.setOnLoadListener(() -> mHistoryMsgPresenter.loadMoreHistoryMsgList());

    }

    @Override
    public void setHistoryMsgAdapter(MsgAdapter msgAdapter) {
        mMsgListView.setAdapter(msgAdapter);
    }

    @Override
    public void loadFinished() {
        // Both states are cleared because this one callback ends either a refresh or a load-more.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoading(false);
    }

    @Override
    public void onEmptyData(boolean isEmptyData) {
        if (isEmptyData) {
            mRelativeEmptyView.setVisibility(View.VISIBLE);
        } else {
            mRelativeEmptyView.setVisibility(View.GONE);
            // "MEMBER" is passed to readMsg each time a non-empty result is shown, so repeated
            // refreshes or page loads call it again.
            mHistoryMsgPresenter.readMsg("MEMBER");
        }
    }

    @Override
    public void noMoreData() {
        showWarning(getString(R.string.empty_more_data));
    }
}
