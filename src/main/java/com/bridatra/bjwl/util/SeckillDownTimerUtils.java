/*
 * Drives a three-part hour, minute and second countdown display from Android's CountDownTimer and
 * notifies a listener when it ends. initHourView must supply the three TextViews before the timer
 * starts, because onTick writes into them without null checks.
 */
package com.bridatra.bjwl.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class SeckillDownTimerUtils extends CountDownTimer {
    private DownTimerFinishListener mDownTimerFinishListener;
    private TextView mTextHour;
    private TextView mTextMinute;
    private TextView mTextSecond;

    public SeckillDownTimerUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void initHourView(TextView textHour, TextView textMinute, TextView textSecond) {
        mTextHour = textHour;
        mTextMinute = textMinute;
        mTextSecond = textSecond;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Remaining milliseconds are truncated to whole seconds. The formatted string is split on
        // ":" and its first three parts fill hour, minute and second; a string with no colon
        // leaves the views unchanged.
        String str = DataUtil.formatSecondAndHour(millisUntilFinished / 1000);
        if (str.length() > 0) {
            if (str.contains(":")) {
                String[] array = str.split(":");
                mTextHour.setText(array[0]);
                mTextMinute.setText(array[1]);
                mTextSecond.setText(array[2]);
            }
        }
    }

    @Override
    public void onFinish() {
        if (mDownTimerFinishListener != null) {
            mDownTimerFinishListener.onDownTimerFinished();
            // The seconds view is reset to "00" only when a listener has been set.
            mTextSecond.setText("00");
        }
    }

    public void setDownTimerFinishListener(DownTimerFinishListener downTimerFinishListener) {
        mDownTimerFinishListener = downTimerFinishListener;
    }


    public interface DownTimerFinishListener {
        void onDownTimerFinished();
    }
}
