/*
 * Runs one outdoor run session on an AMap map, from the start countdown to saving or uploading the
 * finished record. After the login check and the permission grant, a countdown animation ends by
 * calling initMap, which starts the map, the timer and location tracking. From then on the view
 * model pushes track points, mileage, GPS status and per-kilometre voice cues through LiveData
 * observed in initObserver. Pause stops the timer and location and frames the path; resume
 * restarts both. A long press on stop screenshots the map and opens a dialog that scores pace,
 * distance or checkpoints into the view model's sportUserRecord. While the activity is in the
 * background, a foreground location service stands in for it.
 */
package com.ralrono.sports.ui.activity

import android.Manifest
import android.animation.Animator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.example.commonlibrary.util.Codec
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.DataUtil
import com.example.commonlibrary.util.Kits
import com.example.commonlibrary.util.LogUtil
import com.google.gson.reflect.TypeToken
import com.permissionx.guolindev.PermissionX
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.data.response.RulStateResult
import com.ralrono.sports.data.response.SportUserRecord
import com.ralrono.sports.data.response.SportsTabInfo
import com.ralrono.sports.data.response.iconArray
import com.ralrono.sports.data.response.iconTagArray
import com.ralrono.sports.databinding.SportsActivityRunningBinding
import com.ralrono.sports.ext.checkSpeedTrue
import com.ralrono.sports.ext.getIsAuthentication
import com.ralrono.sports.ext.mmkv
import com.ralrono.sports.ext.sportUserInfo
import com.ralrono.sports.service.LocalAudioService
import com.ralrono.sports.ui.adapter.SportsRuleStrAdapter
import com.ralrono.sports.ui.viewmodel.ToRunningViewModel
import com.ralrono.sports.utils.LocationForcegroundService
import com.ralrono.sports.utils.ScreenShotHelper
import com.ralrono.sports.utils.SportTagUtils

import io.reactivex.Observable

import java.io.File

import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.getDrawableExt
import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.showDialogMessage
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.net.LoadStatusEntity

/**
 * @Description : 开始跑操作界面
 */
class ToRunningActivity : BaseActivity<ToRunningViewModel, SportsActivityRunningBinding>() {
    //请求权限列表数据
    val permissionList = ArrayList<String>()
    //跑步计时任务
    var myRunnable: MyRunnable? = null
    //当前是否处于暂停
    var isPause = false
    //后台定位前台服务
    var serviceIntent: Intent? = null
    /**
     * Main-thread handler that drives MyRunnable. Removing its callbacks and nulling myRunnable is
     * how pause, stop and onDestroy halt the one-second clock.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper())
    //高德地图 定位
    private val locationSource = object : LocationSource {
        // AMap calls this once setUpMap has set this source and enabled my-location. The stored
        // listener lets the aMapLocation observer move the blue dot. initMap also calls
        // initLocation on its own.
        override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
            mListener = onLocationChangedListener
            //启动定位
            mViewModel.initLocation()
        }

        // Tears down the view model's location client. Clearing isSartLocation here keeps onPause
        // from starting the background service afterwards.
        override fun deactivate() {
            mListener = null
            if (mViewModel.mLocationClient != null) {
                mViewModel.mLocationClient?.stopLocation()
                mViewModel.mLocationClient?.onDestroy()
                mViewModel.isSartLocation = false
            }
            // Cleared even when the client was already null, so the next initLocation starts from
            // an empty state.
            mViewModel.mLocationClient = null
            mViewModel.mLocationOption = null
        }
    }

    //系统地图需要使用到
    var mListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Stays null until the countdown animation ends and initMap runs, which is why every map call
     * uses a safe call.
     */
    var amap: AMap? = null
    //轨迹处理工具使用
    var mkalmanPolyline: Polyline? = null
    /**
     * Collects every track point of the session. Pauses do not reset it, because initPolyline runs
     * only from initMap.
     */
    var polylineOptions: PolylineOptions? = null // 轨迹点

    // 路线跑 功能的标点
    var markerOptionsResult: MutableList<Int> = mutableListOf()
    /**
     * Parallel to markerOptionsResult: entry i there is 0 until the runner comes near markers[i],
     * then 1. Both lists are filled together, so their indexes stay aligned.
     */
    var markers:MutableList<Marker> = mutableListOf()

    //结束跑步时间
    var mEndTime: Long = 0L

    override fun showToolBar(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        // Without auth info the activity finishes at once. The return skips mapView.onCreate and
        // the permission flow entirely.
        if(Kits.Empty.check(CommonUtil.getUserAuthInfo())){
            toast("请先登录")
            finish()
            return
        }

        //1 获取点击的
        mViewModel.sportsTabInfo = gson.fromJson(intent?.extras?.getString("sports_tab_info"), SportsTabInfo::class.java)
        // The record is null if the extras lack "sports_tab_info". Every later safe-call write to
        // sportUserRecord then does nothing.
        mViewModel.sportUserRecord = mViewModel.sportsTabInfo?.let { sportsTabInfo ->
            SportUserRecord(
                college = sportsTabInfo.college,
                collegeName = sportsTabInfo.collegeName,
                groupRuleId = sportsTabInfo.groupRuleId,
                ruleId = sportsTabInfo.id, ruleName = sportsTabInfo.name,
                schoolId = sportsTabInfo.schoolId,
                schoolName = sportsTabInfo.schoolName,
                sportType = sportsTabInfo.sportType)
        }
        mViewModel.sportsTabInfo?.run {
            mDataBind.sportsTvRunningType.text = this.name
        }

        val userInfo = sportUserInfo

        // With a profile, the record gets id, name, gender and school number. Without one, only
        // the auth info's xUserId is set.
        if (!Kits.Empty.check(userInfo)){
            mViewModel.sportUserRecord?.userId = userInfo?.userId!!
            mViewModel.sportUserRecord?.userName = userInfo?.name ?: ""
            mViewModel.sportUserRecord?.gender = userInfo?.gender ?: 0
            mViewModel.sportUserRecord?.studentNo = userInfo?.schoolNo ?: ""
        }else{
            mViewModel.sportUserRecord?.userId = CommonUtil.getUserAuthInfo().xUserId
        }


        //高德地图基础Map设置
        this.mDataBind.animationView.addAnimatorListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            // The run really starts here. initMap, and so the timer, the start time and location,
            // runs only after this countdown ends, and the countdown plays only after all
            // permissions are granted.
            override fun onAnimationEnd(animation: Animator) {
                mDataBind.sportsCenterIvView.setImageDrawable(getDrawableExt(R.drawable.sports_running_pause))
                mDataBind.sportsButtonStop.setLongPressButtonIv(getDrawableExt(R.drawable.sports_running_stop))
                //初始化高德地图
                initMap()
                mDataBind.animationView.visibility = View.GONE
                mDataBind.animationCenterViewBg.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })


        //没有权限无法播报。授权成功后才可以播报和定位
        checkPermissionList()

        // Must receive the saved state before the map is used; the other MapView lifecycle calls
        // follow in onResume, onPause, onSaveInstanceState and onDestroy.
        mDataBind.mapView.onCreate(savedInstanceState) // 此方法必须重写
        // The listener gets true once the slide completes. Controls are re-enabled and the slider
        // is reset so the next lock starts from the beginning.
        mDataBind.sportSlideUnlockView.setOnUnLockListener {
            if(it){
                mDataBind.sportClLockView.visibility = View.GONE
                mDataBind.sportRunningIvLockButton.visibility = View.VISIBLE
                setLockState(false)
                mDataBind.sportSlideUnlockView.reset()
            }
        }
    }

    /**
     * While locked, map gestures, the stop button and the pause/resume button ignore input. The
     * lock button itself is hidden by onBindViewClick.
     */
    private fun setLockState(isLock:Boolean){
        mDataBind.mapView.isEnabled = !isLock
        mDataBind.sportsButtonStop.isEnabled = !isLock
        mDataBind.sportsCenterIvView.isEnabled = !isLock
    }

    //播放语音
    private fun playMessage(type:Int,kilometer:Int = 0 ,speedNum:Double = 0.0) {
        // Each call starts LocalAudioService in the foreground with a cue type. The kilometre and
        // speed extras are passed by the per-kilometre cue; other cues leave them at 0.
        val intent = Intent(appContext, LocalAudioService::class.java)
        intent.putExtra("data_type", type)
        intent.putExtra("SPORT_EXOPLAYER_START_yet_num", kilometer)
        intent.putExtra("SPORT_EXOPLAYER_START_speed_num", speedNum)
        ContextCompat.startForegroundService(appContext, intent)
    }

    /**
     * Order matters here. setUpMap registers the location source, and the polyline options must
     * exist before the first point arrives. seconds and the chronometer base are reset before the
     * timer is posted with no delay.
     */
    private fun initMap() {
        //获取地图控制器
        amap = mDataBind.mapView.map
        // 初始化定位
        setUpMap()
        initPolyline()
        mViewModel.iniMapTools()
        mViewModel.seconds = 0L
        mDataBind.cmPasstime.base = SystemClock.elapsedRealtime()

        mViewModel.sportUserRecord?.startTime = Kits.Date.getYmdhms(System.currentTimeMillis())
        // Reuses an existing runnable so that only one copy is posted.
        if (myRunnable == null) {
            myRunnable = MyRunnable()
        }
        mHandler.postDelayed(myRunnable!!, 0)
        mViewModel.initLocation()

        // 非自由跑的有其他逻辑
        if(!Kits.Empty.check(mViewModel.sportsTabInfo)){
            // Mode-specific drawing runs only when tab info was parsed in initView.
            initRunningMode()
        }
    }



    //运动模式 添加功能
    private fun initRunningMode() {
        // Modes are picked by exact name. "自由跑" and any unknown name draw nothing extra.
        when (mViewModel.sportsTabInfo?.name) {
            "路线跑" -> {
                initMarkerOptions(mViewModel.sportsTabInfo?.point )
            }
            "范围跑" -> {
                initCircle(mViewModel.sportsTabInfo?.point)
            }
            "自由跑" -> {

            }
        }
    }

    /**
     * 画圆 圈定区域内
     */
    private fun initCircle(point: String?) {
        // point is "lng,lat", so index 1 is latitude and index 0 is longitude. For example,
        // "120.1,30.2" gives LatLng(30.2, 120.1).
        val pointArray = point!!.split(",")
        val centre = CircleOptions()
        centre.center(LatLng(pointArray[1].toDouble(), pointArray[0].toDouble()))
        // scopeRadius is passed to the circle as its radius, unchanged.
        centre.radius(mViewModel.sportsTabInfo?.scopeRadius!!.toDouble())
        centre.fillColor(Color.argb(60, 80, 201, 195))
        centre.strokeColor(Color.argb(60, 80, 201, 195))
        centre.strokeWidth(5f)
        amap?.addCircle(centre)
    }

    /**
     * 标记点添加
     */
    private fun initMarkerOptions(points:String?){
        if (!Kits.Empty.check(points)){
            // points is a JSON array of "lng,lat" strings. Icons are picked by index clamped to 8,
            // so the ninth and every later marker share iconArray[8]; index 12, for example, uses
            // iconArray[8].
            gson.fromJson<List<String>>(points,object :  TypeToken<List<String>>() {}.type).forEachIndexed { index, point ->
                val markerOptions = MarkerOptions()
                val lngLatList = point.split(",")
                    LogUtil.e("sss",lngLatList.toString())
                markerOptions.position(LatLng(lngLatList[1].toDouble(),lngLatList[0].toDouble())).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources, iconArray[if (index < 9) index else 8])))
                // Each marker starts as not reached (0), one result per marker.
                markers.add(amap?.addMarker(markerOptions)!!)
                markerOptionsResult.add(0)
            }
        }


    }

    /**
     * //设置一些amap的属性
     */
    private fun setUpMap() {
        // Registering the source makes AMap call activate and deactivate above.
        amap?.setLocationSource(locationSource) // 设置定位监听
        val myLocationStyle = MyLocationStyle()
        // 自定义系统定位蓝点
        myLocationStyle.strokeColor(Color.TRANSPARENT)// 设置圆形的边框颜色
            .radiusFillColor(Color.argb(0, 0, 0, 0))// 设置圆形的填充颜色
        myLocationStyle.myLocationType(4)
        myLocationStyle.strokeWidth(1f)
        // Location style refresh interval of 2000 ms.
        myLocationStyle.interval(2000)
        amap?.myLocationStyle = myLocationStyle

        amap?.uiSettings?.isMyLocationButtonEnabled = true// 设置默认定位按钮是否显示
        amap?.uiSettings?.isZoomControlsEnabled = false
        amap?.uiSettings?.isCompassEnabled = false
        amap?.isMyLocationEnabled = true// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        // Starts at zoom 19; each later fix animates the camera to zoom 18.
        amap?.moveCamera(CameraUpdateFactory.zoomTo(19f))
    }

    /**
     * Created once per session; the aMapLocation-independent track observer appends to it.
     */
    private fun initPolyline() {
        polylineOptions = PolylineOptions() //初始化轮廓图
        polylineOptions?.color(getColorExt(R.color.sports_color_theme)) //设置轮廓图颜色
        polylineOptions?.useGradient(true) //渐变色渲染
        polylineOptions?.width(20f)
    }


    override fun initObserver() {
        //保存状态
        mViewModel.submitLocalLiveData.observe(this) {
            // 1 means the record was saved locally, and the screen closes. 2 only shows a toast
            // and leaves the screen open.
            when (it) {
                1 -> {
                    toast("保存本地成功")
                    finish()
                }
                2 -> {
                    toast("约跑任务完成")
                }
            }
        }

        // 1 画点
        mViewModel.polyLineOptionsLiveData.observe(this) {
            // Each emitted point updates the speed text and is appended to the shared polyline
            // options.
            val mkalmanLatLng = LatLng(it.latitude, it.longitude)
            //设置时速
            mDataBind.sportsTvSpeed.text = it.speed
            //发现移动点
            polylineOptions?.add(mkalmanLatLng)

            // Adds a new polyline built from all points so far, once for each incoming point.
            amap?.addPolyline(polylineOptions)
            // 根据运动模式判断 当前是否到达指定点


            when(mViewModel.sportsTabInfo?.name){
                "路线跑" ->{
                    // Every marker within SportTagUtils.DISTANCE_TO_MARKER metres of the point is
                    // flagged as reached and gets its tag icon, with the same index clamp to 8. A
                    // reached flag is never reset to 0.
                    Observable.fromIterable(markers).filter { marker ->
                        AMapUtils.calculateLineDistance(mkalmanLatLng,marker.position) < SportTagUtils.DISTANCE_TO_MARKER
                    }.subscribe {marker ->
                        val markerIndex = markers.indexOf(marker)
                        // The index comes from indexOf on markers, matching the parallel results
                        // list.
                        markerOptionsResult[markerIndex] = 1
                        marker?.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.resources,iconTagArray[if (markerIndex < 9) markerIndex else 8])))
                    }
                }
                "范围跑" ->{

                }
                "自由跑" ->{

                }
            }
        }

        //语音播报
        mViewModel.sportMileVoiceLiveData.observe(this) {
            //每公里 需要知道信息 (时间 超出速度 里程)
            playMessage(type = SportTagUtils.SPORT_EXOPLAYER_START_yet, kilometer = it.killerMiter, speedNum = it.speed)
        }
        //  地图定位点改变
        mViewModel.aMapLocation.observe(this, {
            // Fixes are forwarded only while AMap has the source active; after deactivate the
            // listener is null and fixes are ignored.
            if (mListener != null) {
                mListener?.onLocationChanged(it) // 显示系统小蓝点
                amap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 18f))
            }
        })

        //公里数监听
        mViewModel.sportMile.observe(this, {
            // Shows the mileage text exactly as the view model formats it.
            mDataBind.sportsTvSportmile.text = it
        })

        //设置GPS信号
        mViewModel.gpsStatusStr.observe(this, {
            mDataBind.tvGpsStatus.text = it
        })
    }


    //检查权限列表
    private fun checkPermissionList() {
        // Entries are appended on each call; initView calls this once per activity.
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissionList.add(Manifest.permission.READ_PHONE_STATE)
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION)

        // Background location is requested separately only from Android 10 (Q) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        PermissionX.init(this)
            .permissions(permissionList)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "运动需要您同意以下权限才能正常使用", "确定", "取消")
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要去应用程序设置当中手动开启权限并设置为始终允许才能正常使用",
                    "去设置",
                    "不用了"
                )
            }.request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // Only a full grant prepares the background service intent (onPause starts it
                    // later), plays the countdown and the start cue. On denial only a toast shows,
                    // the countdown never plays, and the run never starts.
                    serviceIntent = Intent()
                    serviceIntent?.setClass(this, LocationForcegroundService::class.java)
                    mDataBind.animationView.visibility = View.VISIBLE
                    mDataBind.animationView.playAnimation()
                    playMessage(type = SportTagUtils.SPORT_EXOPLAYER_START_RUNNING)
                } else {
                    toast("您拒绝了如下权限：$deniedList")
                }
            }
    }

    /**
     * Back in the foreground the activity receives locations itself, so the background service is
     * stopped.
     */
    override fun onResume() {
        super.onResume()
        mDataBind.mapView.onResume()
        //关闭后台定位服务
        if (serviceIntent != null) {
            stopService(serviceIntent)
        }
    }

    /**
     * The service starts only while location is active. After pause or stop, isSartLocation is
     * false and nothing starts.
     */
    override fun onPause() {
        super.onPause()
        mDataBind.mapView.onPause()
        //开启后台定位服务
        if (mViewModel.isSartLocation) {
            if (serviceIntent != null) {
                startService(serviceIntent)
            }
        }
    }

    /**
     * Forwards the state the map needs when the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mDataBind.mapView.onSaveInstanceState(outState)
    }

    /**
     * Stops the clock, the location client and the view model's location tools, then the map, the
     * background location service and the audio service.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (myRunnable != null) {
            mHandler.removeCallbacks(myRunnable!!)
            myRunnable = null
        }

        // 销毁定位客户端，同时销毁本地定位服务。
        if (mViewModel.mLocationClient != null) {
            mViewModel.mLocationClient?.stopLocation()
            mViewModel.mLocationClient = null
            mViewModel.mLocationOption = null
        }
        mViewModel.isSartLocation = false
        //销毁所有的地图 和定位信息
        mViewModel.destroyLocation()
        mDataBind.mapView.onDestroy()
        if (serviceIntent != null) {
            stopService(serviceIntent)
        }
        stopService(Intent(appContext, LocalAudioService::class.java))
    }

    /**
     * 地图视角缩放，显示出所有marke. 通过该对象访问到所有的点
     */
    private fun getBounds(pointlist: List<LatLng>?): LatLngBounds? {
        // A null list builds from an empty builder without including any point.
        val builder = LatLngBounds.builder()
        if(pointlist == null){
            return builder.build()
        }
        // Includes each path point so the bounds enclose the whole recorded path; pause uses it to
        // frame the run.
        for (i in pointlist.indices) {
            builder.include(pointlist[i])
        }
        return builder.build()
    }

    /**
     * 跑步时间的自定义handler
     */
    inner class MyRunnable : Runnable {
        /**
         * Shows formatseconds from the view model and reposts itself every 1000 ms. This runnable
         * does not change seconds itself.
         */
        override fun run() {
            mDataBind.cmPasstime.text = mViewModel.formatseconds()
            mHandler.postDelayed(this, 1000)
        }
    }

    override fun onBindViewClick() {

        // The centre button toggles on isPause: paused goes to continueRunning, running goes to
        // the pause branch below.
        setOnclickNoRepeat(mDataBind.sportsCenterIvView, mDataBind.sportRunningIvLockButton) {
            when (it.id) {
                R.id.sports_center_iv_view -> {
                    if (isPause) {
                        continueRunning()
                    } else {
                        toast("跑步暂停")
                        playMessage(SportTagUtils.SPORT_EXOPLAYER_PAUSE_RUNNING)
                        mDataBind.sportsCenterIvView.setImageDrawable(getDrawableExt(R.drawable.sports_running_start))
                        isPause = true
                        mDataBind.animationCenterViewBg.cancelAnimation()
                        // endTime is stamped at each pause, so the last pause before stopping
                        // wins.
                        mViewModel.sportUserRecord?.endTime = Kits.Date.getYmdhms(System.currentTimeMillis())
                        if (myRunnable != null) {
                            mHandler.removeCallbacks(myRunnable!!)
                            myRunnable = null
                        }

                        if (mViewModel.mLocationClient != null) {
                            mViewModel.mLocationClient?.stopLocation()
                        }
                        // Keeps onPause from starting the background location service while
                        // paused.
                        mViewModel.isSartLocation = false
                        mViewModel.destroyLocation()
                        mEndTime = System.currentTimeMillis()
                        // Fits the camera to all recorded path points with 20 px padding.
                        amap?.moveCamera(CameraUpdateFactory.newLatLngBounds(getBounds(mViewModel.mPathLinePoints), 20))
                        // The stop button is visible only while paused, and continueRunning hides
                        // it again, so ending a run always goes through pause first.
                        mDataBind.sportsButtonStop.visibility = View.VISIBLE
                    }
                }
                // Shows the slide-to-unlock panel and disables the controls until the slide
                // completes.
                R.id.sport_running_iv_lock_button->{
                    mDataBind.sportClLockView.visibility = View.VISIBLE
                    mDataBind.sportRunningIvLockButton.visibility = View.GONE
                    setLockState(true)
                }
            }
        }
        // Fires after the long press completes. The timer and location stop before saveData reads
        // the record.
        mDataBind.sportsButtonStop.setOnFinishListener {
            toast("跑步结束")
            playMessage(SportTagUtils.SPORT_EXOPLAYER_STOP_RUNNING)
            if (myRunnable != null) {
                mHandler.removeCallbacks(myRunnable!!)
                myRunnable = null
            }

            // 销毁定位客户端，同时销毁本地定位服务。
            if (mViewModel.mLocationClient != null) {
                mViewModel.mLocationClient?.stopLocation()
            }
            mViewModel.isSartLocation = false
            mViewModel.destroyLocation()
            //结束出片
            saveData()
        }
    }

    override fun onRequestSuccess() {
        // Any emission of the submit result closes the screen.
        mViewModel.submitLiveData.observe(this, {
            toast("提交完成")
            finish()
        })
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // If the image-upload token request fails, the record is still submitted without an image.
        // Other failures only show their message.
        if(loadStatus.requestCode == "apiAdmin/qiniu/token"){
            toast("准备上传图片失败,准备无图提交记录")
            mViewModel.submitData()
        }else{
            toast(loadStatus.errorMessage)
        }

    }

    /**
     * 保存数据
     */
    private fun saveData() {
        // mix is the MD5 of ruleId followed by distance as text. For example, ruleId 7 and
        // distance 1500 hash the text "71500".
        mViewModel.sportUserRecord?.traces = toJsonStr(mViewModel.tracesLists)
        mViewModel.sportUserRecord?.mix = Codec.MD5.digest(mViewModel.sportUserRecord?.ruleId + mViewModel.sportUserRecord?.distance)
        // distance is stored in metres and converted to km; 1500 becomes 1.5.
        val distance: Double = mViewModel.sportUserRecord?.distance?.toDouble()?.div(1000.0)!!
        // A record needs more than 0 s and more than 0.1 km (100 m); otherwise the run is treated
        // as too short.
        if (mViewModel.seconds > 0 && distance > 0.1) {
            // Pace in minutes per km. For example, 900 s over 1.5 km gives 15 / 1.5 = 10.0, which
            // is formatted by decimalFormat and then formatSpeed.
            mViewModel.sportUserRecord?.minkm = mViewModel.formatSpeed(
                (mViewModel.seconds / 60.0 / distance).let {
                    mViewModel.decimalFormat.format(it)
                }
            )
            // The screenshot arrives asynchronously, so the rule dialog opens only from this
            // callback.
            amap?.getMapScreenShot(object : AMap.OnMapScreenShotListener{
                override fun onMapScreenShot(bitmap: Bitmap?) {
                        // The result goes back to the UI thread before any toast or dialog is
                        // shown.
                        ScreenShotHelper.saveScreenShot(bitmap,mDataBind.sportsFreeRunningContainer,mDataBind.mapView,System.currentTimeMillis().toString(), { path, isSuccess ->
                            runOnUiThread {
                                if (!isSuccess) toast("保存截图失败,本次记录将无图提交")
                                // A null file makes checkRuleAndSubmit submit or save the record
                                // without a cover image.
                                checkRuleAndSubmit(if (isSuccess) path else null)
                            }
                        },mDataBind.constraintLayout3)
                }

                override fun onMapScreenShot(bitmap: Bitmap?, p1: Int) {
                    TODO("Not yet implemented")
                }
            })
        }else{
            // For a too-short run the user can finish without saving or resume through
            // continueRunning.
            showDialogMessage("本次运动距离过短,将不会记录数据。是否结束?","运动无效提示","结束运动",{finish()},"继续运动",{continueRunning()})
        }
    }

    /**
     * 判断是否完成任务
     */
    private fun checkRuleAndSubmit(file: File?) {
        // Outside taps cannot close the dialog; only its two buttons dismiss it.
        val ruleDialog: MaterialDialog = MaterialDialog(this).show {
            customView(R.layout.dialog_rule_list_layout, noVerticalPadding = true, dialogWrapContent = true)
            cancelOnTouchOutside(false)
        }

        val ruleDiaologTitle: TextView = ruleDialog.getCustomView().findViewById(R.id.rule_diaolog_title)!!
        val ruleDiaologContent: RecyclerView = ruleDialog.getCustomView().findViewById(R.id.rule_diaolog_content)!!
        val ruleDialogButtonToRun: TextView = ruleDialog.getCustomView().findViewById(R.id.rule_dialog_button_to_run)!!
        val ruleDialogButtonRight: TextView = ruleDialog.getCustomView().findViewById(R.id.rule_dialog_button_right)!!

        ruleDialogButtonToRun.text = "立即上传"
        ruleDialogButtonRight.text = "稍后上传"
        ruleDialogButtonRight.visibility = View.VISIBLE
        //规则判断进行 然后满足规则就过
        val defaultMinkm = mViewModel.sportsTabInfo?.manMinkm
        var taskDone = true
        val userInfo = sportUserInfo
        val speed = if (Kits.Empty.check(userInfo)) {
            defaultMinkm
        } else {
            if (userInfo?.gender == 1) {
                mViewModel.sportsTabInfo?.manMinkm
            } else {
                mViewModel.sportsTabInfo?.womanMinkm
            }
        }
        val result: MutableList<RulStateResult> = mutableListOf()
        val runStrAdapter = SportsRuleStrAdapter(mutableListOf())
        ruleDiaologContent.vertical()
        ruleDiaologContent.adapter = runStrAdapter

        val speedRule = RulStateResult(rulString = "平均配速$speed")
        // Sets taskDone from the pace check first; the mode rules below can only lower it to
        // false.
        taskDone = if (checkSpeedTrue(mViewModel.sportUserRecord?.minkm!!, speed!!)) {
            speedRule.stateTypeStr = 1
            true
        } else {
            speedRule.stateTypeStr = 0
            false
        }

        when (mViewModel.sportsTabInfo?.name) {
            "自由跑" -> {
                // Distance in metres is compared with singleJourney. A null or unparsable value
                // counts as not met. For example, "3000" against 2000 is met.
                val distanceMet: Boolean = try {
                    (mViewModel.sportUserRecord?.distance?.toInt()?.compareTo(mViewModel.sportsTabInfo?.singleJourney!!))!! >= 0
                } catch (e: Exception) {
                    false
                }
                // The minimum-distance row shows singleJourney through formatDistance.
                result.add(RulStateResult("单次最低里程${DataUtil.formatDistance(mViewModel.sportsTabInfo?.singleJourney!!.toFloat())}公里;", if (distanceMet) 1 else 0))
                if (!distanceMet) taskDone = false
                result.add(speedRule)
            }
            "范围跑" -> {
                // Same distance rule as "自由跑", with the pace row listed after it.
                val distanceMet: Boolean = try {
                    (mViewModel.sportUserRecord?.distance?.toInt()?.compareTo(mViewModel.sportsTabInfo?.singleJourney!!))!! >= 0
                } catch (e: Exception) {
                    false
                }
                result.add(RulStateResult("单次最低里程${DataUtil.formatDistance(mViewModel.sportsTabInfo?.singleJourney!!.toFloat())}公里;", if (distanceMet) 1 else 0))
                if (!distanceMet) taskDone = false
                result.add(speedRule)
            }
            "路线跑" -> {
                // Pace row first, then one row per checkpoint in marker order. Any unreached
                // checkpoint marks the task as not done.
                result.add(speedRule)
                markerOptionsResult.forEachIndexed { index, reachState ->
                    val pointRule = RulStateResult()
                    if (reachState == 1) {
                        pointRule.rulString = "您已到达指定的第${index + 1}个位置"
                        pointRule.stateTypeStr = 1
                    } else {
                        pointRule.rulString = "您未到达指定的第${index + 1}个位置"
                        pointRule.stateTypeStr = 0
                        taskDone = false
                    }
                    result.add(pointRule)
                }
            }
        }
        // Replaces the adapter's list with the rows built above.
        runStrAdapter.setNewInstance(result)

        // sportState 0 means done and 1 means not done; it is sent with the record.
        if (taskDone) {
            ruleDiaologTitle.text = "任务完成"
            mViewModel.sportUserRecord?.sportState = 0
        } else {
            // 状态 1:任务未完成, 0:完成任务
            ruleDiaologTitle.text = "任务未完成"
            mViewModel.sportUserRecord?.sportState = 1
        }

        ruleDialogButtonToRun.setOnClickListener {
            // Only authenticated users can upload. With a screenshot, the image token is fetched
            // first and onRequestError falls back to a plain submit; without one, the record is
            // submitted directly.
            if (mmkv.getIsAuthentication()) {
                mDataBind.sportsButtonStop.visibility = View.GONE
                mDataBind.sportsCenterIvView.visibility = View.GONE
                mDataBind.sportsUploadingIv.visibility = View.VISIBLE
                if (file != null) mViewModel.getQiNiuTOKen(file.absolutePath) else mViewModel.submitData()
                ruleDialog.dismiss()
            } else {
                toast("认证后的用户才可以上传数据,请点击\"稍后上传\",保存至本地")
            }
        }
        // Saves locally, with the cover path or an empty string. submitLocalLiveData value 1 then
        // closes the screen.
        ruleDialogButtonRight.setOnClickListener {
            mDataBind.sportsButtonStop.visibility = View.GONE
            mDataBind.sportsCenterIvView.visibility = View.GONE
            mDataBind.sportsUploadingIv.visibility = View.VISIBLE
            mViewModel.sportUserRecord?.sportCover = file?.absolutePath ?: ""
            mViewModel.saveToLocal()
            ruleDialog.dismiss()
        }
    }

    /**
     * 继续跑步操作
     */
    private fun continueRunning() {
        // Undoes the pause steps: a fresh runnable, the clock restarted, location restarted and
        // the stop button hidden. The short-run dialog also calls this.
        playMessage(SportTagUtils.SPORT_EXOPLAYER_CONTINUE_RUNNING)
        mDataBind.sportsCenterIvView.setImageDrawable(getDrawableExt(R.drawable.sports_running_pause))
        isPause = false
        toast("跑步继续")
        mDataBind.animationCenterViewBg.playAnimation()
        if (myRunnable == null) {
            myRunnable = MyRunnable()
        }
        mHandler.postDelayed(myRunnable!!, 0)
        mViewModel.initLocation()
        mDataBind.sportsButtonStop.visibility = View.GONE
    }


    /**
     * 拦截返回键，提示如何退出
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed and only shows a hint. Leaving needs pause, then a long press on
        // stop.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (isPause) {
                    toast("退出请长按结束按钮")
                } else {
                    toast("退出请点击暂停按钮,再结束运动")
                }
                true
            }
            else ->
                super.onKeyDown(keyCode, event)
        }
    }
}
