// Stand-in for MvvmHelper's me.hgj.mvvmhelper.core.livedata.IntLiveData: a MutableLiveData<Int> whose value is never null.
package me.hgj.mvvmhelper.core.livedata

import androidx.lifecycle.MutableLiveData

class IntLiveData : MutableLiveData<Int>() {
    override fun getValue(): Int = super.getValue() ?: 0
}
