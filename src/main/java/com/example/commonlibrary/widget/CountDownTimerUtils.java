/*
 * Wraps CountDownTimer so callers get whole seconds and a finish callback through one listener;
 * the inherited start runs it.
 */
package com.example.commonlibrary.widget;

import android.os.CountDownTimer;

/** A CountDownTimer that reports the seconds left on each tick. */
public class CountDownTimerUtils extends CountDownTimer {
    private OnDownTimerListener listener;

    public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setOnDownTimerListener(OnDownTimerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            // Rounds up: 4001 ms left reports 5 and 4000 ms reports 4, so a tick with under a
            // second left still reports 1.
            listener.currentMillis((millisUntilFinished + 999) / 1000);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onTimeFinished();
        }
    }

    public interface OnDownTimerListener {
        /** Seconds left. */
        void currentMillis(long seconds);

        void onTimeFinished();
    }
}
