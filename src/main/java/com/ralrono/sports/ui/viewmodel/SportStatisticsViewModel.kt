/*
 * Fetches the current user's sport record totals through SportRepository and exposes them as
 * LiveData, and getList must be called to start the load.
 */
package com.ralrono.sports.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.ralrono.sports.data.repository.SportRepository
import com.ralrono.sports.data.response.SportStatisticeResult
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.net.LoadingType

class SportStatisticsViewModel : BaseViewModel() {

    //统计数据
    var statisticsData = MutableLiveData<SportStatisticeResult>()

    fun getList() {
        val userData = CommonUtil.getUserAuthInfo()
        // Sends no request when the auth info is empty, so statisticsData keeps its previous
        // value.
        if (!Kits.Empty.check(userData)) {
            rxHttpRequest {
                // Awaits the repository call for xUserId and stores the result for observers.
                onRequest = {
                    statisticsData.value =
                        SportRepository.getSportRecordTotal(userData.xUserId).await()
                }
                requestCode = "sportUserRecord/total"
                loadingType = LoadingType.LOADING_NULL
            }
        }

    }
}
