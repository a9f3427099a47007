/*
 * Shows one finished sports record. It reads a record id and a local flag from the launching
 * intent and asks the view model for local or remote detail. When the record arrives, its trace is
 * drawn as a textured polyline with a marker animated along it, and the detail views are filled.
 * For non-local records with a school id of at least five characters, setDetailData colors the
 * state and requests rule data. That rule info builds a dialog listing each rule as met or unmet,
 * and for route runs it also places numbered point markers that are checked against the trace. The
 * appeal icon opens that dialog, whose button starts the appeal screen.
 */
package com.ralrono.sports.ui.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.utils.overlay.SmoothMoveMarker
import com.example.commonlibrary.util.DataUtil
import com.example.commonlibrary.util.Kits
import com.example.commonlibrary.util.LogUtil
import com.google.gson.reflect.TypeToken
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseActivity
import com.ralrono.sports.data.response.iconArray
import com.ralrono.sports.data.response.iconTagArray
import com.ralrono.sports.data.response.RulStateResult
import com.ralrono.sports.data.response.SportUserRecord
import com.ralrono.sports.data.response.TracesListBean
import com.ralrono.sports.databinding.SportsActivityHistoryDetailBinding
import com.ralrono.sports.ext.initBack
import com.ralrono.sports.ext.checkSpeedTrue
import com.ralrono.sports.ext.sportUserInfo
import com.ralrono.sports.ui.adapter.SportsRuleStrAdapter
import com.ralrono.sports.ui.viewmodel.SportHistoryDetailViewModel
import com.ralrono.sports.utils.SportTagUtils

import io.reactivex.Observable

import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.net.LoadStatusEntity

class SportsHistoryDetailActivity :
    BaseActivity<SportHistoryDetailViewModel, SportsActivityHistoryDetailBinding>() {


    /**
     * Taken from the map view once in initMap; all drawing goes through it with safe calls, so
     * nothing is drawn while it is null.
     */
    var aMap: AMap? = null
    /**
     * Created for each path in initMoveMarker; stopped and destroyed in onDestroy.
     */
    var moveMarker: SmoothMoveMarker? = null
    /**
     * Built only when rule info arrives, so until then showRuleMessageDialog does nothing.
     */
    var ruleDialog: MaterialDialog? = null
    /**
     * Parsed trace points; checkMarkerOptions reads them later, which works because rule data is
     * only requested after the record observer has set this list.
     */
    var tracesListBeans: List<TracesListBean>? = null
    var latList: MutableList<LatLng> = ArrayList()
    /**
     * Read from the "is_local" extra; it stays null when the intent has no extras. Local records
     * skip the state display and the rule request.
     */
    private var isLocal: Boolean? = false
    var runningId: String = ""
    /**
     * Parallel to markers by index: 0 means the point was not reached, 1 means it was.
     */
    var markerOptionsResult: MutableList<Int> = ArrayList()
    /**
     * Filled in initMarkerOptions; a marker's position in this list is its index in
     * markerOptionsResult.
     */
    private val markers = mutableListOf<Marker>()


    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("运动详情") { finish() }
        // The map view must receive onCreate before initMap reads its map.
        mDataBind.sportHistoryMapView.onCreate(savedInstanceState)
        initMap()
        isLocal = intent.extras?.getBoolean("is_local")
        // If the extra is missing, Kotlin's toString on null yields the text "null", which is then
        // used as the id.
        runningId = intent.extras?.getString("id").toString()
        if (isLocal == true) {
            mViewModel.getHistoryLocalDetail(runningId)
        } else {
            mViewModel.getHistoryDetail(runningId)
        }
    }

    override fun onRequestSuccess() {
        //请求成功
        mViewModel.sportUserRecord.observe(this) {
            // The traces field holds JSON text that is parsed into the point list before the path
            // and the detail views are built.
            tracesListBeans = gson.fromJson(
                it.traces,
                object : TypeToken<List<TracesListBean>>() {}.type
            )
            getPath(tracesListBeans!!)
            setDetailData(it)
        }
        mViewModel.sportsTabInfo.observe(this) {
            ruleDialog = MaterialDialog(this@SportsHistoryDetailActivity)
            ruleDialog?.customView(
                viewRes = R.layout.dialog_rule_list_layout,
                noVerticalPadding = true,
                dialogWrapContent = true,
            )?.cancelOnTouchOutside(false)

            val ruleDiaologTitle: TextView =
                ruleDialog?.getCustomView()!!.findViewById(R.id.rule_diaolog_title)!!
            val ruleDiaologContent: RecyclerView =
                ruleDialog?.getCustomView()!!.findViewById(R.id.rule_diaolog_content)!!
            val ruleDiaologBtn: TextView =
                ruleDialog?.getCustomView()!!.findViewById(R.id.rule_dialog_button_to_run)!!
            ruleDiaologBtn.text = "我要申诉"
            ruleDiaologTitle.text = "运动有效性"
            // The pace threshold defaults to the man value. It switches to the woman value only
            // when user info is present and gender is not 1.
            var runSpeed = it.manMinkm
            if (!Kits.Empty.check(sportUserInfo)) {
                if (sportUserInfo?.gender == 1) {
                    runSpeed = it.manMinkm
                } else {
                    runSpeed = it.womanMinkm
                }
            }
            val adapter = SportsRuleStrAdapter(arrayListOf())
            ruleDiaologContent.vertical()
            ruleDiaologContent.adapter = adapter
            val ruleList = arrayListOf<RulStateResult>()
            val speedRule = RulStateResult()
            speedRule.rulString = "平均配速${runSpeed}"
            // Marked 1 when checkSpeedTrue accepts the record's minkm against the threshold; the
            // comparison itself lives in that helper.
            if (checkSpeedTrue(mViewModel.sportUserRecord?.value?.minkm!!, runSpeed!!)) {
                speedRule.stateTypeStr = 1
            } else {
                speedRule.stateTypeStr = 0
            }

            // The rule name selects the rows. Any other name adds no rows, not even the pace row.
            when (it.name) {
                // 自由跑
                "自由跑" -> {
                    val mileageRule = RulStateResult()
                    var mileageState = 0
                    // If reading or converting the distance throws, for example when it is null,
                    // the exception is swallowed and the row stays unmet. Example: distance 3000
                    // and singleJourney 2000 gives state 1, while 1500 against 2000 gives 0.
                    try {
                        val distance = mViewModel.sportUserRecord?.value?.distance?.toInt()
                        val minDistance = it.singleJourney
                        if (distance!! >= minDistance) {
                            mileageState = 1
                        }
                    } catch (e: java.lang.Exception) {
                    }
                    mileageRule.rulString = "单次最低里程${
                        DataUtil.formatDistance(
                            it.singleJourney.toFloat()
                        )
                    }公里;"
                    mileageRule.stateTypeStr = mileageState

                    ruleList.add(mileageRule)
                    ruleList.add(speedRule)
                }

                //范围跑
                "范围跑" -> {
                    // Same check as the free-run branch, with the same swallowed failures.
                    val mileageRule = RulStateResult()
                    var mileageState = 0
                    try {
                        val distance = mViewModel.sportUserRecord?.value?.distance?.toInt()
                        val minDistance = it.singleJourney
                        if (distance!! >= minDistance) {
                            mileageState = 1
                        }
                    } catch (e: java.lang.Exception) {
                    }
                    mileageRule.rulString = "单次最低里程${
                        DataUtil.formatDistance(
                            it.singleJourney.toFloat()
                        )
                    }公里;"
                    mileageRule.stateTypeStr = mileageState

                    ruleList.add(mileageRule)
                    ruleList.add(speedRule)
                }


                //路线跑
                "路线跑" -> {
                    // Markers are placed and checked first, so markerOptionsResult is filled
                    // before the point rows are built.
                    initMarkerOptions(it.point)


                    ruleList.add(speedRule)
                    // Point rows are numbered from 1 in marker order and follow the pace row.
                    markerOptionsResult.forEachIndexed { index, reachState ->
                        val pointRule = RulStateResult()
                        if (reachState == 1) {
                            pointRule.rulString = "您已到达指定的第${index + 1}个位置"
                            pointRule.stateTypeStr = 1
                        } else {
                            pointRule.rulString = "您未到达指定的第${index + 1}个位置"
                            pointRule.stateTypeStr = 0
                        }
                        ruleList.add(pointRule)
                    }

                }
            }
            adapter.setNewInstance(ruleList)
            // Passes the record, rule, school and user ids to the appeal screen, then closes the
            // dialog. The !! calls throw if the record is not loaded.
            ruleDiaologBtn.setOnClickListener {
                val data = Bundle()
                data.putString("id", runningId)
                data.putString("rule_id", mViewModel.sportUserRecord.value!!.ruleId)
                data.putString("school_id", mViewModel.sportUserRecord.value!!.schoolId)
                data.putString("user_id", mViewModel.sportUserRecord.value!!.userId)
                toStartActivity(SportAppealActivity::class.java, data)
                ruleDialog?.dismiss()
            }
        }
    }

    /**
     * 初始化路线跑的marker
     */
    private fun initMarkerOptions(point: String) {
        // point is a JSON list of "longitude,latitude" strings. For example, "116.4,39.9" becomes
        // LatLng(39.9, 116.4).
        if (!Kits.Empty.check(point)) {
            val markerPoints: MutableList<String> =
                gson.fromJson(point, object : TypeToken<List<String>>() {}.type)
            var i = 0
            for (markerPoint in markerPoints) {
                val options: MarkerOptions = MarkerOptions()
                val latlan: List<String> = markerPoint.split(",")

                LogUtil.e("sss", latlan.toString())
                options.position(
                    LatLng(
                        latlan[1].toDouble(),
                        latlan[0].toDouble()
                    )
                )
                // Markers 0 to 8 get their own icon, and any later marker reuses index 8; for
                // example, i = 12 uses iconArray[8].
                val iconI = if (i >= 9) 8 else i
                options.icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            iconArray[iconI]
                        )
                    )
                )
                val addedMarker = aMap?.addMarker(options)
                // Throws if the map is null. Each marker starts as not reached.
                this.markers.add(addedMarker!!)
                markerOptionsResult.add(0)
                i += 1
            }
            // Runs only after every marker is added, so the index lookups inside it are valid.
            checkMarkerOptions()
        }
    }

    /**
     * 验证marker是否点过 默认没有点过
     */
    private fun checkMarkerOptions() {
        // For each trace point, every marker closer than DISTANCE_TO_MARKER meters is marked
        // reached and gets the tagged icon, using the same clamp as before. The Observable runs
        // synchronously here, and marking a marker twice has no further effect.
        if (!Kits.Empty.check(tracesListBeans)) {
            tracesListBeans!!.forEach {
                val latLng = LatLng(it.latitude, it.longitude)
                Observable.fromIterable(markers).filter { marker ->
                    AMapUtils.calculateLineDistance(latLng, marker.position) < SportTagUtils.DISTANCE_TO_MARKER
                }.subscribe { marker ->
                    val markerPoint = markers.indexOf(marker)
                    markerOptionsResult[markerPoint] = 1
                    marker?.setIcon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                resources,
                                iconTagArray[if (markerPoint >= 9) 8 else markerPoint]
                            )
                        )
                    )
                }
            }
        }
    }


    /***
     * 设置详情数据及状态颜色
     */
    private fun setDetailData(bean: SportUserRecord?) {

        // Distance is divided by 1000 for kilometers, so 2500 is shown as 2.5. The !! throws if
        // the bean or its distance is null.
        val mileageNumber: Double? =
            bean?.distance?.toDouble()?.div(1000)
        val mileage = mileageNumber!!
        mDataBind.sportDetailTvType.text = bean?.ruleName
        mDataBind.sportsDetailTvSportmile.text =
            "${mileage}公里"
        mDataBind.sportsDetailTvCreattime.text =
            bean?.startTime
        // totalTime is divided by 60 and shown with the minute unit.
        mDataBind.sportsDetailTvPasstime.text =
            "${bean?.totalTime?.div(60)}分"
        mDataBind.sportsDetailTvSpeed.text =
            bean?.minkm
        var colorState = ""
        var textColor = getColorExt(R.color.sports_color_theme)
        // The state is hidden for an empty or short school id, or for local records. No rule
        // request is made in that case, so the rule dialog is never built.
        if (Kits.Empty.check(bean!!.schoolId) || (bean.schoolId.length < 5) || (isLocal == true)) {
            mDataBind.sportsDetailTvState.visibility = View.GONE
        } else {
            mDataBind.sportsDetailTvState.visibility = View.VISIBLE
            // States 1 and 4 use the red color and show the appeal icon, while 0, 2 and 3 keep the
            // theme color and hide it. Any other value leaves the text empty and the icon
            // visibility unchanged.
            when (bean.sportState) {
                0 -> {
                    mDataBind.sportHistoryIvAppeal.visibility = View.GONE
                    colorState = "有效"
                }
                1 -> {
                    textColor = getColorExt(R.color.sports_color_ff284a)
                    mDataBind.sportHistoryIvAppeal.visibility = View.VISIBLE
                    colorState = "无效"
                }
                2 -> {
                    mDataBind.sportHistoryIvAppeal.visibility = View.GONE
                    colorState = "申请中"
                }
                3 -> {
                    mDataBind.sportHistoryIvAppeal.visibility = View.GONE
                    colorState = "审核通过-有效"
                }
                4 -> {
                    textColor = getColorExt(R.color.sports_color_ff284a)
                    mDataBind.sportHistoryIvAppeal.visibility = View.VISIBLE
                    colorState = "审核拒绝-无效"
                }

            }
            mDataBind.sportsDetailTvState.text = colorState
            mDataBind.sportsDetailTvState.setTextColor(textColor)
            // The response feeds the sportsTabInfo observer, which builds the rule dialog.
            mViewModel.getRuleData(bean.ruleId)
        }
    }


    /**
     * Rebuilds the coordinate list from scratch, then draws the path and starts the animation.
     */
    fun getPath(beans: List<TracesListBean>) {
        latList.clear()
        for (bean in beans) {
            latList.add(LatLng(bean.latitude, bean.longitude))
        }
        initMoveMarker()
    }

    private fun initMoveMarker() {
        addPolylineInPlayGround()
        // The camera fits a box around every trace point with 100 pixels of padding.
        val builder: LatLngBounds.Builder = LatLngBounds.Builder()
        for (l in latList) {
            builder.include(l)
        }
        val bounds: LatLngBounds = builder.build()
        aMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))

        // The walker icon moves along the same points as the polyline over a total duration of 40.
        moveMarker = SmoothMoveMarker(aMap)
        moveMarker?.setDescriptor(
            BitmapDescriptorFactory.fromResource(R.drawable.sport_walk)
        )
        moveMarker?.setPoints(latList)
        moveMarker?.setTotalDuration(40)
        moveMarker?.startSmoothMove()
    }


    /**
     * Draws the trace with a custom texture, a gradient and a width of 18.
     */
    private fun addPolylineInPlayGround() {
        aMap?.addPolyline(
            PolylineOptions().setCustomTexture(
                BitmapDescriptorFactory.fromResource(
                    R.drawable.custtexture
                )
            ).addAll(latList).useGradient(true)
                .width(18f)
        )
    }

    /**
     * Fetches the map only once, so later calls keep the same instance.
     */
    private fun initMap() {
        if (aMap == null) {
            aMap = mDataBind.sportHistoryMapView.map
        }
    }

    override fun onResume() {
        super.onResume()
        // The map view must receive each lifecycle call from the activity.
        mDataBind.sportHistoryMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDataBind.sportHistoryMapView.onPause()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mDataBind.sportHistoryMapView.onSaveInstanceState(outState)

    }

    override fun onDestroy() {
        super.onDestroy()
        // The move is stopped before the marker is destroyed, and the map view is destroyed last.
        moveMarker?.stopMove()
        moveMarker?.destroy()
        moveMarker = null
        mDataBind.sportHistoryMapView.onDestroy()
    }

    override fun onBindViewClick() {
        // Clicks are filtered by setOnclickNoRepeat; the appeal icon only shows the prepared
        // dialog.
        setOnclickNoRepeat(mDataBind.sportHistoryIvAppeal) {
            when (it.id) {
                R.id.sport_history_iv_appeal -> {
                    showRuleMessageDialog()
                }
            }
        }
    }

    //显示申诉弹窗
    private fun showRuleMessageDialog() {
        ruleDialog?.show()
    }

    /**
     * Request errors are not handled here.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
    }

}
