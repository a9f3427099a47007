package com.bridatra.bjwl.util;

import android.widget.TextView;

public class OrderDownTimerUtils extends com.example.commonlibrary.util.OrderDownTimerUtils {
    public OrderDownTimerUtils(TextView mTextView, long millisInFuture, long countDownInterval) {
        super(mTextView, millisInFuture, countDownInterval);
    }
}
