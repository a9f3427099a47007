/*
 * A FrameLayout that stacks a full-width Toolbar and three overlay views in the order they are
 * added, so the titles and the icon draw above the Toolbar. Callers set text, drawables and click
 * listeners on the overlays, and reach the Toolbar itself through baseToolBar.
 */
package com.ralrono.sports.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/** Title bar of the sports screens: a Toolbar with a centred title, a right title and a right icon. */
class CustomToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Public so that screens can configure the underlying Toolbar directly.
     */
    val baseToolBar = Toolbar(context)
    private val centerTitle = TextView(context)
    private val rightTitle = TextView(context)
    private val rightIv = ImageView(context)

    init {
        addView(baseToolBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(centerTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The right title and the right icon share the same end and centre-vertical gravity, so
        // they overlap, and the icon, added last, draws on top of the title.
        addView(rightTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        addView(rightIv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setCenterTitle(title: CharSequence?) { centerTitle.text = title }

    fun setRightTitle(title: CharSequence?) { rightTitle.text = title }

    /**
     * The drawables sit at their intrinsic sizes around the centre text, and a null side shows
     * nothing.
     */
    fun setCenterDrawable(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) =
        centerTitle.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)

    fun setRightTitleClickListener(listener: OnClickListener) = rightTitle.setOnClickListener(listener)

    /** The right icon shows (a "more" mark) only on the screens that give it a listener. */
    fun setRightIvClickListener(listener: OnClickListener) {
        rightIv.setImageResource(com.ralrono.sports.R.drawable.layout_sports_more)
        rightIv.contentDescription = "更多"
        // A second call sets the same image and description again and replaces the listener.
        rightIv.setOnClickListener(listener)
    }

    fun setCenterClickListener(listener: OnClickListener) = centerTitle.setOnClickListener(listener)
}
