/*
 * Loads one sport record for a detail screen and publishes it on sportUserRecord, either from the
 * server through SportRepository or from the local RunningDatabase. A separate call fetches rule
 * info into sportsTabInfo. Both record loaders write the same LiveData, so observers cannot tell
 * which source delivered a value.
 */
package com.ralrono.sports.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ralrono.sports.data.repository.SportRepository
import com.ralrono.sports.data.response.SportUserRecord
import com.ralrono.sports.data.response.SportsTabInfo
import com.ralrono.sports.db.RunningDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.net.LoadingType

class SportHistoryDetailViewModel : BaseViewModel() {

    var sportUserRecord: MutableLiveData<SportUserRecord> = MutableLiveData()

    var sportsTabInfo: MutableLiveData<SportsTabInfo> = MutableLiveData()

    /**
     * id must not be null, because the !! throws before the repository call. The awaited result
     * replaces sportUserRecord's value while a loading dialog shows.
     */
    fun getHistoryDetail(id: String?) {
        rxHttpRequest {
            onRequest = {
                sportUserRecord.value = SportRepository.getHistoryDetail(id!!).await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "正在获取详情....."
            requestCode = "sportUserRecord/info"
        }
    }

    fun getHistoryLocalDetail(id: String?) {
        // This runs off the main thread, so the result goes through postValue; a null appContext
        // or no matching record posts nothing.
        GlobalScope.launch {
            val dao = appContext?.let { RunningDatabase.getInstance(it) }?.recordDao()
            // A null id throws from the !! inside the coroutine rather than at the call site.
            dao?.getRecordForId(id!!)?.let { sportUserRecord.postValue(it) }
        }
    }

    /**
     * Fetches rule info with no loading indicator and stores the awaited result in sportsTabInfo.
     */
    fun getRuleData(ruleId: String) {
        rxHttpRequest {
            onRequest = {
                sportsTabInfo.value = SportRepository.getRuleInfo(ruleId).await()
            }
            loadingType = LoadingType.LOADING_NULL
            requestCode = "sportUserRecord/info"
        }
    }


}
