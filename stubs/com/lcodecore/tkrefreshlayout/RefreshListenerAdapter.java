// Stand-in for tkrefreshlayout's RefreshListenerAdapter (com.lcodecore:tkrefreshlayout, not served): the listener of TwinklingRefreshLayout.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) { }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) { }
}
