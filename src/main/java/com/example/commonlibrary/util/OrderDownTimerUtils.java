/*
 * Counts down on a TextView. Each tick writes the remaining time as whole seconds formatted by
 * DataUtil.formatSecond, after an optional title, with the time drawn in a fixed color resource.
 * onFinish tells an optional listener, which can be set at any point before the countdown ends.
 */
package com.example.commonlibrary.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.example.commonlibrary.R;

public class OrderDownTimerUtils extends CountDownTimer {
  private TextView mTextView;

  private String timeTitle;

  private DownTimerFinishListener mDownTimerFinishListener;

  public void setDownTimerFinishListener(DownTimerFinishListener downTimerFinishListener) {
    mDownTimerFinishListener = downTimerFinishListener;
  }

  public OrderDownTimerUtils(TextView mTextView, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.mTextView = mTextView;
  }

  public OrderDownTimerUtils(TextView mTextView, long millisInFuture, long countDownInterval, String timeTitle) {
    super(millisInFuture, countDownInterval);
    this.mTextView = mTextView;
    this.timeTitle = timeTitle;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    if (mTextView != null) {
      // With a title, the color is set after the second append, so only the time takes the color
      // and the title keeps the view's default.
      if (!Kits.Empty.check(timeTitle)) {
        SpanUtils.with(mTextView)
          .append(timeTitle)
          .append(DataUtil.formatSecond(millisUntilFinished / 1000))
          .setForegroundColor(CommonUtil.getColor(R.color.color_f24848))
          .create();
      } else {
        mTextView.setText(DataUtil.formatSecond(millisUntilFinished / 1000));
      }
    }
  }

  @Override
  public void onFinish() {
    if (mDownTimerFinishListener != null) {
      mDownTimerFinishListener.onDownTimerFinished();
    }
  }

  public interface DownTimerFinishListener {

    void onDownTimerFinished();
  }
}
