/*
 * Holds the detail screen state for one group rule, identified by ruleId, which callers must set
 * before any request runs. Each method starts a request through rxHttpRequest and posts the
 * repository result into its own LiveData for the view to observe. Signing up builds its request
 * from the loaded rule bean, so getGroupRuleInfo must have filled sportGroupRuleBean first. After
 * signing up, it reloads the member list, the user's check-in count and the rule info.
 */
package com.ralrono.sports.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.ralrono.sports.data.repository.SportRepository
import com.ralrono.sports.data.response.ApiPagerResponse
import com.ralrono.sports.data.response.SportGroupRuleBean

import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.net.LoadingType

class GroupRuleDetailViewModel : BaseViewModel() {
    var sportGroupRuleBean = MutableLiveData<SportGroupRuleBean>()
    var ruleId = ""

    var sportsGroupRuleUserList = MutableLiveData<ApiPagerResponse<SportGroupRuleBean>>()
    var groupRuleResult = MutableLiveData<Int>()
    var sportGroupRuleDeleteLiveData = MutableLiveData<Any>()

    /**
     * Starts at 0 and later holds the total count of records filtered by the current user's id,
     * set by getSportsGroupRuleList(true).
     */
    var sportGroupRuleCheckIn = MutableLiveData(0)
    fun getSportsGroupRuleList(isCheckIn: Boolean = false) {
        var userId = ""
        if (isCheckIn) {
            val auth = CommonUtil.getUserAuthInfo()
            // With no auth info, the method returns before any request, so neither LiveData
            // changes.
            if (Kits.Empty.check(auth)) return
            userId = auth.xUserId
        }

        rxHttpRequest {
            onRequest {
                if (!isCheckIn) {
                    // Only the first page, with up to 500 entries, is fetched.
                    sportsGroupRuleUserList.value =
                        SportRepository.sportGroupRuleMemberPage(
                            ruleId, 1, 500
                        ).await()
                } else {
                    val response =
                        SportRepository.sportGroupRuleMemberPage(
                            ruleId, 1, 500, userId
                        ).await()
                    // Only the total from the user-filtered query is kept, not the rows.
                    sportGroupRuleCheckIn.value = response.total
                }
                requestCode = "sportGroupRuleRec/selectPage"
            }
        }
    }

    fun getGroupRuleInfo(loadingXml: Boolean = true) {
        rxHttpRequest {
            onRequest {
                sportGroupRuleBean.value = SportRepository.getGroupRuleInfo(ruleId).await()
            }
            // The refresh after sign-up passes false, so that reload shows no loading layout.
            loadingType = if (loadingXml) LoadingType.LOADING_XML else LoadingType.LOADING_NULL
            requestCode = "sportGroupRule/info"
        }
    }

    fun getSportGroupDelete() {
        rxHttpRequest {
            onRequest {
                sportGroupRuleDeleteLiveData.value =
                    SportRepository.sportGroupRuleDelete(ruleId).await()
            }
            loadingType = LoadingType.LOADING_CUSTOM
            loadingMessage = "正在删除..."
            requestCode = "sportGroupRule/delete"
        }
    }

    /**
     * 报名
     */
    fun sportGroupRuleAdd() {
        val auth = CommonUtil.getUserAuthInfo()
        if (Kits.Empty.check(auth)) return
        // If the rule info has not loaded (null), nothing is sent. The loaded bean is changed in
        // place with the user's id, name and avatar. Its id moves into ruleId and is then cleared,
        // and that same object is serialized below.
        sportGroupRuleBean.value?.run {
            userId = auth.xUserId
            userName = auth.userInfo.nickname ?: ""
            avatar = auth.userInfo.avatar ?: ""
            ruleId = this.id
            id = ""
            rxHttpRequest {
                onRequest {
                    SportRepository.sportGroupRuleAdd(sportGroupRuleBean.value.toJsonStr()).await()
                    // Once the add succeeds, observers get 1. Then three separate requests reload
                    // the full member list, the user's check-in count and the rule info.
                    groupRuleResult.value = 1
                    getSportsGroupRuleList()
                    getSportsGroupRuleList(true)
                    getGroupRuleInfo(false)
                }
                loadingType = LoadingType.LOADING_DIALOG
                loadingMessage = "正在报名....."
                requestCode = "sportGroupRuleRec/add"
            }
        }

    }
}
