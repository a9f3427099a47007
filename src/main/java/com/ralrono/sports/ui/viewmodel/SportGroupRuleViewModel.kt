/*
 * Loads pages of sports group rules into LiveData and tracks whether the current user belongs to
 * the group named by groupId. Set groupId and dataType before loading, because the request reads
 * them to choose its query. A refresh resets the page counter to 1. When groupId is set, a refresh
 * also starts a separate membership check that posts 1 or 0 to sportGroupJoined. Each completed
 * page request advances the counter once.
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
import me.hgj.mvvmhelper.net.LoadingType

class SportGroupRuleViewModel : BaseViewModel(){

    private var pageIndex : Int = 1
    var sportsGroupRuleList : MutableLiveData<ApiPagerResponse<SportGroupRuleBean>> = MutableLiveData()
    var sportGroupJoined : MutableLiveData<Int> = MutableLiveData(0)

    var groupId : String = ""   //体育部 id
    var dataType : Int = 0   //0-体育部模式,1-自己加入的模式

    fun getSportsGroupRuleList(isRefresh: Boolean = true, loadingXml: Boolean = false) {
        if (isRefresh) {
            pageIndex = 1
            // The membership check runs as its own request, so its result may arrive before or
            // after the page.
            if (!Kits.Empty.check(groupId)){
                checkSportsGroupMember()
            }
        }
        rxHttpRequest {
            onRequest = {
                if (!Kits.Empty.check(groupId)){
                    sportsGroupRuleList.value = SportRepository.sportGroupRulePage(groupId, pageIndex).await()
                }else{
                    // Without a groupId, dataType picks the query; a value other than 0 or 1 posts
                    // nothing yet still moves to the next page.
                    if (dataType == 0){
                        //体育部模式
                        sportsGroupRuleList.value = SportRepository.sportGroupRulePage(groupId, pageIndex,CommonUtil.getUserAuthInfo().xUserId,1).await()
                    }else if (dataType == 1){
                        //加入的体育部模式
                        sportsGroupRuleList.value =
                            SportRepository.sportGroupRuleMemberPage(ruleId = "", page = pageIndex, userId = CommonUtil.getUserAuthInfo().xUserId, groupColonel = 1).await()
                    }
                }
                pageIndex++
            }
            loadingType = if (loadingXml) {
                LoadingType.LOADING_XML
            } else {
                LoadingType.LOADING_NULL
            }
            requestCode = "sportGroupRule/selectPage"
            isRefreshRequest = isRefresh
        }
    }

    /**
     * 查询是否加入了体育部
     */
    fun checkSportsGroupMember(){
        var userId = ""
        CommonUtil.getUserAuthInfo().let {
            // Without auth info no request is made, and sportGroupJoined keeps its last value.
            if (Kits.Empty.check(it)){
                return
            }
            userId = it.xUserId
        }
        rxHttpRequest {
            onRequest = {
                val pageMember = SportRepository.sportGroupMemberPage(groupId, 1, 1000, userId).await()
                var isFind = false
                pageMember.records.forEach {
                    // Only the first 1000 members on page 1 are checked. return@forEach skips just
                    // the rest of this record, so the loop goes on, but isFind stays true.
                    if (it.userId == userId){
                        isFind = true
                        return@forEach
                    }
                }
                sportGroupJoined.value =  if(isFind) 1 else 0
            }
            requestCode = "sportGroupMember/selectPage"
        }
    }



}
