/*
 * Fetches the user's sports count for one rule id and publishes it through resultNum. Nothing is
 * requested when no login data is stored, because the request needs that data's xUserId.
 */
package com.ralrono.sports.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.ralrono.sports.data.repository.SportRepository

import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest

class FreeToRunViewModel : BaseViewModel() {

    var resultNum = MutableLiveData<Int>()
    fun getFreeToRunData(ruleId: String) {
        val userInfo = CommonUtil.getUserAuthInfo()
        if (Kits.Empty.check(userInfo)) return
        rxHttpRequest {
            // The awaited count is assigned straight to resultNum. A failed request leaves the
            // previous value in place.
            onRequest = {
                resultNum.value = SportRepository.getUserSportsNum(userInfo.xUserId, ruleId).await()
            }
            requestCode = "sportUserRecord/sportNum"
        }
    }
}
