/*
 * ViewModel for a sports group detail screen: it loads the group named by groupId, checks whether
 * the signed-in user is a member, and lets them join or leave. Every method returns early when no
 * user auth info is found. getSportGroupInfo fills sportGroup and then runs
 * checkSportsGroupMember, which updates sportGroupJoined. Joining and leaving post their request
 * code to sportGroupLiveData, raise the shared editMyGroupEvent, and then reload the group.
 */
package com.ralrono.sports.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.ralrono.sports.data.repository.SportRepository
import com.ralrono.sports.data.response.SportGroup
import com.ralrono.sports.eventViewModel

import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.net.LoadingType

class SportsDetailViewModel : BaseViewModel() {
    var sportGroup = MutableLiveData<SportGroup>()
    /**
     * Holds the request code of the last join or leave that succeeded, so the screen can tell
     * which action finished.
     */
    var sportGroupLiveData = MutableLiveData<String>()

    /**
     * Must be set before loading or checking membership, because both requests send it.
     */
    var groupId: String = ""

    /**
     * 1 when the user is a member, 0 otherwise; it stays 0 until a check completes.
     */
    var sportGroupJoined = MutableLiveData(0)

    fun getSportGroupInfo() {
        val user = CommonUtil.getUserAuthInfo()
        if (Kits.Empty.check(user)) {
            return
        }

        rxHttpRequest {
            onRequest = {
                sportGroup.value = SportRepository.getSportGroupInfo(
                    groupId, user.xUserId
                ).await()
                checkSportsGroupMember()
            }
            loadingType = LoadingType.LOADING_XML
            requestCode = "sportGroup/info"
        }
    }

    fun sportGroupMemberSave(){
        val user = CommonUtil.getUserAuthInfo()
        if (Kits.Empty.check(user)) {
            return
        }

        // The loaded group object itself is the request body, so these writes change the value
        // held in sportGroup.
        val requestBody = sportGroup.value
        requestBody?.avatar = user.userInfo.avatar ?: ""
        requestBody?.userId = user.userInfo.id ?: ""
        requestBody?.userName = user.userInfo.nickname ?: ""
        // The group must already be loaded, or the !! throws.
        val shownId = sportGroup.value?.id!!
        requestBody?.groupId = shownId
        // The id is blanked only for serializing, so the JSON carries the group id as groupId with
        // an empty id; it is restored right after.
        requestBody?.id = ""
        val requestJson = requestBody.toJsonStr()
        requestBody?.id = shownId

        rxHttpRequest {
            onRequest = {
                SportRepository.sportGroupMemberSave(requestJson).await()
                sportGroupLiveData.value = "sportGroupMember/save"
                eventViewModel.editMyGroupEvent.value = true
                getSportGroupInfo()
            }
            loadingMessage = "正在加入"
            loadingType = LoadingType.LOADING_CUSTOM
            requestCode = "sportGroupMember/save"
        }
    }

    /**
     * Needs a loaded group, since its id is read with !!.
     */
    fun sportGroupMemberDelete(){
        val user = CommonUtil.getUserAuthInfo()
        if (Kits.Empty.check(user)) {
            return
        }
        rxHttpRequest {
            onRequest = {
                SportRepository.sportGroupMemberDelete(sportGroup.value?.id!!, user.xUserId).await()
                sportGroupLiveData.value = "sportGroupMember/delete"
                eventViewModel.editMyGroupEvent.value = true
                getSportGroupInfo()
            }
            loadingMessage = "正在退出"
            loadingType = LoadingType.LOADING_CUSTOM
            requestCode = "sportGroupMember/delete"
        }
    }

    fun checkSportsGroupMember(){
        var userId = ""
        val user = CommonUtil.getUserAuthInfo()
        if (Kits.Empty.check(user)) {
            return
        }
        userId = user.xUserId
        rxHttpRequest {
            onRequest = {
                val page = SportRepository.sportGroupMemberPage(groupId, 1, 1000, userId).await()
                // 1 when the current user is among the group's members, otherwise 0
                sportGroupJoined.value = if (page.records.any { it.userId == userId }) 1 else 0
            }
            requestCode = "sportGroupMember/selectPage"
        }
    }
}
