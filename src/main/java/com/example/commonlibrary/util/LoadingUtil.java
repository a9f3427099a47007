/*
 * Keeps at most one shared progress dialog in a static field. show() dismisses any earlier dialog
 * before building a new one, and close() or dismiss() hides it and clears the field. show()
 * displays it only when the dialog's base context is an Activity that is not finishing. dismiss()
 * skips the window call for a finishing or destroyed Activity, but clears the field in every case.
 */
package com.example.commonlibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.example.commonlibrary.widget.MyProgressDialog;

public class LoadingUtil {

  public static MyProgressDialog mProgressDialog;

  /**
   * 显示进度
   */
  public static void show(Context context) {
    try {
      if (mProgressDialog != null) {
        dismiss();
      }
      // Built on the context passed in.
      mProgressDialog = new MyProgressDialog(context);
      mProgressDialog.initDialog(true, "正在请求");
      // 这里提前判断一遍, 防止activity不存在了或已经关闭了出现的Exception;
      if (!mProgressDialog.isShowing()) {
        // Unwraps the dialog's context; if the result is not an Activity, the dialog stays in the
        // field but is never shown.
        Context dialogContext = ((ContextWrapper)mProgressDialog.getContext()).getBaseContext();
        if (dialogContext instanceof Activity) {
          if (!((Activity)dialogContext).isFinishing()) {
            mProgressDialog.show();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 隐藏进度
   */
  public static void close() {
    try {
      dismiss();
    } catch (Exception e) {

    } finally {
      // Runs even if dismiss throws, so the field always ends up null.
      mProgressDialog = null;
    }
  }

  /**
   * 隐藏进度
   */
  public static void dismiss() {
    if (mProgressDialog != null) {
      if (mProgressDialog.isShowing()) {
        Context dialogContext = ((ContextWrapper)mProgressDialog.getContext()).getBaseContext();
        if (dialogContext instanceof Activity) {
          if (!((Activity)dialogContext).isFinishing() && !((Activity)dialogContext).isDestroyed()) {
            mProgressDialog.dismiss();
          }
        } else {
          mProgressDialog.dismiss();
        }
      }
      mProgressDialog = null;
    }
  }
}
