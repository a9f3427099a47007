/*
 * Loads the sports article types and pages through the articles for the selected typeId, exposing
 * each result through LiveData.
 */
package com.ralrono.sports.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ralrono.sports.data.repository.SportRepository
import com.ralrono.sports.data.response.ApiPagerResponse
import com.ralrono.sports.data.response.NewDetailBean
import com.ralrono.sports.data.response.NewsTypeBean
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.net.LoadingType

class SportsNewsViewModel : BaseViewModel(){

    /**
     * Next page to request; it starts at 1 and is exposed as a plain field to Java callers.
     */
    @JvmField
    var pageIndex = 1
    var typeId = ""
    var listData = MutableLiveData<ApiPagerResponse<NewDetailBean>>()
    var newTypeLiveData = MutableLiveData<List<NewsTypeBean>>()

    fun getSportsNewsType() {
        rxHttpRequest {
            onRequest = {
                newTypeLiveData.value = SportRepository.getSportTypeList().await()
            }
        }
    }

    fun getSportsNewsList(isRefresh: Boolean, loadingXml: Boolean = false) {
        // A refresh restarts at page 1.
        if (isRefresh) pageIndex = 1
        rxHttpRequest {
            onRequest = {
                listData.value = SportRepository.getSportKnowledge(typeId, pageIndex).await()
                pageIndex++
            }
            loadingType = if(loadingXml) LoadingType.LOADING_XML else LoadingType.LOADING_NULL
            requestCode = "sportKnowledge/selectPage"
            isRefreshRequest = isRefresh
        }
    }
}
