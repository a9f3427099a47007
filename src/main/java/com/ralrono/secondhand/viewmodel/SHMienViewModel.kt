/*
 * Exposes one fixed text string as read-only LiveData, backed by a private mutable holder.
 */
package com.ralrono.secondhand.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import me.hgj.mvvmhelper.base.BaseViewModel

class SHMienViewModel : BaseViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is notifications Fragment"
    }
    val text: LiveData<String> = _text

}
