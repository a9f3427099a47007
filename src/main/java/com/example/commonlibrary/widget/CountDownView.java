/*
 * A TextView that shows a second count as HH:mm:ss. initTime stores and displays the start value,
 * start runs a one-second CountDownTimer that redraws on each tick, and detaching from the window
 * cancels it.
 */
package com.example.commonlibrary.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.Locale;

/** Counts down as HH:mm:ss and reports when it reaches zero. */
public class CountDownView extends AppCompatTextView {
    /**
     * Holds the start value only; ticks don't change it, so calling start again restarts from
     * here.
     */
    private long seconds;
    private CountDownTimer timer;
    private OnTimeCompleteListener listener;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initTime(long seconds) {
        this.seconds = seconds;
        show(seconds);
    }

    public void initTime(long hour, long minute, long second) {
        // For example, 1 h 2 min 5 s gives 3725 seconds.
        initTime(hour * 3600 + minute * 60 + second);
    }

    public void setBgColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Cancels a running timer first so that two timers never update the text at once.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the text reaches 00:00:00 only in onFinish.
                show((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                show(0);
                if (listener != null) {
                    listener.onTimeComplete();
                }
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks from updating a view that has left the window.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void show(long s) {
        // 3725 seconds shows as 01:02:05; hours are not capped at 23.
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
    }

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }
}
