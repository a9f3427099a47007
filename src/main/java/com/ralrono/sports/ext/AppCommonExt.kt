/*
 * Extensions shared across screens: they set up a CustomToolBar title and back action and show
 * list dialogs as lifecycle-bound bottom sheets. They also read the stored user, fetch
 * application-scoped view models, compare pace strings and URL-encode or decode text.
 * sportUserInfo reads mmkv on every access, and getAppViewModel needs the application to be a
 * SportsApplication.
 */
package com.ralrono.sports.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.example.commonlibrary.util.Kits
import com.example.commonlibrary.util.LogUtil
import com.ralrono.sports.R
import com.ralrono.sports.SportsApplication
import com.ralrono.sports.data.response.SportUserInfo
import com.ralrono.sports.widget.CustomToolBar
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.gson
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Description: <自定义一些拓展方法><br>
 */

fun CustomToolBar.initBack(
    titleStr: String = "标题",
    backImg: Int = R.drawable.ic_sports_back,
    onBack: CustomToolBar.() -> Unit
) = this.apply {
    setCenterTitle(titleStr)
    baseToolBar.setNavigationIcon(backImg)
    // The click runs onBack with the toolbar as receiver, and apply returns the toolbar so calls
    // can be chained.
    baseToolBar.setNavigationOnClickListener {
        this.onBack()
    }
}

fun CustomToolBar.initBackHasRightTitle(
    titleStr: String = "",
    rightTitleStr: String = "",
    backImg: Int = R.drawable.ic_sports_back,
    onBack: CustomToolBar.() -> Unit
) = this.apply {
    setCenterTitle(titleStr)
    setRightTitle(rightTitleStr)
    baseToolBar.setNavigationIcon(backImg)
    baseToolBar.setNavigationOnClickListener {
        this.onBack()
    }
}

/**
 * The sheet wraps its content, and lifecycleOwner dismisses the dialog when the activity is
 * destroyed. listener receives the dialog plus the index and text of the chosen item.
 */
fun FragmentActivity.showBottomListDialog(
    items: List<String>,
    listener: ((MaterialDialog, Int, CharSequence) -> Unit)?
) = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
    .listItems(items = items, selection = listener)
    .lifecycleOwner(this)
    .show()

/**
 * activity!! throws if the fragment is not attached, so call this only while it is attached. The
 * dialog is bound to the fragment's lifecycle rather than the activity's.
 */
fun Fragment.showBottomListDialog(
    items: List<String>,
    title: String = "",
    listener: ((MaterialDialog, Int, CharSequence) -> Unit)?
) = MaterialDialog(activity!!, BottomSheet(LayoutMode.WRAP_CONTENT))
    .cornerRadius(16f)
    .listItems(items = items, selection = listener)
    .lifecycleOwner(this)
    .title(text = title)
    .show()


/**
 * 获取SportUserInfo
 */
val sportUserInfo: SportUserInfo? get() {
    val userInfoStr = mmkv.getUserJsonString()
    // The JSON is parsed again on every read, so values newly saved to mmkv show up at once. An
    // empty stored string gives null.
    return if (Kits.Empty.check(userInfoStr)) null else gson.fromJson(
        userInfoStr,
        SportUserInfo::class.java
    )
}

/**
 * Uses the application's provider, so every screen that asks for the same VM class shares one
 * instance. Any other Application type throws NullPointerException.
 */
inline fun <reified VM : BaseViewModel> AppCompatActivity.getAppViewModel() = appContext.run {
    if (this is SportsApplication) {
        appViewModelProvider[VM::class.java]
    } else {
        throw NullPointerException("Application没有继承BaseApplication类，暂时无法使用getAppViewModel该方法")
    }
}
inline fun <reified VM : BaseViewModel> Fragment.getAppViewModel() = appContext.run {
    if (this is SportsApplication) {
        appViewModelProvider[VM::class.java]
    } else {
        throw NullPointerException("你Application没有继承BaseApplication类，暂时无法使用getAppViewModel该方法")
    }
}

/**
 * 校验速度是否符合规则
 * @param speed 传入速度
 * @param rulSpeed 传入规则
 * @return true 符合 false 不符合
 */
fun checkSpeedTrue(speed: String, rulSpeed: String): Boolean {
    try {
        LogUtil.e("速度比较1", "速度${speed}规则${rulSpeed}")
        val doubleSpeed = getDotSpeed(speed)
        val doubleRulSpeed = getDotSpeed(rulSpeed)
        LogUtil.e("速度比较2", "速度${doubleSpeed}规则${doubleRulSpeed}")
        // True only when the speed is nonzero and not above the rule. For example, 5'30" against
        // 6'00" compares 5.30 with 6.00 and passes. Any parse error falls through to false.
        return doubleSpeed != 0.0 && doubleRulSpeed >= doubleSpeed
    } catch (e: Exception) {

    }
    return false
}

private fun getDotSpeed(speed: String): Double {
    var dotSpeed = speed
    if (speed.contains("″")) {
        dotSpeed = speed.replace("″", "")
    }
    if (dotSpeed.contains("\"")) {
        dotSpeed = dotSpeed.replace("\"", "")
    }
    if (dotSpeed.contains("'")) {
        dotSpeed = dotSpeed.replace("'", ".")
    }
    if (dotSpeed.contains("′")) {
        dotSpeed = dotSpeed.replace("′", ".")
    }
    LogUtil.e("速度比较3", "速度$dotSpeed")
    return dotSpeed.toDouble()
}

/**
 * Url解码
 */
fun String?.toDecodeExt(needDecode: Boolean = false): String {
    // When needDecode is false the receiver comes back unchanged, and !! throws if it is null.
    // When decoding, %XX sequences are read as UTF-8 and + becomes a space.
    return if (needDecode) {
        URLDecoder.decode(this, "UTF-8")
    } else {
        this!!
    }
}

/**
 * Url编码
 */
fun String?.toEncodeExt(needEncode: Boolean = false): String {
    // The reverse of toDecodeExt: spaces become +, so "a b" encodes to a+b.
    return if (needEncode) {
        URLEncoder.encode(this, "UTF-8")
    } else {
        this!!
    }
}
