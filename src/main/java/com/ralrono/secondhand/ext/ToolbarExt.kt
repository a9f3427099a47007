/*
 * Registers LoadSir's app-wide page states: error, empty, loading and SportEmptyCallback, with
 * SuccessCallback, the wrapped content itself, as the default state.
 */
package com.ralrono.secondhand.ext

import com.example.commonlibrary.base.LibBaseApplication
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.ralrono.sports.widget.SportEmptyCallback
import me.hgj.mvvmhelper.widget.state.BaseEmptyCallback
import me.hgj.mvvmhelper.widget.state.BaseErrorCallback
import me.hgj.mvvmhelper.widget.state.BaseLoadingCallback

/**
 * commit() installs this builder as LoadSir's global default, so this needs to run before any
 * screen wraps a view with LoadSir.
 */
fun LibBaseApplication.init() {
    //初始化界面管理类
    LoadSir.beginBuilder()
        .addCallback(BaseErrorCallback())//加载错误页面
        .addCallback(BaseEmptyCallback()) //空数据页面
        .addCallback(BaseLoadingCallback())//加载中页面
        .addCallback(SportEmptyCallback())
        .setDefaultCallback(SuccessCallback::class.java)
        .commit()
}
