/*
 * Loads the current user's sports profile and the rule tabs through SportRepository inside
 * rxHttpRequest blocks, publishing each result to a LiveData for the UI to observe. Both tab
 * loaders write the same sportsTabInfo, so whichever finishes last decides what is shown.
 */
package com.ralrono.sports.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.ralrono.sports.data.repository.SportRepository
import com.ralrono.sports.data.response.SportUserInfo
import com.ralrono.sports.data.response.SportsTabInfo
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest

class SportsHomeViewModel : BaseViewModel(){

    var sportsUserInfo = MutableLiveData<SportUserInfo>()
    var sportsTabInfo = MutableLiveData<List<SportsTabInfo>>()
    var groupRuleId = ""

    //运动者信息
    fun sportUserInfo(){
        val userInfo = CommonUtil.getUserAuthInfo()
        // Without stored auth info there is no xUserId to send, so no request is made and
        // sportsUserInfo keeps its previous value.
        if(Kits.Empty.check(userInfo)) return
        rxHttpRequest {
            onRequest = {
                sportsUserInfo.value = SportRepository.sportUserInfo(userInfo.xUserId).await()
            }
            requestCode = "sportUser/info"
        }
    }

    //获取tab
    fun getSportTab(schoolId : String , college : String){
        rxHttpRequest {
            onRequest = {
                sportsTabInfo.value = SportRepository.sportGetTab(schoolId , college).await()
            }
            requestCode = "sportRule/selectList"
        }
    }

    //获取tab
    fun sportCommonGetTab(){
        rxHttpRequest {
            onRequest = {
                sportsTabInfo.value = SportRepository.sportCommonGetTab().await()
            }
            // Uses the same requestCode and LiveData as getSportTab, so observers cannot tell
            // which loader produced the list.
            requestCode = "sportRule/selectList"
        }
    }
}
