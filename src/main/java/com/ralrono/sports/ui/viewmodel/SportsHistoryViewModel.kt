/*
 * Loads a user's sport records, either from the server page by page or from the local Room
 * database through Paging, and deletes local records. It can also upload each record's cover image
 * to Qiniu cloud storage before submitting the whole list to the server. Each record takes three
 * steps: a token request, a file upload and an async callback. Those callbacks share the count
 * field, and the list is submitted once count reaches the list size.
 */
package com.ralrono.sports.ui.viewmodel

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.example.commonlibrary.base.LibBaseApplication
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.example.commonlibrary.util.LogUtil
import com.example.commonlibrary.net.ServerSetting
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.ralrono.sports.data.repository.SportRepository
import com.ralrono.sports.data.response.ApiPagerResponse
import com.ralrono.sports.data.response.SportUserRecord
import com.ralrono.sports.db.RunningDatabase
import com.ralrono.sports.db.dao.RunningRecordDao

import java.io.File

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.core.databinding.IntObservableField
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.net.LoadingType

class SportsHistoryViewModel : BaseViewModel() {
    private lateinit var uploadManager: UploadManager
    /**
     * Starts at 1, goes back to 1 on refresh, and goes up only after a page loads, so a failed
     * request leaves it on the same page.
     */
    var pageIndex = 1
    var listData = MutableLiveData<ApiPagerResponse<SportUserRecord>>()
    var sportType = IntObservableField()
    var submitLiveData = MutableLiveData<Any>()
    var deleteLiveData = MutableLiveData<Int>()
    /**
     * Counts records whose upload step has ended, whether it succeeded, failed or threw;
     * getQiNiuTOKen resets it.
     */
    var count = 0
    private val runningDao: RunningRecordDao? = appContext?.let { RunningDatabase.getInstance(it)?.recordDao() }
    /**
     * Pages of 60 items are loaded, with at most 200 kept in memory, and the flow is cached in
     * viewModelScope so collectors share pages already loaded. The factory reads the user id and
     * the current sportType each time a new paging source is created.
     */
    val localRecords: Flow<PagingData<SportUserRecord>> = Pager(PagingConfig(pageSize = 60, enablePlaceholders = true, maxSize = 200)) {
        val userAuthInfo = CommonUtil.getUserAuthInfo()
        runningDao!!.getRecordForUser(userAuthInfo.xUserId,sportType.get())
    }.flow.cachedIn(viewModelScope)

    fun getList(isRefresh: Boolean, loadingXml: Boolean = false){
        val userAuthInfo = CommonUtil.getUserAuthInfo()
        if (Kits.Empty.check(userAuthInfo)) {
            return
        }
        // Example: a refresh sets pageIndex to 1, loads page 1 and leaves pageIndex at 2, so the
        // next non-refresh call loads page 2.
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest {
            onRequest = {
                listData.value = SportRepository.getUserRecordList(userAuthInfo.xUserId,pageIndex,sportType.get()).await()
                pageIndex++
            }
            loadingType = if (loadingXml) LoadingType.LOADING_XML else LoadingType.LOADING_NULL

            requestCode = "sportUserRecord/selectPage"
            isRefreshRequest = isRefresh
        }
    }

    fun removeData(sportUserRecord: SportUserRecord) {
        val userAuthInfo = CommonUtil.getUserAuthInfo()
        if (Kits.Empty.check(userAuthInfo)) {
            toast("本地无记录")
            return
        }
        // Runs off the main thread, so the result is sent with postValue rather than setValue.
        GlobalScope.launch {
            appContext?.let { RunningDatabase.getInstance(it)?.recordDao() }?.delete(sportUserRecord)
            deleteLiveData.postValue(1)
        }

    }

    fun deleteData(ids: List<Long>) {
        val userAuthInfo = CommonUtil.getUserAuthInfo()
        if (Kits.Empty.check(userAuthInfo)) {
            toast("本地无记录")
            return
        }
        // Works like removeData, but no LiveData tells observers when the delete has finished.
        GlobalScope.launch {
            appContext?.let { RunningDatabase.getInstance(it)?.recordDao() }?.deleteByIds(ids)
        }
    }
    fun getQiNiuTOKen(sportUserRecords: List<SportUserRecord>) {
        val config: Configuration = Configuration.Builder()
            .zone(FixedZone.zone2)
            .urlConverter { ServerSetting.url(it) }
            .connectTimeout(10)
            .responseTimeout(60)
            .build()

        // 使用配置重建上传管理器
        uploadManager = UploadManager(config, 3)
        // Each record gets a unique key from the shared timestamp plus its index, for example the
        // base key followed by "_0" for the first record.
        var keyName = "android_key_" + System.currentTimeMillis()
        count = 0
        for ((index, sportUserRecord) in sportUserRecords.withIndex()) {
            val sportCover = sportUserRecord.sportCover
            val recordKeyName = keyName + "_" + index
            // All records ask for their tokens at once, so their callbacks can finish in any
            // order.
            rxHttpRequest {
                onRequest = {
                    try {
                        val token: String = SportRepository.getQiNiuToken(recordKeyName).await()
                        uploadImageToQiNiuYun(recordKeyName,token,sportCover,sportUserRecord,sportUserRecords)
                    } catch (e: Exception) {
                        toast("图片准备失败"+e.message)
                        count++
                        if (count == sportUserRecords.size) {
                            submitData(sportUserRecords)
                        }
                    }
                }
            }
        }

    }
    fun uploadImageToQiNiuYun(
        mImageKey: String?,
        tokenStr: String,
        path: String,
        sportUserRecord: SportUserRecord,
        sportUserRecords: List<SportUserRecord>
    ) {
        val filePath: String
        // A content URI is turned into a file path first; any other path is used as it is.
        if (path.contains("content://")) { //适配低版本，安卓11以下
            val fileUri = Uri.parse(path)
            filePath = CommonUtil.getFilePathByUri_BELOWAPI11(
                fileUri,
                LibBaseApplication.getApplication()
            )
        } else {
            filePath = path
        }
        val file = File(filePath)
        try {
            // The completion handler runs later. count goes up on every path, so the last record
            // to finish triggers the submit. Example: with 3 records, 2 uploads succeed and 1
            // fails, count reaches 3, and the list is sent with two new covers and one original.
            uploadManager.put(file, mImageKey, tokenStr, UpCompletionHandler { s, info, response ->
                if (info != null && info.isOK) {
                    // Successful callbacks add to count here; a failed callback counts in the
                    // else branch.
                    count++
                    try {
                        // The key in the response is joined to the CDN base to form the record's
                        // new cover URL.
                        val hash = response?.getString("key")
                        LogUtil.e("传图测试"+"a", "http://image.cdn.example/" + hash)
                        sportUserRecord.sportCover = "http://image.cdn.example/" + hash
                    } catch (e: Exception) {
                        e.printStackTrace()
                        toast("图片解析失败"+e.message)
                    }
                    if (count == sportUserRecords.size) {
                        submitData(sportUserRecords)
                    }
                } else {
                    LogUtil.e("传图测试"+"2", info?.toString())
                    LogUtil.e("传图测试"+"2"+"jsonData", response?.toString())
                    count++
                    if (count == sportUserRecords.size) {
                        submitData(sportUserRecords)
                    }
                }
            }, null)
        } catch (e: Exception) {
            toast("图片准备失败"+e.message)
            count++
            if (count == sportUserRecords.size) {
                submitData(sportUserRecords)
            }

        }
    }
    /**
     * Sends the whole list as one JSON string, shows a custom loading message, and puts the
     * server's reply into submitLiveData.
     */
    private fun submitData(submitListData: List<SportUserRecord>) {
        rxHttpRequest {
            onRequest = {
                submitLiveData.value= SportRepository.sportUserRecordAdd(submitListData.toJsonStr()).await()
            }
            loadingType = LoadingType.LOADING_CUSTOM
            loadingMessage = "正在提交....."
            requestCode = "sportUserRecord/add"
        }
    }
}
