/*
 * Loads the signed-in user's sport records page by page and publishes each page through listData.
 * getList resets pageIndex to 1 on refresh. It then sends the user id, yearStr, pageIndex and
 * sportType to SportRepository inside rxHttpRequest, and moves pageIndex forward once a page
 * arrives, so each later non-refresh call fetches the next page.
 */
package com.ralrono.sports.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.ralrono.sports.data.repository.SportRepository
import com.ralrono.sports.data.response.ApiPagerResponse
import com.ralrono.sports.data.response.SportRecordYear
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.core.databinding.StringObservableField
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.net.LoadingType

class SpotsRunningRecordViewModel : BaseViewModel() {
    var pageIndex: Int = 1
    var listData: MutableLiveData<ApiPagerResponse<SportRecordYear>> =
        MutableLiveData<ApiPagerResponse<SportRecordYear>>()
    var sportType: Int = 9
    var yearStr = StringObservableField("2021")
    fun getList(isRefresh: Boolean, loadingXml: Boolean = false) {
        val userInfo = CommonUtil.getUserAuthInfo()
        // When Kits.Empty.check reports the auth info as empty, no request is made and listData
        // keeps its previous value.
        if (!Kits.Empty.check(userInfo)) {
            if (isRefresh) {
                pageIndex = 1
            }
            rxHttpRequest {
                // pageIndex is incremented only after await returns, so a request that throws
                // leaves the same page index to be asked for again.
                onRequest = {
                    listData.value =
                        SportRepository.getSportRecord(
                            userInfo.xUserId,
                            yearStr.get(),
                            pageIndex,
                            sportType,
                        ).await()
                    pageIndex++
                }
                loadingType = if (loadingXml) LoadingType.LOADING_XML else LoadingType.LOADING_NULL
                requestCode = "sportUserRecord/selectPageByMonth"
                isRefreshRequest = isRefresh
            }
        }
    }
}
