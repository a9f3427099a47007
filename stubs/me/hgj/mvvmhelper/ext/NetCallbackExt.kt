// Stand-in for MvvmHelper's me.hgj.mvvmhelper.ext.rxHttpRequest: runs a request block in the ViewModel's scope and reports loading, success, empty and error to the screen.
package me.hgj.mvvmhelper.ext

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.net.LoadingDialogEntity
import me.hgj.mvvmhelper.net.LoadingType
import rxhttp.wrapper.exception.ParseException

class HttpRequestDsl {
    var onRequest: suspend CoroutineScope.() -> Unit = {}
    var loadingMessage: String = "请求网络中..."
    var loadingType: Int = LoadingType.LOADING_NULL
    var requestCode: String = "mmp1"
    var isRefreshRequest: Boolean = false

    fun onRequest(block: suspend CoroutineScope.() -> Unit) {
        onRequest = block
    }
}

/** The code of an empty first page (the parser's answer), shown as the empty state rather than an error. */
const val EMPTY_CODE = "99999"

fun BaseViewModel.rxHttpRequest(requestDslClass: HttpRequestDsl.() -> Unit) {
    val dsl = HttpRequestDsl().apply(requestDslClass)
    fun loading(show: Boolean) {
        if (dsl.loadingType != LoadingType.LOADING_NULL)
            loadingChange.loading.value = LoadingDialogEntity(dsl.loadingType, dsl.loadingMessage, show, dsl.requestCode)
    }
    viewModelScope.launch {
        loading(true)
        try {
            dsl.onRequest(this)
            loading(false)
            if (dsl.loadingType == LoadingType.LOADING_XML) loadingChange.showSuccess.value = true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            loading(false)
            val code = (e as? ParseException)?.errorCode ?: "-1"
            val msg = if (e is ParseException) e.message ?: "" else "网络不给力，请稍候重试！"
            val status = LoadStatusEntity(dsl.requestCode, e, code, msg, dsl.isRefreshRequest, dsl.loadingType)
            if (code == EMPTY_CODE) loadingChange.showEmpty.value = status else loadingChange.showError.value = status
        }
    }
}
