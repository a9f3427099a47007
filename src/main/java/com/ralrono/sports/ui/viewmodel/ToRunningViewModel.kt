/*
 * Tracks a run from location updates and submits the finished run record. Each location fix goes
 * through the listener: it updates the GPS status text and, if the fix is usable and inside any
 * required radius, adds the point to the raw path. The listener then recomputes distance and pace,
 * fires distance voice events and pushes a smoothed trace point through LiveData. A timer calls
 * formatseconds once per second, and that call advances the run time. At the end, the screenshot
 * goes through getQiNiuTOKen, which fetches an upload token, uploads the file and then always
 * calls submitData; saveToLocal stores the record on the device instead.
 */
package com.ralrono.sports.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.location.AMapLocationQualityReport
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.example.commonlibrary.base.LibBaseApplication
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.example.commonlibrary.util.LogUtil
import com.example.commonlibrary.net.ServerSetting
import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.ralrono.sports.data.repository.SportRepository
import com.ralrono.sports.data.response.SoundPlayerData
import com.ralrono.sports.data.response.SportUserRecord
import com.ralrono.sports.data.response.SportsTabInfo
import com.ralrono.sports.data.response.TracesListBean
import com.ralrono.sports.db.RunningDatabase
import com.ralrono.sports.eventViewModel
import com.ralrono.sports.utils.PathSmoothTool2
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.net.LoadingType
import org.json.JSONObject
import java.io.File
import java.text.DecimalFormat
import java.util.HashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ToRunningViewModel : BaseViewModel() {
    var mLocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null
    private var mpathSmoothTool: PathSmoothTool2? = null
    /**
     * Elapsed run time in whole seconds. Only formatseconds advances it, and the listener reads it
     * to compute pace.
     */
    var seconds = 0L
    var polyLineOptionsLiveData = MutableLiveData<TracesListBean>()
    var aMapLocation = MutableLiveData<AMapLocation>()
    var gpsStatusStr = MutableLiveData<String>()
    var sportMile = MutableLiveData<String>()
    var sportMileVoiceLiveData = MutableLiveData<SoundPlayerData>()
    /**
     * Trace points as they are emitted, one for each accepted fix that yields a smoothed point.
     * Each holds the smoothed position, the pace text and a timestamp.
     */
    var tracesLists = mutableListOf<TracesListBean>()
    /**
     * The raw, unsmoothed accepted fixes. Distance is always measured over this list, so the
     * smoothing tool never changes the reported distance.
     */
    var mPathLinePoints = mutableListOf<LatLng>()
    val decimalFormat = DecimalFormat("0.00")
    var submitLiveData = MutableLiveData<Any>()
    var submitLocalLiveData = MutableLiveData<Int>()
    var sportUserRecord: SportUserRecord? = null
    /**
     * Whole kilometres already announced, so each kilometre mark fires the voice LiveData only
     * once.
     */
    val voiceTag = HashMap<Int, Boolean>()
    var isSartLocation = false
    /**
     * Becomes true only when the group rule request succeeds. Until then, each accepted fix past
     * 100 m can trigger finishGroupRules again.
     */
    var hasSignIn = false
    var sportsTabInfo: SportsTabInfo? = null //选择的跑步模式
    /**
     * The GPS status text is refreshed on every callback, even for fixes that the error check
     * below rejects. aMapLocation is published for every fix with error code 0, including fixes
     * outside the range.
     */
    private var mLocationListener: AMapLocationListener =
        AMapLocationListener { location ->
            when (location.locationQualityReport.gpsStatus) {
                AMapLocationQualityReport.GPS_STATUS_OK -> gpsStatusStr.value = "卫星定位状态--正常"
                AMapLocationQualityReport.GPS_STATUS_NOGPSPROVIDER -> gpsStatusStr.value =
                    "手机中没有GPS Provider，无法进行卫星定位"
                AMapLocationQualityReport.GPS_STATUS_OFF -> gpsStatusStr.value = "GPS关闭，建议开启GPS，提高定位质量"
                AMapLocationQualityReport.GPS_STATUS_MODE_SAVING -> gpsStatusStr.value =
                    "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量"
                AMapLocationQualityReport.GPS_STATUS_NOGPSPERMISSION -> gpsStatusStr.value =
                    "没有GPS定位权限，建议开启gps定位权限"
                else -> gpsStatusStr.value = "未知"
            }
            //location.errorCode = 0 已经没有问题了
            if (location != null) {
                if (location.errorCode == 0) {
                    val tracesListBean = TracesListBean()
                    // Only the mode whose name matches this literal checks the range. Every other
                    // mode, and a null sportsTabInfo, accepts every fix.
                    val insideScope =
                        if (sportsTabInfo?.name == "范围跑") run {
                            // point is read as "longitude,latitude": index 1 becomes the latitude
                            // and index 0 becomes the longitude of the centre.
                            val points = sportsTabInfo?.point?.split(",")
                            val distance = AMapUtils.calculateLineDistance(
                                LatLng(
                                    location.latitude,
                                    location.longitude
                                ), LatLng(points!![1].toDouble(), points[0].toDouble())
                            )
                            // calculateLineDistance returns metres, so scopeRadius is compared as
                            // metres from the centre.
                            distance <= sportsTabInfo?.scopeRadius!!
                        } else
                            true

                    // A fix outside the radius is left out of the path and the distance, and
                    // produces no trace point.
                    if (insideScope) {
                        mPathLinePoints.add(
                            LatLng(
                                location.latitude,
                                location.longitude
                            )
                        )
                        // Sums the distance along the whole path each time, so the work grows with
                        // the number of fixes.
                        val sportDistance = getDistance(mPathLinePoints)
                        //未完成签到且打卡距离不小于100m
                        if (!hasSignIn && !Kits.Empty.check(sportUserRecord?.groupRuleId) && sportDistance >= 100f) {
                            // The sign-in request is sent only when a group rule id is present and
                            // the path has reached 100 m.
                            finishGroupRules()
                        }

                        val totalKM = (sportDistance / 1000).toDouble()
                        // Both distance fields hold whole metres as text, with the fraction
                        // dropped. For example, 1234.8 m is stored as "1234".
                        sportUserRecord?.distance = sportDistance.toInt().toString()
                        sportUserRecord?.totalDistance = sportDistance.toInt().toString()
                        //如果跑步的秒数与路程都不为零，那么计算相关的配速
                        if (seconds > 0 && totalKM > 0.01) {
                            // This is minutes per km, partial minutes included. For example, 330 s
                            // over 1.0 km gives 5.5, shown as "5.50" and then "5′30″".
                            val speed = seconds / 60.0 / totalKM
                            val speedStr = decimalFormat.format(speed)
                            tracesListBean.speed = formatSpeed(speedStr)
                            sportMile.value = decimalFormat.format(totalKM) + "公里"
                            // The kilometre mark fires once the distance is past 1 km. At 2.3 km,
                            // for example, the key is 2 and the event fires only if 2 is not
                            // already in voiceTag. A jump from 1.9 km to 3.1 km fires for 3 and
                            // skips 2.
                            if (totalKM > 1 && !voiceTag.containsKey(totalKM.toInt())) {
                                sportMileVoiceLiveData.value =
                                    SoundPlayerData(totalKM.toInt(), speed)
                                voiceTag[totalKM.toInt()] = true
                            }
                        } else {
                            // Below about 10 m, or before the timer has ticked, the pace and
                            // distance are shown as zero so the UI does not divide by a near-zero
                            // distance.
                            tracesListBean.speed = "0′00″"
                            sportMile.value = "0.00公里"
                        }
                        // The whole raw path is smoothed again on each fix, and only its last
                        // point is used. If iniMapTools was never called, the tool is null and no
                        // trace points are emitted.
                        val smoothList = mpathSmoothTool?.pathOptimize(mPathLinePoints)
                        if (smoothList != null && smoothList.isNotEmpty()) {
                            val latLngEnd = smoothList[smoothList.size - 1]
                            tracesListBean.latitude = latLngEnd.latitude
                            tracesListBean.longitude = latLngEnd.longitude
                            // The timestamp is the time the fix was processed, not the time in the
                            // location itself.
                            tracesListBean.dateTime = Kits.Date.getYmdhms(System.currentTimeMillis())
                            polyLineOptionsLiveData.value = tracesListBean
                            tracesLists.add(tracesListBean)
                        }
                    }
                    aMapLocation.value = location
                } else {
                    //定位失败时，可以通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                    toast("location Error, ErrCode:" + location.errorCode + ", errInfo:" + location.errorInfo)
                }
            }
        }

    /**
     * Tells the server the group rule is finished. On success it sets submitLocalLiveData to 2,
     * notifies the app-wide event ViewModel and sets hasSignIn.
     */
    private fun finishGroupRules() {
        sportUserRecord?.groupRuleId?.let { id ->
            rxHttpRequest {
                onRequest = {
                    SportRepository.sportGroupRuleFinish(id).await()
                    //请求成功
                    submitLocalLiveData.value = 2
                    eventViewModel.sportsGroupRuleFinish.value = 1
                    hasSignIn = true
                }
                requestCode = "sportGroupRuleRec/finish"
            }
        }


    }

    /**
     * The input is minutes as decimalFormat writes them. The whole minutes go before ′ and the
     * rest, in seconds, before ″.
     */
    fun formatSpeed(speedStr: String): String {
        // Rounds to whole seconds first, then splits the value. For example, "6.25" gives 375 s,
        // which is shown as "6′15″".
        val totalSeconds = Math.round(decimalFormat.parse(speedStr)!!.toDouble() * 60)
        return "${totalSeconds / 60}′${(totalSeconds % 60).toString().padStart(2, '0')}″"
    }

    /**
     * Adds the straight-line metres between each pair of neighbouring points. A list with one
     * point gives 0, because the loop does not run.
     */
    private fun getDistance(list: MutableList<LatLng>): Float {
        if (list.size == 0) {
            return 0f
        }
        var crow = 0f
        for (i in 0 until list.size - 1) {
            crow += AMapUtils.calculateLineDistance(list[i], list[i + 1])
        }
        return crow
    }

    //初始化定位
    fun initLocation() {
        // The client is created only on the first call or after destroyLocation has set it to
        // null. Later calls reuse the existing client and listener.
        if (mLocationClient == null || mLocationOption == null) {
            //声明mLocationOption对象
            //初始化定位参数
            mLocationClient = AMapLocationClient(appContext)
            mLocationOption = AMapLocationClientOption()
            mLocationOption?.locationMode =
                AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            mLocationOption?.isGpsFirst = true
            // Asks for a fix every 4000 ms, so the path, distance and pace update at about that
            // rate.
            mLocationOption?.interval = 4000
            mLocationOption?.isNeedAddress = false //可选，设置是否返回逆地理地址信息
            mLocationOption?.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.Sport
            //设置定位参数
            mLocationClient?.setLocationOption(mLocationOption)
            mLocationClient?.setLocationListener(mLocationListener)
        }
        //启动定位
        mLocationClient?.stopLocation()
        // Stopping before starting turns a repeat call into a restart instead of a second start.
        mLocationClient?.startLocation()
        isSartLocation = true
    }

    /**
     * Must be called before tracking begins, or the listener emits no trace points.
     */
    fun iniMapTools() {
        // 初始化平滑库
        mpathSmoothTool = PathSmoothTool2()
        mpathSmoothTool?.setIntensity(4)
    }

    //返回拼接好的时间
    fun formatseconds(): String {
        // The hours are not capped: 100 hours or more just prints more digits.
        val currenthour = seconds / 3600
        val currenthourStr =
            if (currenthour > 9) {
                "${(seconds / 3600)}"
            } else {
                "0${(seconds / 3600)}"
            }
        val currentminute = seconds % 3600 / 60
        val currentminuteStr =
            if (currentminute > 9) {
                "${(seconds % 3600 / 60)}"
            } else {
                "0${(seconds % 3600 / 60)}"
            }
        val currentsecond = (seconds % 3600) % 60
        val currentsecondStr =
            if (currentsecond > 9) {
                "${(seconds % 3600) % 60}"
            } else {
                "0${(seconds % 3600) % 60}"
            }
        //添加时长
        seconds++
        sportUserRecord?.totalTime = seconds
        // Returns the time as it was before this call, then counts one more second. For example,
        // with seconds = 3725 it returns "01:02:05" and leaves seconds at 3726, which is also
        // copied into totalTime.
        return "$currenthourStr:$currentminuteStr:$currentsecondStr"
    }

    //销毁定位
    fun destroyLocation() {
        // The listener is removed before the client is destroyed. Setting the client to null lets
        // a later initLocation build a new one.
        if (null != mLocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            mLocationClient!!.unRegisterLocationListener(mLocationListener)
            mLocationClient!!.onDestroy()
            mLocationClient = null
        }
    }

    fun getQiNiuTOKen(path: String) {
        // The millisecond timestamp makes a new object key for each upload. The same key is used
        // to ask for the token and to store the file.
        val mImageKey = "android_key_${System.currentTimeMillis()}"
        rxHttpRequest {
            onRequest = {
                val qiNiuToken = SportRepository.getQiNiuToken(mImageKey).await()
                uploadImageToQiNiuYun(mImageKey, qiNiuToken, path)
            }
            loadingType = LoadingType.LOADING_CUSTOM
            loadingMessage = "正在准备上传截图....."
            // The token request must finish before the upload starts, because the upload runs
            // inside this request block.
            requestCode = "apiAdmin/qiniu/token"
        }
    }

    //上传七牛云
    private fun uploadImageToQiNiuYun(mImageKey: String, tokenStr: String, path: String) {
        toast("正在上传图片")
        // The upload uses a fixed zone and sends each URL through ServerSetting.url. It uses a 10
        // s connect timeout and a 60 s response timeout.
        val config: Configuration = Configuration.Builder()
            .zone(FixedZone.zone2)
            .urlConverter { ServerSetting.url(it) }
            .connectTimeout(10) // 链接超时
            .responseTimeout(60) // 服务器响应超时
            .build()
        val uploadManager = UploadManager(config, 3)
        val opt = UploadOptions(
            null,
            null,
            true,
            { arg0, arg1 -> }, null
        )
        // content:// 地址需转换为文件路径
        var decodePath = path
        // A content URI is turned into a file path by a helper, because File cannot open a URI
        // directly.
        if (path.contains("content://")) {
            val uri = Uri.parse(path)
            decodePath =
                CommonUtil.getFilePathByUri_BELOWAPI11(
                    uri,
                    LibBaseApplication.getApplication()
                )
        }
        val file = File(decodePath)
        try {
            uploadManager.put(
                file,
                mImageKey,
                tokenStr,
                { key: String?, info: ResponseInfo?, jsonData: JSONObject? ->
                    if (info != null && info.isOK) {
                        try {
                            toast("图片上传成功")
                            // The uploaded object's key is read from the upload response.
                            // getString throws if the key is missing, and the catch below handles
                            // that.
                            val fileKey = jsonData?.getString("key")
                            LogUtil.e("传图测试a", "http://image.example/" + fileKey)
                            val mImageUrl = "http://image.example/" + fileKey
                            sportUserRecord?.sportCover = mImageUrl
                        } catch (e: Exception) {
                            e.printStackTrace()
                            toast("图片解析失败" + e.message)
                        }
                        // After a successful upload the record is submitted even if reading the
                        // key failed; in that case sportCover is left unchanged. A failed upload
                        // response is logged and reported, and the record is submitted without it.
                        submitData()
                    } else {
                        LogUtil.e("传图测试2", info?.toString())
                        LogUtil.e(
                            "传图测试2jsonData",
                            if (jsonData == null) null else jsonData.toString()
                        )
                        toast("图片上传失败" + (info?.error ?: ""))
                        submitData()
                    }
                },
                null
            )
        } catch (e: Exception) {
            //图片上传失败
            toast("图片准备失败" + e.message)
            // An exception thrown while starting the upload also ends in submitData, so every path
            // through this method submits the record.
            submitData()
        }
    }

    fun submitData() {
        // The server takes a JSON array, so the single record is wrapped in a list.
        // sportUserRecord must be set before this call.
        val submitListData = mutableListOf(sportUserRecord!!)
        rxHttpRequest {
            onRequest = {
                submitLiveData.value =
                    SportRepository.sportUserRecordAdd(submitListData.toJsonStr()).await()
            }
            loadingType = LoadingType.LOADING_CUSTOM
            loadingMessage = "正在提交....."
            requestCode = "sportUserRecord/add"
        }
    }

    fun saveToLocal() {
        toast("保存本地")
        // The insert runs off the main thread, so the result is sent with postValue instead of
        // setting value.
        GlobalScope.launch {
            val dao = appContext?.let { RunningDatabase.getInstance(it)?.recordDao() }
            dao?.insertOne(sportUserRecord!!)
            // The value 1 signals a local save. The value 2 from finishGroupRules signals that the
            // group rule was finished.
            submitLocalLiveData.postValue(1)
        }
    }
}
