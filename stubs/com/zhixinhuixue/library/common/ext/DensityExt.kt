// Stand-in for zhixinhuixue's density extensions (a private library): dp to pixels with the display's density.
package com.zhixinhuixue.library.common.ext

import android.content.res.Resources

val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun dp2px(dpValue: Float): Int = (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Float.getDp(): Float = this * Resources.getSystem().displayMetrics.density
