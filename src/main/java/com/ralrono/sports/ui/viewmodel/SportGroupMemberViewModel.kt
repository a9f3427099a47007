/*
 * Loads paged results for the group in groupId, which the caller must set before the first
 * request. A refresh restarts at page 1, and each successful load moves the counter on, so the
 * next non-refresh call fetches the following page.
 */
package com.ralrono.sports.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ralrono.sports.data.repository.SportRepository
import com.ralrono.sports.data.response.ApiPagerResponse
import com.ralrono.sports.data.response.SportGroupRuleBean
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.net.LoadingType

class SportGroupMemberViewModel : BaseViewModel() {

    var sportsGroupRuleUserList = MutableLiveData<ApiPagerResponse<SportGroupRuleBean>>()
    var groupId = ""
    private var pageIndex: Int = 1

    fun getSportsGroupMemberList(isRefresh: Boolean = true, loadingXml: Boolean = false) {
        if (isRefresh) pageIndex = 1
        rxHttpRequest {
            onRequest = {
                sportsGroupRuleUserList.value = SportRepository.sportGroupMemberPage(groupId, pageIndex).await()
                pageIndex++
            }
            loadingType = if (loadingXml) LoadingType.LOADING_XML else LoadingType.LOADING_NULL
            requestCode = "sportGroupMember/selectPage"
            isRefreshRequest = isRefresh
        }
    }
}
