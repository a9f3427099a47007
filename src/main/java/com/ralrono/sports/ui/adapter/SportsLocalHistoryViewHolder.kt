/*
 * Shows one SportUserRecord as a history row: type name, start time, a state label, distance in
 * kilometres and a cover image. It also has a checkbox that writes the user's selection back into
 * the record. The record from the latest bindTo is kept in sportUserRecord. Each checkbox toggle
 * updates selectState and then calls onItemCbCheckedChangeListener, so the owner can react to the
 * new selection.
 */
package com.ralrono.sports.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlibrary.util.PicUtil
import com.ralrono.sports.R
import com.ralrono.sports.data.response.SportUserRecord
import me.hgj.mvvmhelper.base.appContext

class SportsLocalHistoryViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_sports_history,parent,false)) {
    /**
     * Each lookup uses !!, so a layout without one of these ids throws when the holder is created.
     */
    private val nameView: TextView = itemView.findViewById(R.id.sports_history_item_tv_type)!!
    private val startTimeView: TextView = itemView.findViewById(R.id.sports_history_item_tv_updatatime)!!
    private val stateView: TextView = itemView.findViewById(R.id.sports_history_item_tv_state)!!
    private val distanceView: TextView = itemView.findViewById(R.id.sports_history_item_tv_kil)!!
    private val sportCoverView: ImageView = itemView.findViewById(R.id.sports_history_item_pic)!!
    private val sportsHistoryItemCb: CheckBox = itemView.findViewById(R.id.sports_history_item_cb)!!

    var mListener: OnItemClickListener? = null
    var onItemCbCheckedChangeListener: OnItemCbCheckedChangeListener? = null

    /**
     * 当前绑定的记录
     */
    var sportUserRecord: SportUserRecord? = null

    fun bindTo(sportUserRecord: SportUserRecord?){
        this.sportUserRecord = sportUserRecord
        nameView.text = sportUserRecord?.ruleName

        startTimeView.text = sportUserRecord?.startTime
        // State codes 0 to 4 get a label here; a null record or any other code leaves the label
        // empty.
        var stateLabel = ""
        when(sportUserRecord?.sportState){
            0 -> {
                stateLabel = "正常"
            }
            1 -> {
                stateLabel = "无效"
            }
            2 -> {//审核中
                stateLabel = "申请中"
            }
            3 -> {
                stateLabel = "通过"
            }
            4 ->{
                stateLabel = "拒绝"
            }
        }
        stateView.text = stateLabel
        // 距离以米存储，显示为公里
        distanceView.text = sportUserRecord?.distance?.toDouble()?.div(1000.0)?.toString()
        val imgUrl = sportUserRecord?.sportCover
        PicUtil.loadBannerPic(appContext,imgUrl,sportCoverView)
        // The checkbox is made visible again on every bind, whatever a recycled view showed
        // before.
        sportsHistoryItemCb.visibility = View.VISIBLE
        // The old listener is removed first so that setting isChecked below does not fire it.
        // Otherwise the previous record on this recycled view would get this record's state, and
        // the owner would be notified for no reason.
        sportsHistoryItemCb.setOnCheckedChangeListener(null)
        // Only selectState 1 shows as checked; a null record or any other value shows unchecked.
        sportsHistoryItemCb.isChecked = sportUserRecord?.selectState == 1
        // The lambda captures the record passed to this bind, so a toggle sets that record's
        // selectState to 1 or 0 before the owner is notified.
        sportsHistoryItemCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                sportUserRecord?.selectState = 1
            }else{
                sportUserRecord?.selectState = 0
            }
            onItemCbCheckedChangeListener?.onItemCbCheckedChanged()
        }
    }
}
