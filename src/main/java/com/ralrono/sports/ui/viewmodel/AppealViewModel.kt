/*
 * Submits a user's appeal. When appealRequestBean is set and login data is stored, the bean is
 * serialised to JSON and posted through SportRepository while a loading dialog shows.
 * appealSaveResult becomes 1 once the call returns. The string fields are observable holders for a
 * bound form, but submitAppeal sends only the bean.
 */
package com.ralrono.sports.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.ralrono.sports.data.repository.SportRepository
import com.ralrono.sports.data.response.AppealRequestBean

import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.core.databinding.StringObservableField
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.net.LoadingType

class AppealViewModel : BaseViewModel() {


    var appealRequestBean: AppealRequestBean? = null
    var appealContent = StringObservableField()
    var runningId = StringObservableField()
    var ruleId = StringObservableField()
    var schoolId = StringObservableField()
    var userId = StringObservableField()

    var appealSaveResult = MutableLiveData<Int>()

    fun submitAppeal() {//提交申诉
        // A null bean makes the call a no-op, and nothing is posted to appealSaveResult.
        appealRequestBean?.also {
            val userInfo = CommonUtil.getUserAuthInfo()
            if (Kits.Empty.check(userInfo)) return
            rxHttpRequest {
                // The value 1 is set only after await returns. A failing await skips it.
                onRequest = {
                    SportRepository.sportAppealSave(it.toJsonStr()).await()
                    appealSaveResult.value = 1
                }
                loadingType = LoadingType.LOADING_DIALOG
                loadingMessage = "正在提交....."
                requestCode = "sportAppeal/saveOrUpdate"
            }
        }
    }

}
