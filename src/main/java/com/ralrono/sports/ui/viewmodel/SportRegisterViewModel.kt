/*
 * Backs a registration form whose StringObservableField properties hold the form's state.
 * getCollege loads the college list for whatever schoolId currently holds, and confirmRegister
 * submits a prepared user JSON string. Results land in collegeData and registerData for the screen
 * to observe, so schoolId must be set before getCollege is called.
 */
package com.ralrono.sports.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ralrono.sports.data.repository.SportRepository
import com.ralrono.sports.data.response.CollegeBean
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.core.databinding.StringObservableField
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.net.LoadingType

class SportRegisterViewModel : BaseViewModel() {

    /**
     * Typed Any, so it carries whatever the add call returns.
     */
    val registerData = MutableLiveData<Any>()

    val collegeData = MutableLiveData<List<CollegeBean>>()

    val schoolStr = StringObservableField()

    val schoolId = StringObservableField()

    val facultyStr = StringObservableField()

    val facultyId = StringObservableField()

    val userName = StringObservableField()

    val studentNumber = StringObservableField()

    val sexStr = StringObservableField()


    /**
     * userJson is sent exactly as passed in, and this method reads none of the form fields.
     */
    fun confirmRegister(userJson: String) {
        rxHttpRequest {
            onRequest = {
                registerData.value = SportRepository.sportUserAdd(userJson).await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "正在提交中....."
            requestCode = "sportUser/add"
        }
    }


    fun getCollege() {
        rxHttpRequest {
            onRequest = {
                collegeData.value = SportRepository.sportGetCollege(schoolId.get()).await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "正在请求...."
            requestCode = "sportCollege/list"
        }

    }

}
