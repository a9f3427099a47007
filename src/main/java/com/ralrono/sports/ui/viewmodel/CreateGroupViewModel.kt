/*
 * Holds the state and network calls for viewing, creating, editing and dissolving a sport group,
 * with results posted to LiveData for the UI to observe. Info and delete requests read groupId,
 * while create and update serialize addBean as the request body. The image path runs in order:
 * uploadPicToQiNiu picks a local path, getQiNiuTOKen fetches an upload token for a timestamp key,
 * and uploadImageToQiNiuYun uploads the file with the Qiniu SDK, writes the result into
 * addBean.coverUrl, then calls submitCreateData. Set groupId and addBean before calling the
 * methods that read them.
 */
package com.ralrono.sports.ui.viewmodel

import android.net.Uri
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.example.commonlibrary.base.LibBaseApplication
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.example.commonlibrary.util.LogUtil
import com.luck.picture.lib.entity.LocalMedia
import com.example.commonlibrary.net.ServerSetting
import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.ralrono.sports.data.repository.SportRepository
import com.ralrono.sports.data.response.SportGroup

import java.io.File

import me.hgj.mvvmhelper.core.databinding.StringObservableField
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.net.LoadingType

import org.json.JSONObject

/**
 * 创建搭子ViewModel
 */
class CreateGroupViewModel : GroundHomeViewModel() {
    //添加搭子结果
    val addResultData = MutableLiveData<Any>()

    /**
     * Read by both getSportGroupInfo and getSportGroupDelete, so it must hold the target group's
     * id before either is called.
     */
    var groupId: String = ""
    var sportGroup = MutableLiveData<SportGroup>()
    var sportGroupDeleteLiveData = MutableLiveData<Any>()

    /**获取搭子详情*/
    fun getSportGroupInfo() {
        val ywKjAuthInfo = CommonUtil.getUserAuthInfo()
        // When the auth info is judged empty, no request is made and sportGroup keeps its previous
        // value.
        if (Kits.Empty.check(ywKjAuthInfo)) {
            return
        }

        rxHttpRequest {
            onRequest = {
                sportGroup.value = SportRepository.getSportGroupInfo(groupId, ywKjAuthInfo.xUserId).await()
            }
            loadingType = LoadingType.LOADING_CUSTOM
            requestCode = "sportGroup/info"
        }
    }

    /**解散搭子*/
    fun getSportGroupDelete() {
        rxHttpRequest {
            onRequest = {
                sportGroupDeleteLiveData.value = SportRepository.sportGroupDelete(groupId).await()
            }
            loadingType = LoadingType.LOADING_CUSTOM
            loadingMessage = "正在解散..."
            requestCode = "sportGroup/delete"
        }
    }

    val groupContent = StringObservableField()
    val groupName = StringObservableField()
    val groupCover = StringObservableField()
    /**
     * Body for both create and update; the upload callback writes coverUrl into it through a safe
     * call, so nothing is stored when it is null.
     */
    var addBean: SportGroup? = null
    var point = StringObservableField()

    /**上传选择的图片*/
    fun uploadPicToQiNiu(selectList: MutableList<LocalMedia>) {
        // Only the first selected item is used, so the list must not be empty or indexing throws.
        val media = selectList[0]
        // A non-empty androidQToPath is preferred; otherwise the media's plain path is used.
        val picPath = if (!TextUtils.isEmpty(media.androidQToPath)) {
            media.androidQToPath
        } else {
            media.path
        }
        getQiNiuTOKen(path = picPath)
    }

    /**发布数据并提交*/
    fun submitCreateData() {
        rxHttpRequest {
            onRequest = {
                addResultData.value = SportRepository.sportGroupAdd(addBean.toJsonStr()).await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "正在提交中....."
            requestCode = "sportGroup/save"
        }
    }

    /**修改数据并提交*/
    fun sportGroupUpdate() {
        // Posts to the same addResultData as submitCreateData, so an observer of that LiveData
        // gets no signal of which request produced a value.
        rxHttpRequest {
            onRequest = {
                addResultData.value = SportRepository.sportGroupUpdate(addBean.toJsonStr()).await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "正在修改中....."
            requestCode = "sportGroup/update"
        }
    }

    /** 获取七牛token上传图片*/
    fun getQiNiuTOKen(path: String) {
        //时间戳生成图片key
        val mImageKey = "android_key_" + System.currentTimeMillis()
        // The same mImageKey is sent when requesting the token and later as the upload key, so
        // both steps refer to one object name.
        rxHttpRequest {
            onRequest = {
                val qiNiuToken = SportRepository.getQiNiuToken(mImageKey).await()
                //上传图片
                uploadImageToQiNiuYun(mImageKey, qiNiuToken, path)
            }
            loadingType = LoadingType.LOADING_CUSTOM
            loadingMessage = "正在准备上传....."
            requestCode = "apiAdmin/qiniu/token"
        }

    }

    /**上传图片到七牛云并提交表单*/
    private fun uploadImageToQiNiuYun(mImageKey: String, tokenStr: String, path: String) {
        toast("正在上传图片")
        var picPath = path

        // The upload goes to the fixed zone2, with every request URL passed through
        // ServerSetting.url, a connect timeout of 10 and a response timeout of 60.
        val config = Configuration.Builder()
            .zone(FixedZone.zone2)
            .urlConverter { ServerSetting.url(it) }
            .connectTimeout(10)
            .responseTimeout(60)
            .build()
        val uploadManager: UploadManager = UploadManager(config, 3)
        // The progress lambda is empty, so upload progress is ignored.
        val options = UploadOptions(null, null, true,
            { s: String, v: Double ->
            }, null)
        // A content URI is turned into a file path first because the upload is given a File built
        // from a path.
        if (picPath.contains("content://")) {
            val uri = Uri.parse(picPath)
            picPath = CommonUtil.getFilePathByUri_BELOWAPI11(
                uri,
                LibBaseApplication.getApplication()
            )
        }
        val fileData: File = File(picPath)
        try {
            // The completion callback runs after put returns, and each of its branches ends by
            // submitting the form.
            uploadManager.put(fileData, mImageKey, tokenStr,
                { key: String?, info: ResponseInfo?, jsonData: JSONObject? ->
                    if (info != null && info.isOK) {
                        try {
                            toast("图片上传成功")
                            val imageKey = jsonData?.getString("key")
                            LogUtil.e("传图测试a", "http://image.cdn.example/$imageKey")
                            addBean?.coverUrl = "http://image.cdn.example/$imageKey"
                        } catch (e: Exception) {
                            e.printStackTrace()
                            toast("图片解析失败" + e.message)
                        }
                        // The form is submitted after coverUrl is set; it is submitted even when
                        // reading the returned key fails, leaving coverUrl unchanged.
                        submitCreateData() //表单提交
                    } else {
                        // A failed upload is logged and reported, and the form is still submitted
                        // without a new cover URL.
                        LogUtil.e("传图测试2", info?.toString())
                        LogUtil.e("传图测试2jsonData", jsonData?.toString())
                        toast("图片上传失败" + (info?.error ?: ""))
                        submitCreateData()
                    }
                }, null)
        } catch (e: Exception) {
            // Failing before the upload starts also leads to a submit, with coverUrl left
            // unchanged.
            toast("图片准备失败" + e.message)
            submitCreateData()
        }
    }


}
