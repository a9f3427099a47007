/*
 * Defines startup tasks for an anchors Project graph. The factory's creator maps task name "1" to
 * InitNetWork and "2" to InitComm. InitNetWork gives RxHttp an OkHttpClient with HeadInterceptor
 * followed by ServerSetting's interceptor, and InitComm calls the init() extension on the
 * LibBaseApplication instance. Any other name gets a task whose run does nothing, so the graph can
 * name extra nodes without failing.
 */
package com.ralrono.sports

import com.effective.android.anchors.Project
import com.effective.android.anchors.Task

import com.example.commonlibrary.base.LibBaseApplication
import com.example.commonlibrary.net.ServerSetting
import com.ralrono.secondhand.ext.init
import com.ralrono.sports.api.HeadInterceptor
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins

/**
 * 启动任务：1 网络（RxHttp），2 界面状态（LoadSir），3、4 为锚点占位
 */
class AppTaskFactory : Project.TaskFactory(object : Project.TaskCreator {
    /**
     * The task ids are matched as strings, so a graph must use exactly "1" and "2" for the real
     * work to run.
     */
    override fun createTask(taskName: String): Task = when (taskName) {
        InitNetWork.TASK_ID -> InitNetWork()
        InitComm.TASK_ID -> InitComm()
        else -> object : Task(taskName, false) {
            override fun run(name: String) {}
        }
    }
})

/**
 * RxHttp 使用的 OkHttpClient：带上用户令牌的请求头
 */
class InitNetWork : Task(TASK_ID, false) {
    companion object {
        const val TASK_ID = "1"
    }

    // OkHttp runs application interceptors in the order they are added, so ServerSetting's
    // interceptor sees the request after HeadInterceptor has changed it.
    override fun run(name: String) {
        RxHttpPlugins.init(
            OkHttpClient.Builder()
                .addInterceptor(HeadInterceptor())
                .addInterceptor(ServerSetting.interceptor())
                .build()
        )
    }
}

/**
 * 加载中、空数据、错误页面的注册
 */
class InitComm : Task(TASK_ID, false) {
    companion object {
        const val TASK_ID = "2"
    }

    override fun run(name: String) {
        LibBaseApplication.getApplication().init()
    }
}
