// Stand-in for MvvmHelper's me.hgj.mvvmhelper.core.databinding.{StringObservableField, IntObservableField}: ObservableFields whose get() is never null.
package me.hgj.mvvmhelper.core.databinding

import androidx.databinding.ObservableField

open class StringObservableField(value: String = "") : ObservableField<String>(value) {
    override fun get(): String = super.get() ?: ""
}

open class IntObservableField(value: Int = 0) : ObservableField<Int>(value) {
    override fun get(): Int = super.get() ?: 0
}
