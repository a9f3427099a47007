/*
 * Holds app-wide UnPeekLiveData channels that screens share to signal login changes, news views
 * and sports group edits. One screen posts a value and the others observe it.
 */
package com.ralrono.sports.ui.viewmodel

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.ralrono.sports.data.response.SportsGroupPicBean

import me.hgj.mvvmhelper.base.BaseViewModel

/**
 * 全局的事件通知类
 * 应用内所有页面共享此类的事件
 */
class EventViewModel : BaseViewModel() {

    /**
     * The user fragment observes this and reloads sports info only when true is posted.
     */
    val loginEvent = UnPeekLiveData<Boolean>()

    val viewNewsEvent = UnPeekLiveData<String>()

    //体育群组编辑
    val editGroupEvent = UnPeekLiveData<Boolean>()

    //我的体育群组（用户自己所创建的群组）
    val editMyGroupEvent = UnPeekLiveData<Boolean>()

    //体育群组
    val editGroupRuleEvent = UnPeekLiveData<Boolean>()

    //体育群组编辑图片、时间
    val sportsGroupPicBean = UnPeekLiveData<SportsGroupPicBean>()

    //体育群组编辑成功
    val sportsGroupRuleFinish = UnPeekLiveData<Int>()
}
