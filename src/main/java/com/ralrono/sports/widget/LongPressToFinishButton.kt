/*
 * A full-size image in a FrameLayout that runs the finish listener once a press has lasted
 * holdMillis. A down event schedules the listener on the view's handler, and an up or cancel
 * removes it, so releasing early drops it.
 */
package com.ralrono.sports.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView

/** Stop button that finishes only after being held for [holdMillis]; a shorter press does nothing. */
class LongPressToFinishButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val iv = ImageView(context)
    private var onFinish: (() -> Unit)? = null
    /**
     * The listener is read when the delay ends, so one set mid-press is still used.
     */
    private val finish = Runnable { onFinish?.invoke() }
    var holdMillis = 1500L

    init {
        addView(iv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setLongPressButtonIv(drawable: Drawable?) = iv.setImageDrawable(drawable)

    fun setOnFinishListener(listener: () -> Unit) { onFinish = listener }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled button returns false, leaving the touch to other views and scheduling
        // nothing.
        if (!isEnabled) return false
        when (event.action) {
            // With the default delay, a press released at 1200 ms is cancelled, while a press held
            // for 1500 ms finishes before the finger lifts.
            MotionEvent.ACTION_DOWN -> postDelayed(finish, holdMillis)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> removeCallbacks(finish)
        }
        return true
    }
}
