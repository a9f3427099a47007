package com.bridatra.bjwl.util;

/**
 * 倒计时工具：与 commonlibrary 的同一实现，每秒回调剩余秒数
 */
public class CountDownTimerUtils extends com.example.commonlibrary.widget.CountDownTimerUtils {

    public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
