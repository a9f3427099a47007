/*
 * Draws a normal radio button and then, while the dot is on, paints a red circle with a white
 * number in it. setNumberDot stores the flag and text and calls invalidate so the next onDraw
 * shows them.
 */
package com.ralrono.favor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** Tab button with a red number dot at its top right. */
public class AppRadioButton extends AppCompatRadioButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showDot;
    private String number = "";

    public AppRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberDot(boolean show, String number) {
        this.showDot = show;
        // Null becomes the empty string so drawText is never handed null.
        this.number = number == null ? "" : number;
        invalidate();
    }

    public boolean isNumberDotShown() { return showDot; }

    public String getNumber() { return number; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showDot) return;
        // Sizes follow the text size. At 20px, r is 12, the centre sits 18px right of mid-width
        // and 12px below the top padding.
        float r = getTextSize() * 0.6f, cx = getWidth() / 2f + r * 1.5f, cy = r + getPaddingTop();
        paint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(r * 1.2f);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text is 14.4px high, and its baseline is 4.8px below the centre so the digits look
        // vertically centred.
        canvas.drawText(number, cx, cy + r * 0.4f, paint);
    }
}
