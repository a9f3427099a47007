// Stand-in for MvvmHelper's me.hgj.mvvmhelper.ext common extensions: toast, navigation, resources, JSON, clicks, text, keyboard, log, process name.
package me.hgj.mvvmhelper.ext

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import me.hgj.mvvmhelper.base.appContext

val gson: Gson by lazy { Gson() }

@JvmName("anyToJsonStr")
fun Any?.toJsonStr(): String = gson.toJson(this)

fun toJsonStr(any: Any?): String = gson.toJson(any)

fun toast(content: String) = Toast.makeText(appContext, content, Toast.LENGTH_SHORT).show()

@JvmName("stringToast")
fun String.toast() = toast(this)

fun toStartActivity(clz: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(appContext, clz).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (bundle != null) intent.putExtras(bundle)
    appContext.startActivity(intent)
}

@JvmName("classToStartActivity")
fun Class<*>.toStartActivity(bundle: Bundle? = null) = toStartActivity(this, bundle)

fun getColorExt(id: Int): Int = ContextCompat.getColor(appContext, id)

@JvmName("intGetColorExt")
fun Int.getColorExt(): Int = getColorExt(this)

val Int.colorExt: Int @JvmName("intColorExt") get() = getColorExt(this)

fun getStringExt(id: Int): String = appContext.getString(id)

@JvmName("intGetStringExt")
fun Int.getStringExt(): String = getStringExt(this)

fun getDrawableExt(id: Int): Drawable? = ContextCompat.getDrawable(appContext, id)

private var lastClick = 0L

/** One listener for several views; a second click within [interval] ms of the last is dropped. */
fun setOnclickNoRepeat(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) {
    views.forEach {
        it?.setOnClickListener { v ->
            val now = System.currentTimeMillis()
            if (now - lastClick >= interval) {
                lastClick = now
                onClick(v)
            }
        }
    }
}

@JvmName("arraySetOnclickNoRepeat")
fun Array<out View?>.setOnclickNoRepeat(interval: Long = 500, onClick: (View) -> Unit) =
    setOnclickNoRepeat(*this, interval = interval, onClick = onClick)

fun TextView.afterTextChange(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = afterTextChanged(s.toString())
    })
}

val TextView.textString: String get() = text.toString()

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

fun Activity.hideOffKeyboard() {
    (currentFocus ?: window.decorView).hideKeyboard()
}

fun logE(message: String, tag: String = "MvvmHelper") {
    Log.e(tag, message)
}

fun getCurrentProcessName(): String? {
    val pid = Process.myPid()
    val am = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
}
