/*
 * Compares the touch's down and up x positions and reports whether the drag reached 80% of the
 * view's width. After a success, nothing more is reported until reset().
 */
package com.ralrono.sports.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/** Slide-to-unlock bar: a drag over most of its width reports true, a shorter one false. */
class SlideUnlockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var onUnLock: ((Boolean) -> Unit)? = null
    private var startX = 0f
    private var unlocked = false

    fun setOnUnLockListener(listener: (Boolean) -> Unit) { onUnLock = listener }

    fun reset() { unlocked = false }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> startX = event.x
            MotionEvent.ACTION_UP -> if (!unlocked) {
                // With a 500 px width the drag must go at least 400 px to the right, and a
                // leftward drag is negative and fails. A failure leaves unlocked false, so the
                // next try still reports.
                unlocked = event.x - startX >= width * 0.8f
                onUnLock?.invoke(unlocked)
            }
        }
        return true
    }
}
