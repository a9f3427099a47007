/*
 * Page wrapper that hands records to BasePage and treats page 1 as a refresh.
 */
package com.ralrono.sports.data.response

import me.hgj.mvvmhelper.entity.BasePage

/**
 * 分页数据
 */
data class ApiPagerResponse<T>(
    var current: Int,
    var pages: Int,
    var records: ArrayList<T>,
    var size: Int,
    var total: Int
) : BasePage<T>() {
    override fun getPageData(): ArrayList<T> = records

    override fun isRefresh(): Boolean {
        return current == 1
    }

    override fun isEmpty(): Boolean {
        return records.isNullOrEmpty()
    }

    override fun hasMore(): Boolean {
        //按每页 10 条计算总页数
        val totalpage = (total + 10 - 1) / 10
        // A page size of 10 is assumed whatever size holds: total 25 gives 3 pages, so current 2
        // has more and current 3 does not.
        return current < totalpage
    }
}
