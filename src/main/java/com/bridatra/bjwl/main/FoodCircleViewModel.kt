/*
 * Fetches take info for the home school id saved in SpUtils and publishes it through
 * takeInfoLiveData. foodGetTakeInfo checks the id before any request, then shows a custom loading
 * message while the call runs.
 */
package com.bridatra.bjwl.main

import androidx.lifecycle.MutableLiveData
import com.example.commonlibrary.util.Kits
import com.example.commonlibrary.util.SpUtils
import com.bridatra.bjwl.R
import com.bridatra.bjwl.network.FoodRepository
import com.bridatra.bjwl.take.bean.TakeInfo
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.net.LoadingType

/**
 * @describe:
 * 逻辑具体实现层
 */
class FoodCircleViewModel : BaseViewModel() {
    //取餐信息
    var takeInfoLiveData = MutableLiveData<TakeInfo>()

    /**
     * 获取取餐中心信息
     */
    fun foodGetTakeInfo() {
        val schoolId = SpUtils.getHomeSchoolId()

        // An empty id shows a toast and returns, so no request is sent and takeInfoLiveData keeps
        // its previous value.
        if (Kits.Empty.check(schoolId)) {
            toast(R.string.please_check_school.getStringExt())
            return
        }
        rxHttpRequest {
            onRequest = {
                takeInfoLiveData.value = FoodRepository.foodGetTakeInfo(schoolId).await()
            }
            loadingType = LoadingType.LOADING_CUSTOM
            loadingMessage = "正在进入"
            requestCode = "data/take/info"
        }
    }
}
