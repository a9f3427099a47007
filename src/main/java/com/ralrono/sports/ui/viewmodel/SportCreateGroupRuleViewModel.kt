/*
 * Builds a new group rule from the bound form fields, the signed-in user's details and the chosen
 * group, and posts it as JSON. The caller must set groupData first; while it is null, saving does
 * nothing. After the save call returns, its reply goes to addRuleResult and the shared event model
 * is told that group rules changed.
 */
package com.ralrono.sports.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.ralrono.sports.data.repository.SportRepository
import com.ralrono.sports.data.response.SportGroup
import com.ralrono.sports.data.response.SportGroupRuleBean
import com.ralrono.sports.eventViewModel
import com.ralrono.sports.ext.toEncodeExt
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.core.databinding.StringObservableField
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.net.LoadingType

class SportCreateGroupRuleViewModel : BaseViewModel() {

    var groupData: SportGroup? = null
    val groupRuleName = StringObservableField()
    val groupRuleContent = StringObservableField()
    val groupRuleStartTime = StringObservableField()
    val groupRuleEndTime = StringObservableField()
    val groupRuleCover = StringObservableField()
    var addRuleResult = MutableLiveData<Any>()

    fun sportGroupRuleSave() {
        groupData?.apply group@{
            var bean = SportGroupRuleBean()
            val auth = CommonUtil.getUserAuthInfo()
            // With no stored user info, nothing is sent and no loading dialog appears.
            if (Kits.Empty.check(auth)) return
            bean.apply {
                avatar = auth.userInfo.avatar ?: ""
                createUserId = auth.xUserId
                createUserName = auth.userInfo.nickname ?: ""
                createUserName = auth.userInfo.nickname ?: ""
                endTime = groupRuleEndTime.get()
                // The group label is needed because the bean has its own groupName, and a bare
                // name would resolve to the bean first.
                groupId = this@group.id
                groupName = this@group.groupName
                ruleContent = groupRuleContent.get()
                // Only the rule name goes through toEncodeExt; content, times and cover are sent
                // as entered.
                ruleName = groupRuleName.get().toEncodeExt()
                startTime = groupRuleStartTime.get()
                coverUrl = groupRuleCover.get()
            }

            rxHttpRequest {
                // The change event is set only after the save returns, so a failed save does not
                // raise it.
                onRequest = {
                    addRuleResult.value = SportRepository.sportGroupRuleSave(bean.toJsonStr()).await()
                    eventViewModel.editGroupRuleEvent.value = true
                }
                loadingMessage = "正在发布"
                loadingType = LoadingType.LOADING_CUSTOM
                requestCode = "sportGroupRule/save"
            }
        }
    }
}
