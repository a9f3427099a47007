/*
 * A ReplacementSpan that draws its text over a rounded rectangle in a fixed color. getSize stores
 * the text width plus one radius of padding per side in mSize, and draw uses that as the rectangle
 * width, so draw relies on getSize having run first.
 */
package com.example.commonlibrary.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 圆角背景Span
 */
public class RadiusBackgroundSpan extends  ReplacementSpan {
    /**
     * 字体背景色
     */
    private int mColor;
    /**
     * 背景色圆角半径
     */
    private int mRadius;

    /**
     * Width last computed by getSize: 50 pixels of text with radius 8 gives 66.
     */
    private int mSize;

    public RadiusBackgroundSpan(int color, int radius) {
        super();
        this.mColor = color;
        this.mRadius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        mSize = (int) (paint.measureText(text, start, end) + mRadius * 2);
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(mColor);
        paint.setAntiAlias(true);

        // The rectangle runs from ascent to descent around the baseline y, not from the line top
        // to bottom.
        RectF rect = new RectF(x, y + paint.ascent(), x + mSize, y + paint.descent());
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);

        // Restores the caller's paint color so the text keeps it, drawn one radius in so it sits
        // inside the padding.
        paint.setColor(color);
        canvas.drawText(text, start, end, x + mRadius, y, paint);
    }
}
