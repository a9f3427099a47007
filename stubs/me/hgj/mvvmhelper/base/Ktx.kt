// Stand-in for MvvmHelper's me.hgj.mvvmhelper.base.Ktx and appContext: the Application the library works with.
package me.hgj.mvvmhelper.base

import android.app.Application

object Ktx {
    private var application: Application? = null

    /** Set by the app; until then the running Application (the library's own provider sets it that early). */
    var app: Application
        get() = application ?: (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Application).also { application = it }
        set(value) { application = value }
}

val appContext: Application get() = Ktx.app
