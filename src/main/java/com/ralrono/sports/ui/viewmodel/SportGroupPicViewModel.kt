/*
 * Loads pages of group pictures into LiveData through the rxHttpRequest helper, keeping its own
 * page counter. A refresh resets the counter to 1; each request that completes posts the whole
 * page response and then advances the counter, so a load-more fetches the next page only after the
 * previous one has finished.
 */
package com.ralrono.sports.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ralrono.sports.data.repository.SportRepository
import com.ralrono.sports.data.response.ApiPagerResponse
import com.ralrono.sports.data.response.SportsGroupPicBean
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.net.LoadingType

class SportGroupPicViewModel : BaseViewModel(){

    private var pageIndex : Int = 1
    var sportsGroupPicList : MutableLiveData<ApiPagerResponse<SportsGroupPicBean>> = MutableLiveData()

    fun getGroupPicList(isRefresh: Boolean = true, loadingXml: Boolean = false) {
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest {
            onRequest = {
                sportsGroupPicList.value = SportRepository.getGroupPicList(pageIndex).await()
                pageIndex++
            }
            // The loading view is shown only when loadingXml is true; otherwise no loading UI is
            // used.
            loadingType = if (loadingXml) {
                LoadingType.LOADING_XML
            } else {
                LoadingType.LOADING_NULL
            }
            requestCode = "sportPic/selectPage"
            isRefreshRequest = isRefresh
        }
    }

}
