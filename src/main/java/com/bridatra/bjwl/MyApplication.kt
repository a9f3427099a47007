/*
 * Application entry point. After the base class starts, it stores itself in Ktx.app and checks the
 * process name. Only the main process builds and starts the "app" task project, whose tasks 1 to 4
 * come from AppTaskFactory. Other processes reach an empty hook.
 */
package com.bridatra.bjwl

import com.effective.android.anchors.AnchorsManager
import com.effective.android.anchors.Project
import com.ralrono.sports.AppTaskFactory
import com.ralrono.sports.SportsApplication
import me.hgj.mvvmhelper.base.Ktx
import me.hgj.mvvmhelper.ext.getCurrentProcessName

class MyApplication : SportsApplication()
{
    override fun onCreate() {
        super.onCreate()
        //sdk的初始化
        initSports()
    }
    /**
     * sdk的集中初始化
     */
    private fun initSports() {
        Ktx.app = this
        //判断当前进程是否是主进程
        val processName = getCurrentProcessName()
        //主进程初始化
        if (processName == packageName)
            onMainProcessInit()
        //其他进程初始化
        else if (processName != null)
            // A null process name skips both branches, so only Ktx.app gets set.
            onOtherProcessInit(processName)
    }



    private fun onMainProcessInit() {
        // The four ids given to addAnchor are the same ids added to the project below.
        AnchorsManager.getInstance()
            .debuggable(false)
            //添加锚点
            .addAnchor("1", "3", "2", "4")
            .start(
                Project.Builder("app", AppTaskFactory())
                .add("1")
                .add("2")
                .add("3")
                .add("4")
                .build())
    }

    private fun onOtherProcessInit(processName: String)
    {

    }
}
