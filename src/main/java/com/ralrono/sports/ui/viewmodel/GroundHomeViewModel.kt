/*
 * Loads three paged lists of sport groups (mine, hot, nearby) into LiveData for a home screen,
 * plus a name search that also writes to the hot list. getGroupListRoute picks a loader by
 * dataType. A nearby refresh goes first through the permission request and a one-shot AMap
 * location fix, which is posted to aMapLocation. The nearby loader reads the latest value of
 * aMapLocation for its coordinates. All loaders share one pageIndex, which is reset to 1 on
 * refresh and advanced after each response.
 */
package com.ralrono.sports.ui.viewmodel

import android.Manifest

import androidx.lifecycle.MutableLiveData

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.example.commonlibrary.util.CommonUtil
import com.example.commonlibrary.util.Kits
import com.permissionx.guolindev.PermissionMediator
import com.ralrono.sports.data.repository.SportRepository
import com.ralrono.sports.data.response.ApiPagerResponse
import com.ralrono.sports.data.response.SportGroup

import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.rxHttpRequest
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.net.LoadingDialogEntity
import me.hgj.mvvmhelper.net.LoadingType

open class GroundHomeViewModel : BaseViewModel() {

    /**
     * Created lazily in initLocation and reused by later calls, so the listener and options are
     * set again on the same client.
     */
    var mLocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null
    /**
     * Must be assigned by the owner; while it is null, the safe-call chain in checkPermissionList
     * does nothing and no location is requested.
     */
    var permissionx: PermissionMediator? = null
    /**
     * Receives only fixes whose errorCode is 0; getNearBySportsGroup reads its current value.
     */
    var aMapLocation = MutableLiveData<AMapLocation>()

    //我的运动团
    var mySportGroup = MutableLiveData<ApiPagerResponse<SportGroup>>()
    //附近运动团
    var nearbySportGroup = MutableLiveData<ApiPagerResponse<SportGroup>>()
    //热门运动团
    var hotSportGroup = MutableLiveData<ApiPagerResponse<SportGroup>>()
    /**
     * Any value other than 0, 1 or 2, including the initial -1, matches no branch in
     * getGroupListRoute, so nothing loads.
     */
    var dataType = -1//数据类型(0我的/1热门/2附近)

    /**
     * Starts at 5 (hot starts at 3); getGroupListRoute raises both to 10, and nothing lowers them
     * again.
     */
    private var homeNormalPageLimit = 5
    private var homeHotPageLimit = 3
    /**
     * Shared by all four loaders; it is incremented only after await returns, so a failed request
     * keeps the same page for a retry.
     */
    private var pageIndex = 1

    private val permissionList = arrayListOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE)

    /**
     * Sets both limits to 10 before dispatching, so any load routed through here pages by 10.
     */
    fun getGroupListRoute(isRefresh: Boolean,loadingXml:Boolean = false){
        homeNormalPageLimit = 10
        homeHotPageLimit = 10
        when(dataType){
            0->{
                getMineGroupData(isRefresh,loadingXml)
            }
            1->{
                getHotSportsGroup(isRefresh,loadingXml)
            }
            2->{
                // No request is sent on a nearby refresh; it only starts the permission and
                // location flow, and loading must follow once aMapLocation changes.
                if (isRefresh){
                    checkPermissionList()
                }else{
                    getNearBySportsGroup(isRefresh,loadingXml)
                }
            }
        }
    }

    private fun initLocation(){
        // Shows a dialog tagged "initLocation"; the listener hides it with the same tag on its
        // first callback, whether that callback reports success or an error.
        loadingChange.loading.value = LoadingDialogEntity(LoadingType.LOADING_DIALOG, "正在定位.....", true, "initLocation")
        if (null == mLocationClient) {
            mLocationClient = AMapLocationClient(appContext)
        }
        if (mLocationOption == null){
            mLocationOption = AMapLocationClientOption()
        }
        mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy     // 设置为高精度定位模式
        mLocationOption?.isGpsFirst = true         // 设置gps优先
        mLocationOption?.isNeedAddress = true      // 设置返回逆地理地址信息
        mLocationOption?.isOnceLocationLatest = true
        mLocationClient?.setLocationOption(mLocationOption)
        // An error only shows a toast and leaves the client running, so the listener may fire
        // again.
        mLocationClient?.setLocationListener {
            loadingChange.loading.value = LoadingDialogEntity(LoadingType.LOADING_DIALOG, "正在定位.....", false, "initLocation")
            it?.run {
                if (errorCode == 0){
                    aMapLocation.value = this
                    mLocationClient?.stopLocation()
                }else
                    toast("location Error, ErrCode:" + errorCode + ", errInfo:" + errorInfo)
            }
        }
        //停止定位
        mLocationClient?.stopLocation()
        //启动定位
        mLocationClient?.startLocation()
    }

    fun getMineGroupData(isRefresh: Boolean = true,loadingXml:Boolean = false) {
        if (isRefresh) pageIndex = 1
        val userInfo = CommonUtil.getUserAuthInfo()
        // Returns without a request when auth info is empty, so mySportGroup keeps its old value
        // and pageIndex stays as it is.
        if (Kits.Empty.check(userInfo))return
        rxHttpRequest {
            onRequest = {
                mySportGroup.value = SportRepository.getUserSportsGroup(
                    userId = userInfo.xUserId,
                    page = pageIndex,
                    limit = homeNormalPageLimit
                ).await()
                pageIndex++
            }
            // LOADING_XML is used only when the caller asks for it; otherwise the request shows no
            // loading UI.
            loadingType = if (loadingXml) LoadingType.LOADING_XML else LoadingType.LOADING_NULL
            requestCode = "sportGroupMember/selectPageByUserId"
            isRefreshRequest = isRefresh
        }
    }

    fun getHotSportsGroup(isRefresh: Boolean = true,loadingXml:Boolean = false) {
        if (isRefresh) pageIndex = 1
        rxHttpRequest {
            onRequest = {
                hotSportGroup.value = SportRepository.getHotSportsGroup(
                    page = pageIndex,
                    limit = homeHotPageLimit
                ).await()
                pageIndex++
            }
            loadingType = if (loadingXml) LoadingType.LOADING_XML else LoadingType.LOADING_NULL
            requestCode = "sportGroup/selectPageByNum"
            isRefreshRequest = isRefresh
        }
    }

    var groupNameForSearch:String = ""
    /**
     * No limit is passed, so the repository default applies. Results go to hotSportGroup, so
     * observers of the hot list also receive search pages.
     */
    fun getHotSportsGroupForSearch(isRefresh: Boolean = true,loadingXml:Boolean = false) {
        if (isRefresh) pageIndex = 1
        rxHttpRequest {
            onRequest = {
                hotSportGroup.value = SportRepository.getHotSportsGroupForSearch(
                    groupName = groupNameForSearch,
                    page = pageIndex).await()
                pageIndex++
            }
            loadingType = if (loadingXml) LoadingType.LOADING_XML else LoadingType.LOADING_NULL
            requestCode = "sportGroup/selectPageByNum"
            isRefreshRequest = isRefresh
        }
    }

     fun getNearBySportsGroup(isRefresh: Boolean = true,loadingXml:Boolean = false) {
        // Read once before the request. If no fix has been posted, the string templates send
        // "null" for both coordinates.
        val location = aMapLocation.value
        if (isRefresh) pageIndex = 1
        rxHttpRequest {
            onRequest = {
                nearbySportGroup.value = SportRepository.getNearBySportsGroup(
                    currentLat = "${location?.latitude}",
                    currentLon = "${location?.longitude}",
                    page = pageIndex,
                    limit = homeNormalPageLimit
                ).await()
                pageIndex++
            }
            loadingType = if (loadingXml) LoadingType.LOADING_XML else LoadingType.LOADING_NULL
            requestCode = "sportGroup/nearByGroup"
            isRefreshRequest = isRefresh
        }
    }

    fun checkPermissionList(){
        // explainReasonBeforeRequest shows the reason dialog before the system prompt; denials
        // marked never-ask lead to the settings dialog.
        permissionx?.permissions(permissionList)?.explainReasonBeforeRequest()
            ?.onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "运动需要您同意以下权限才能正常使用", "确定", "取消")
            }
            ?.onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要去应用程序设置当中手动开启权限并设置为始终允许才能正常使用",
                    "去设置",
                    "不用了"
                )
            }?.request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    initLocation()
                } else {
                    toast("您拒绝了如下权限：${deniedList}")
                }
            }
    }
}
