/*
 * Draws a square ring of short radial ticks on a transparent background, showing progress against
 * max. setMax and setProgress store their value and invalidate, and onSizeChanged records the size
 * that onDraw uses as its rotation center. onDraw rotates the canvas every 4 degrees and draws
 * each tick with circlePaint, then overdraws the ticks past the progress angle with circlePaint2.
 * initPaint runs in every constructor because onDraw dereferences both paints with !!.
 */
package com.ralrono.sports.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zhixinhuixue.library.common.ext.getDp

/**
 * name: StepBarCustomView
 * desc:得分环
 */
class StepBarCustomView : View {

    var realHeight = 0
    var realWith = 0

    /**
     * Kept as Float so that progress * 360 / max is computed in floating point before it is
     * truncated.
     */
    var progress = 0f
    var max = 100f

    fun setMax(max: Int) { this.max = max.toFloat(); invalidate() }

    fun setProgress(progress: Int) { this.progress = progress.toFloat(); invalidate() }

    /**
     * getDp converts these to pixels once, when the view is created; twice bigCircleStroke is also
     * the gap between the top edge and each tick.
     */
    var bigCircleStroke = 2f.getDp()
    var cloclWidth = 2f.getDp()
    var cloclHeight = 10f.getDp()

    private var cloclPaint: Paint? = null
    private var circlePaint: Paint? = null
    private var circlePaint2: Paint? = null

    fun getCirclePaint(): Paint? {
        return circlePaint
    }

    fun setCirclePaint(circlePaint: Paint?) {
        this.circlePaint = circlePaint
    }

    fun getCirclePaint2(): Paint? {
        return circlePaint2
    }

    fun setCirclePaint2(circlePaint2: Paint?) {
        this.circlePaint2 = circlePaint2
    }

    fun getCloclPaint(): Paint? {
        return cloclPaint
    }

    fun setCloclPaint(cloclPaint: Paint?) {
        this.cloclPaint = cloclPaint
    }

    constructor(mContext: Context) : super(mContext) {
        setBackgroundColor(Color.TRANSPARENT)
        initPaint()
    }

    constructor(mContext: Context, attrs: AttributeSet) : super(mContext, attrs) {
        setBackgroundColor(Color.TRANSPARENT)
        initPaint()
    }

    constructor(mContext: Context, attrs: AttributeSet, defStyle: Int) : super(
        mContext,
        attrs,
        defStyle
    ) {
        setBackgroundColor(Color.TRANSPARENT)
        initPaint()
    }

    private fun initPaint() {
        circlePaint = Paint().apply {
            strokeWidth = bigCircleStroke
            color = Color.parseColor("#2BCBBA")
            // 设置是否抗锯齿
            isAntiAlias = true
            // 设置绘制的填充
            style = Paint.Style.FILL
        }

        circlePaint2 = Paint().apply {
            strokeWidth = bigCircleStroke
            color = Color.parseColor("#EAEAEA")
            // 设置是否抗锯齿
            isAntiAlias = true
            // 设置绘制的填充
            style = Paint.Style.FILL
        }

        cloclPaint = Paint().apply {
            style = Paint.Style.FILL
            strokeWidth = cloclWidth / 2
            color = Color.parseColor("#50C9C3")
            isAntiAlias = true
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the smaller of the two spec sizes so the view is square; for example, 300 by 200
        // px becomes 200 by 200.
        val size = Math.min(
            MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(
                heightMeasureSpec
            )
        )
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // onDraw reads these cached values, so the ticks are centered only after the first size
        // change has been reported.
        realHeight = h
        realWith = w
    }

    override fun onDraw(canvas: Canvas) {

        // Example: progress 25 of max 100 gives 90, so the ticks at 0 to 88 stay colored and those
        // from 92 onward are overdrawn.
        val progressAngle = (progress * 360 / max).toInt()

        // The range 0..360 is inclusive, so 91 ticks are drawn, and the ones at 0 and 360 land on
        // the same spot at the top.
        for (i in 0..360 step 4) {
            // save and restore undo each rotation, so the angles do not add up from one tick to
            // the next.
            canvas.save()
            canvas.rotate(i.toFloat(), (realWith / 2).toFloat(), (realHeight / 2).toFloat())
            // Each tick is a vertical segment near the top edge, rotated about the view center.
            canvas.drawLine(
                realWith / 2f,
                bigCircleStroke * 2,
                realWith / 2f,
                bigCircleStroke * 2 + cloclHeight,
                circlePaint!!
            )
            // Ticks past the progress angle are redrawn gray over the colored line. The tick at
            // exactly progressAngle stays colored.
            if (i > progressAngle)
                canvas.drawLine(
                    realWith / 2f,
                    bigCircleStroke * 2,
                    realWith / 2f,
                    bigCircleStroke * 2 + cloclHeight,
                    circlePaint2!!
                )

            canvas.restore()

        }


        super.onDraw(canvas)
    }


}
