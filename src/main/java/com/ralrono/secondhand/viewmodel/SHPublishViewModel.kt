/*
 * Publishes a post with pictures. upLoadPic requests an upload token for each picture and uploads
 * each file, and uploadImageTOQiniuyun collects the returned keys into a comma-separated URL list.
 * Once the last upload succeeds, submitData builds a SaveTopic from the bound form fields and
 * sends it. The count and imageCount counters and the imageUrl builder are shared by all upload
 * callbacks of one call. codeMsg reports 1 after the save request succeeds, and 0 after any token,
 * upload or save failure.
 */
package com.ralrono.secondhand.viewmodel

import android.net.Uri
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.commonlibrary.base.LibBaseApplication
import com.example.commonlibrary.global.ApiCache
import com.example.commonlibrary.net.ServerSetting
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.LogUtil
import com.luck.picture.lib.entity.LocalMedia
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.ralrono.secondhand.data.bean.CardContentBean
import com.ralrono.secondhand.data.bean.SaveTopic
import com.ralrono.secondhand.net.NetCallBack
import com.ralrono.secondhand.net.SHApiDataFactory
import com.ralrono.secondhand.net.ShApiUtils
import com.ralrono.secondhand.util.SHTagUtils

import java.io.File

import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.core.databinding.IntObservableField
import me.hgj.mvvmhelper.core.databinding.StringObservableField
import me.hgj.mvvmhelper.core.livedata.IntLiveData
import me.hgj.mvvmhelper.ext.toast

class SHPublishViewModel : BaseViewModel(),NetCallBack {
    /**
     * Set in upLoadPic, so uploadImageTOQiniuyun needs upLoadPic to have run first.
     */
    private lateinit var  uploadManager:UploadManager
    private var opt:UploadOptions?=null
    var title =StringObservableField()
    var titleHint =StringObservableField()
    var schoolName =StringObservableField()
    var schoolId =StringObservableField()
    var address =StringObservableField()
    var budget =StringObservableField()
    var happenTime =StringObservableField()
    var price =StringObservableField()
    var sellPrice =StringObservableField()
    var contactWay =StringObservableField()
    var cardDescription =StringObservableField()
    var childTypeCode =StringObservableField()
    var parentTypeCode =StringObservableField()
    var limitDays =IntObservableField()
    var imageCount=0
    /**
     * count goes up only in the upload success handler, after the key has been read.
     */
    var count=0
    /**
     * Holds full image URLs in completion order, not selection order. For example, two uploads
     * finishing B then A give "<mImagePath>keyB,<mImagePath>keyA".
     */
    private val imageUrl = StringBuilder()
    var codeMsg= IntLiveData()//0失败  1成功
    /**
     * Each picture gets its own token request and upload. submitData runs only once count reaches
     * imageCount, so every upload must succeed. An empty list starts no upload and never submits.
     */
    fun upLoadPic(selectList: MutableList<LocalMedia>) {
        // Uploads use a fixed zone, and every request URL passes through ServerSetting.url; the
        // connect timeout is set to 10 and the response timeout to 60.
        val configuration:Configuration = Configuration.Builder()
            .zone(FixedZone.zone2)
            .urlConverter { ServerSetting.url(it) }
            .connectTimeout(10)
            .responseTimeout(60)
            .build();
        // A new manager replaces the previous one on each call.
        uploadManager= UploadManager(configuration,  3)

        // upload progress is not tracked
        opt = UploadOptions(null, null, true, UpProgressHandler { key, percent ->
        }, null);
        // Reset for each call; imageUrl is cleared so URLs from earlier calls are not sent again.
        imageUrl.setLength(0)
        count=0
        imageCount=selectList.size
        selectList.forEachIndexed {index, media->
            val  mImageKey="android_key_${System.currentTimeMillis()+index}"
            SHApiDataFactory.getQiniuToken(
                SHTagUtils.QINIU_TOKEN_REQUEST,
                mImageKey,
                object :NetCallBack{
                override fun onSuccess(type: Int, data: Any?) {
                    LogUtil.e("传图测试",mImageKey)
                    // The token reply is used through toString as the upload token. The Android Q
                    // path is used when it is not empty, otherwise the original path.
                    uploadImageTOQiniuyun(mImageKey,data.toString(),
                        if (!TextUtils.isEmpty(media.androidQToPath))media.androidQToPath else  media.path)

                }

                override fun onFail(type: Int, rtnCode: Int, msg: String) {
                    // A failed token request is logged and reported as a failure, so count never
                    // reaches imageCount and nothing is submitted.
                    LogUtil.e("传图测试",msg)
                    codeMsg.postValue(0)
                }

            })

        }

    }

    /**
     * Reads every form field at call time. happenTime fills both buyTime and happenTime, and the
     * card content is sent as a JSON string inside the topic. The reply comes back to this view
     * model under POST_SHOW_CARD_SAVE_REQUEST.
     */
    fun submitData() {
        val topic=SaveTopic()
        topic.title=title.get()
        topic.schoolId=schoolId.get()
        topic.schoolName=schoolName.get()
        topic.parentTypeCode=parentTypeCode.get()
        topic.limitDays=limitDays.get()
        topic.contactWay=contactWay.get()
        topic.childTypeCode=childTypeCode.get()
        topic.cardDescription=cardDescription.get()
        topic.imageUrl=imageUrl.toString()
        val cardContent= CardContentBean()
        cardContent.address=address.get()
        cardContent.budget=budget.get()
        cardContent.buyTime=happenTime.get()
        cardContent.happenTime=happenTime.get()
        cardContent.price=price.get()
        cardContent.sellPrice=sellPrice.get()
        topic.cardContent=ApiCache.gson.toJson(cardContent)
        SHApiDataFactory.addShopCar(SHTagUtils.POST_SHOW_CARD_SAVE_REQUEST,topic,this)
    }
    /**
     * Fixed text exposed read-only through text; the publish flow never touches it.
     */
    private val _text = MutableLiveData<String>().apply {
        value = "This is notifications Fragment"
    }
    val text: LiveData<String> = _text
    override fun onSuccess(type: Int, data: Any?) {
        when(type){
            SHTagUtils.POST_SHOW_CARD_SAVE_REQUEST->{
                toast("发帖成功")
                // value is set directly here, which LiveData allows only on the main thread, while
                // the upload paths use postValue.
                codeMsg.value=1
            }
        }
    }

    /**
     * Only save failures are handled, and the server message is shown as a toast.
     */
    override fun onFail(type: Int, rtnCode: Int, msg: String) {
        when(type){
            SHTagUtils.POST_SHOW_CARD_SAVE_REQUEST->{
                toast(msg)
                codeMsg.value=0
            }
        }
    }

    fun uploadImageTOQiniuyun(
        mImageKey: String,
        token: String,
        pictureSelectorPath: String
    ){

        val path =
            if (pictureSelectorPath.contains("content://")) {
                val uri = Uri.parse(pictureSelectorPath)
                CommonUtil.getFilePathByUri_BELOWAPI11(
                    uri,
                    LibBaseApplication.getApplication()
                )

            } else {
                pictureSelectorPath
            }
        val file = File(path)
        try {
            uploadManager.put(file, mImageKey, token,  UpCompletionHandler { key, info, jsonData ->
            if (info != null && info.isOK) {
                try {
                    // If reading the key throws, count is not incremented, so submitData is never
                    // reached for this call.
                    val savedKey = jsonData?.getString("key")
                    count++
                    LogUtil.e("传图测试a", ShApiUtils.mImagePath+savedKey)

                    // A comma goes before every URL except the first.
                    if (imageUrl.isNotEmpty()){
                            imageUrl.append(",")}

                    imageUrl.append(ShApiUtils.mImagePath + savedKey )
                    // Only the callback that brings count up to imageCount submits. For example,
                    // with 3 pictures, the third successful completion calls submitData once.
                    if (count==imageCount) {
                        submitData()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtil.e("传图测试e", mImageKey)
                }
            } else {
                // A failed upload is logged, reported as a failure and not counted, so submitData
                // is not reached.
                LogUtil.e("传图测试2", info?.toString())
                LogUtil.e("传图测试2jsonData", jsonData?.toString())
                codeMsg.postValue(0)
            }
        }, null)

        }catch (e:Exception){
            // If put throws, the upload is reported as a failure and the post is not submitted.
            codeMsg.postValue(0)
        }

    }
}
