// Stand-in for MvvmHelper's me.hgj.mvvmhelper.base.BaseIView: the UI states a screen shows, and how it follows its ViewModel's requests.
package me.hgj.mvvmhelper.base

import android.app.Activity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import java.lang.reflect.ParameterizedType
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.net.LoadingType

interface BaseIView {
    fun showLoadingUi()
    fun showErrorUi(errMessage: String)
    fun showEmptyUi()
    fun showSuccessUi()
    fun onRequestEmpty(loadStatus: LoadStatusEntity)
    fun onRequestError(loadStatus: LoadStatusEntity)
}

/** Dialog loading (types 1, 3) on the activity, page loading (type 2) in the LoadSir frame; empty/error/success to the screen. */
internal fun BaseIView.observeUiChange(owner: LifecycleOwner, activity: () -> Activity?, vm: BaseViewModel) = vm.loadingChange.run {
    loading.observe(owner) {
        when (it.loadingType) {
            LoadingType.LOADING_DIALOG, LoadingType.LOADING_CUSTOM ->
                activity()?.run { if (it.isShow) showLoadingExt(it.loadingMessage) else dismissLoadingExt() }
            LoadingType.LOADING_XML -> if (it.isShow) showLoadingUi()
        }
    }
    showEmpty.observe(owner) { onRequestEmpty(it) }
    showError.observe(owner) {
        if (it.loadingType == LoadingType.LOADING_XML) showErrorUi(it.errorMessage)
        onRequestError(it)
    }
    showSuccess.observe(owner) { showSuccessUi() }
}

/** The screen's ViewModel or binding class: the first matching type argument up its class chain. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typeArgument(base: Class<*>): Class<T> {
    var c: Class<*>? = javaClass
    while (c != null) {
        (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
            if (it is Class<*> && base.isAssignableFrom(it)) return it as Class<T>
        }
        c = c.superclass
    }
    throw IllegalStateException("${javaClass.name} names no ${base.simpleName} type")
}

internal val bindingClass = ViewDataBinding::class.java
