// Stand-in for MvvmHelper's me.hgj.mvvmhelper.ext list extensions: RecyclerView layouts and dividers, SmartRefreshLayout (RefreshLayout) listeners, paged results.
package me.hgj.mvvmhelper.ext

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.hgj.mvvmhelper.entity.BasePage
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.util.decoration.DefaultDecoration

fun RecyclerView.vertical(): RecyclerView = apply { layoutManager = LinearLayoutManager(context) }

fun RecyclerView.horizontal(): RecyclerView =
    apply { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }

fun RecyclerView.grid(spanCount: Int): RecyclerView = apply { layoutManager = GridLayoutManager(context, spanCount) }

fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView =
    apply { addItemDecoration(DefaultDecoration(context).apply(block)) }

fun RefreshLayout.refresh(refreshAction: () -> Unit = {}): RefreshLayout =
    apply { setOnRefreshListener { refreshAction() } }

fun RefreshLayout.loadMore(loadMoreAction: () -> Unit = {}): RefreshLayout =
    apply { setOnLoadMoreListener { loadMoreAction() } }

/** Page 1 replaces the list, later pages are appended; the layout stops refreshing/loading and knows if more pages exist. */
fun <T> BaseQuickAdapter<T, *>.loadListSuccess(page: BasePage<T>, smartRefreshLayout: RefreshLayout) {
    if (page.isRefresh()) {
        setList(page.getPageData())
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.setNoMoreData(!page.hasMore())
    } else {
        addData(page.getPageData())
        if (page.hasMore()) smartRefreshLayout.finishLoadMore() else smartRefreshLayout.finishLoadMoreWithNoMoreData()
    }
}

fun <T> BaseQuickAdapter<T, *>.loadListError(loadStatus: LoadStatusEntity, smartRefreshLayout: RefreshLayout) {
    if (loadStatus.isRefresh) smartRefreshLayout.finishRefresh(false) else smartRefreshLayout.finishLoadMore(false)
    if (loadStatus.errorMessage.isNotEmpty()) toast(loadStatus.errorMessage)
}
