/*
 * Makes the Application its own ViewModelStoreOwner. appViewModelStore is held for as long as this
 * Application object exists, so view models taken from appViewModelProvider outlive any single
 * activity. The provider is built on first use with an AndroidViewModelFactory for this
 * application, and eventViewModel reads EventViewModel from it.
 */
package com.ralrono.sports

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.example.commonlibrary.base.LibBaseApplication

/**
 * 运动模块的 Application：在 LibBaseApplication 之上提供应用级的 ViewModel 仓库
 */
open class SportsApplication : LibBaseApplication(), ViewModelStoreOwner {

    private val appViewModelStore = ViewModelStore()

    val appViewModelProvider: ViewModelProvider by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
    }

    /**
     * Returns the same store every time, so repeated provider lookups of one class give back the
     * one shared instance.
     */
    override fun getViewModelStore(): ViewModelStore = appViewModelStore
}
