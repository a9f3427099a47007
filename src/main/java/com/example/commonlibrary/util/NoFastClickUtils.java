package com.example.commonlibrary.util;

public class NoFastClickUtils {
  private static long LAST_CLICK_TIME;

  private static int SPACE_TIME = 1000;

  /**
   * True only if more than 1000 ms passed since the previous call; every call restarts the
   * interval.
   */
  /** The older name of isNoFastClick: true when the click is allowed. */
  public static boolean isFastClick() {
    return isNoFastClick();
  }

  public static boolean isNoFastClick() {
    long currentTime = System.currentTimeMillis();
    long space = currentTime - LAST_CLICK_TIME;
    boolean result = space > SPACE_TIME;
    LAST_CLICK_TIME = currentTime;
    return result;
  }
}
