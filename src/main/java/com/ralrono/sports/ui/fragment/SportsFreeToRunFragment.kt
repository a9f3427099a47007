/*
 * Shows one sports tab's target and current progress, and sends the user to start a run, read the
 * tab's rules, or open the run history. newInstance stores the SportsTabInfo as JSON in the
 * arguments. initView parses it back, sets the step bar's maximum and the target label, and then
 * asks the view model for this tab's data. The result arrives through resultNum, which
 * onRequestSuccess observes to fill the bar and the progress label. Both start-running paths pass
 * the same JSON on to ToRunningActivity, gated by the tab name and the stored authentication flag.
 */
package com.ralrono.sports.ui.fragment

import android.os.Bundle
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.example.commonlibrary.util.DataUtil
import com.example.commonlibrary.util.Kits
import com.ralrono.sports.R
import com.ralrono.sports.base.BaseFragment
import com.ralrono.sports.data.response.SportsTabInfo
import com.ralrono.sports.databinding.SportsFragmentFreeToRunBinding
import com.ralrono.sports.ext.getIsAuthentication
import com.ralrono.sports.ext.mmkv
import com.ralrono.sports.ext.sportUserInfo
import com.ralrono.sports.ui.activity.SportsHistoryActivity
import com.ralrono.sports.ui.activity.SportsRegisterActivity
import com.ralrono.sports.ui.activity.ToRunningActivity
import com.ralrono.sports.ui.viewmodel.FreeToRunViewModel

import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.showDialogMessage
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.net.LoadStatusEntity

/**
 *@describe：自由跑 ，碎片
 */
class SportsFreeToRunFragment : BaseFragment<FreeToRunViewModel, SportsFragmentFreeToRunBinding>() {

    companion object {
        /**
         * Creates the fragment with its tab. The key "sports_tab_info" must match the key initView
         * reads, and it is reused when forwarding the tab to ToRunningActivity.
         */
        fun newInstance(sportsTabInfo: SportsTabInfo): SportsFreeToRunFragment =
            SportsFreeToRunFragment().apply {
                val bundle: Bundle = Bundle()
                bundle.putString("sports_tab_info", sportsTabInfo.toJsonStr())
                arguments = bundle
            }
    }

    /**
     * Filled in initView and read by the observer and every click handler. If the argument is
     * absent, Gson returns null for a null string, so this stays null.
     */
    var sportsTabInfo: SportsTabInfo? = null

    override fun initView(savedInstanceState: Bundle?) {
        val sportInfoStr = arguments?.getString("sports_tab_info")
        sportsTabInfo = gson.fromJson(sportInfoStr, SportsTabInfo::class.java)
        if (!Kits.Empty.check(sportsTabInfo)) {
            when {
                // A route tab counts attempts: times sets both the bar maximum and the "目标N次"
                // label. Every other tab uses journey raw for the bar maximum and formatted with
                // DataUtil.formatDistance for the "Km" label. A missing times or journey throws at
                // the !!.
                sportsTabInfo?.name == "路线跑" -> {
                    mDataBind.stepBarCustomView.setMax(sportsTabInfo?.times!!)
                    mDataBind.sportsTargetRange.setText("目标${sportsTabInfo?.times!!}次")
                }
                else -> {
                    val distanceTarget =
                        DataUtil.formatDistance(sportsTabInfo?.journey!!.toFloat())
                    mDataBind.stepBarCustomView.setMax(sportsTabInfo?.journey!!)
                    mDataBind.sportsTargetRange.setText("目标" + distanceTarget + "Km")
                }
            }
            //根据运动 id 获取对应的运动数据
            mViewModel.getFreeToRunData(sportsTabInfo?.id!!)
        }

    }

    override fun onRequestSuccess() {
        // The value goes to setProgress unchanged, so it shares its unit with the maximum set in
        // initView. The when mirrors initView's branch, so the label shows a count for "路线跑" and a
        // formatted distance for every other tab. Each call to this method adds another observer
        // with this fragment as lifecycle owner.
        mViewModel.resultNum.observe(this) {
            mDataBind.stepBarCustomView.setProgress(it)
            when {
                sportsTabInfo?.name == "路线跑" -> {
                    mDataBind.sportsKil.setText("$it" + "次")
                }
                else -> {
                    val distance = DataUtil.formatDistance(it.toFloat())
                    mDataBind.sportsKil.setText(distance + "Km")
                }
            }
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        if (loadStatus.requestCode == "sportUserRecord/sportNum") {
        }
    }

    override fun onBindViewClick() {
        // All three views share one handler, which dispatches on the clicked view's id.
        setOnclickNoRepeat(
            mDataBind.sportsStartRunning,
            mDataBind.sportsRule,
            mDataBind.sportsRecordDetails
        ) {
            when (it.id) {
                //开始跑步
                R.id.sports_start_running -> {
                    // Only the tab named "自由跑" starts without an authentication check. Every other
                    // tab needs mmkv.getIsAuthentication(), or it shows a prompt whose button opens
                    // SportsRegisterActivity.
                    when {
                        //自由跑 不需要认证即可运动
                        sportsTabInfo?.name == "自由跑" -> {
                            // Forwards the same JSON that newInstance wrote, under the same key,
                            // so ToRunningActivity receives the whole tab.
                            val bundle = Bundle()
                            bundle.putString("sports_tab_info", sportsTabInfo.toJsonStr())
                            toStartActivity(
                                ToRunningActivity::class.java,
                                bundle
                            )
                        }
                        else -> {
                            if (mmkv.getIsAuthentication()) {
                                val bundle = Bundle()
                                bundle.putString("sports_tab_info", sportsTabInfo.toJsonStr())
                                toStartActivity(
                                    ToRunningActivity::class.java,
                                    bundle
                                )
                            } else {
                                // Arguments are message, title and button text. The lambda runs
                                // from the dialog's button and opens SportsRegisterActivity.
                                showDialogMessage(
                                    "非认证用户只能进行自由跑",
                                    "认证提示",
                                    "去认证",
                                    {
                                        toStartActivity(SportsRegisterActivity::class.java)
                                    }
                                )
                            }
                        }
                    }
                }
                //规则
                R.id.sports_rule -> {
                    // Read once per click, before the dialog is built. It is used below only to
                    // choose the minimum pace by gender.
                    val userInfo = sportUserInfo
                    // The rule dialog is built only while the fragment has a context. Otherwise
                    // the click does nothing.
                    context?.let { context ->
                        val dialog = MaterialDialog(context).customView(
                            R.layout.dialog_rule_layout,
                            dialogWrapContent = true,
                            noVerticalPadding = true
                        ).show {
                        }
                        // Both views are looked up inside dialog_rule_layout. The !! crashes if
                        // either id is missing from that layout.
                        val view =
                            dialog.getCustomView().findViewById<TextView>(R.id.rule_diaolog_content)!!
                        val toRun =
                            dialog.getCustomView().findViewById<TextView>(R.id.rule_dialog_button_to_run)!!
                        val content = StringBuilder()
                        // Defaults to the men's value, which stays in place when userInfo fails
                        // the emptiness check. Otherwise, gender 1 picks manMinkm and any other
                        // gender value, for example 2, picks womanMinkm.
                        var minKm = sportsTabInfo?.manMinkm
                        if (!Kits.Empty.check(userInfo)) {
                            minKm = when {
                                userInfo != null && userInfo.gender == 1 -> sportsTabInfo?.manMinkm
                                else -> sportsTabInfo?.womanMinkm
                            }
                        }
                        // Both times go through Kits.Date.getMills, then getYmdDot, so the range
                        // shows as dot-separated dates.
                        val startTime = Kits.Date.getYmdDot(Kits.Date.getMills(sportsTabInfo?.startTime))
                        val endTime = Kits.Date.getYmdDot(Kits.Date.getMills(sportsTabInfo?.endTime))
                        // Only the three named tabs add rule lines. A tab with any other name
                        // shows just the time range appended below. "路线跑" omits the single-run
                        // distance, so singleJourney is read only for the other two tabs.
                        when (sportsTabInfo?.name) {
                            "自由跑" -> {
                                // The !! throws if a "自由跑" or "范围跑" tab has no singleJourney.
                                content.append("单次最低里程${DataUtil.formatDistance(sportsTabInfo?.singleJourney!!.toFloat())}公里;\n")
                                content.append("最低配速${minKm}\n")
                            }
                            "范围跑" -> {
                                content.append("请在规定区域内运动\n")
                                content.append("单次最低里程${DataUtil.formatDistance(sportsTabInfo?.singleJourney!!.toFloat())}公里;\n")
                                content.append("最低配速${minKm}\n")
                            }
                            "路线跑" -> {
                                content.append("请沿指定路线运动\n")
                                content.append("最低配速${minKm}\n")
                            }
                        }
                        context.run {
                            // The time range is always the last line, added after whatever the
                            // name-based branch wrote.
                            view.text =
                                content.append("运动时间${startTime}~${endTime}").toString()
                            // The dialog's run button applies the same gate as the main start
                            // button: "自由跑" goes straight through, and any other tab needs the
                            // authentication flag or shows the registration prompt.
                            toRun.setOnClickListener {
                                when {
                                    sportsTabInfo?.name == "自由跑" -> {
                                        val bundle = Bundle()
                                        bundle.putString("sports_tab_info", sportsTabInfo.toJsonStr())
                                        toStartActivity(ToRunningActivity::class.java, bundle)

                                    }
                                    else -> {
                                        if (mmkv.getIsAuthentication()) {
                                            val bundle = Bundle()
                                            bundle.putString(
                                            "sports_tab_info",
                                            sportsTabInfo.toJsonStr()
                                        )
                                            toStartActivity(
                                                ToRunningActivity::class.java,
                                                bundle
                                            )
                                        } else {
                                            showDialogMessage(
                                                "非认证用户只能进行自由跑",
                                                "认证提示",
                                                "去认证",
                                                {
                                                    toStartActivity(SportsRegisterActivity::class.java)
                                                }
                                            )
                                        }
                                    }
                                }
                                // Runs after either branch, so the rule dialog closes whether the
                                // user starts a run or is shown the authentication prompt.
                                dialog.dismiss()
                            }
                        }
                    }
                }
                //跑步记录
                R.id.sports_record_details -> {
                    val bundle = Bundle()
                    // Only sportType is passed to the history screen, as an Int under
                    // "running_type". The !! throws if the tab lacks it.
                    bundle.putInt("running_type", sportsTabInfo?.sportType!!)
                    toStartActivity(SportsHistoryActivity::class.java, bundle)
                }
            }
        }
    }
}
