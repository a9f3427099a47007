// Stand-in for MvvmHelper's me.hgj.mvvmhelper.ext dialog extensions: message dialog, loading dialog.
package me.hgj.mvvmhelper.ext

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

fun Activity.showDialogMessage(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {}
) {
    if (isFinishing) return
    AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
        .setPositiveButton(positiveButtonText) { _, _ -> positiveAction() }
        .apply { if (negativeButtonText.isNotEmpty()) setNegativeButton(negativeButtonText) { _, _ -> negativeAction() } }
        .show()
}

fun Fragment.showDialogMessage(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {}
) {
    activity?.showDialogMessage(message, title, positiveButtonText, positiveAction, negativeButtonText, negativeAction)
}

private var loadingDialog: Dialog? = null

fun Activity.showLoadingExt(message: String = "请求网络中...") {
    if (isFinishing) return
    if (loadingDialog?.isShowing != true) {
        loadingDialog = AlertDialog.Builder(this).setMessage(message).setCancelable(true).create()
            .apply { setCanceledOnTouchOutside(false) }
    }
    (loadingDialog as AlertDialog).setMessage(message)
    loadingDialog!!.show()
}

fun Fragment.showLoadingExt(message: String = "请求网络中...") {
    activity?.showLoadingExt(message)
}

fun Activity.dismissLoadingExt() {
    loadingDialog?.dismiss()
    loadingDialog = null
}

fun Fragment.dismissLoadingExt() {
    loadingDialog?.dismiss()
    loadingDialog = null
}
