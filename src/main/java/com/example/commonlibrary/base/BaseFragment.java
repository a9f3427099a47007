/*
 * Dialog-fragment base class that gives subclasses toast helpers, status-bar flag presets and one
 * reusable progress dialog, all bound to the host activity captured in onAttach. Every helper uses
 * mActivity, so calls made before onAttach fail.
 */
package com.example.commonlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;

import com.example.commonlibrary.R;
import com.example.commonlibrary.global.ApiCache;
import com.example.commonlibrary.widget.MyProgressDialog;

import es.dmoral.toasty.Toasty;

public class BaseFragment extends AppCompatDialogFragment {

    protected Activity mActivity;
    private MyProgressDialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity.
        this.mActivity = (Activity) context;
    }
    protected void initStatusBarColor(){
        int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        mActivity.getWindow().getDecorView().setSystemUiVisibility(flag);
    }

    /**
     * setSystemUiVisibility replaces the whole flag set, so this clears the light-status-bar flag
     * that initStatusBarColor sets, and the reverse holds too.
     */
    protected void initStatusBarWhite(){
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE;
        mActivity.getWindow().getDecorView().setSystemUiVisibility(flag);
    }

    /**
     * Unlike showSuccess and showWarning, this and showError are not posted through runOnUiThread,
     * so callers should already be on the UI thread.
     */
    protected void showInfo(String message){
        Toasty.info(mActivity,message,Toasty.LENGTH_SHORT).show();
    }

    protected void showError(String message){
        Toasty.error(mActivity,message).show();
    }

    protected void showSuccess(String message){
        // The toast uses the main theme color normally and order_no_color in black-skin mode,
        // which is the same color showWarning always uses.
        mActivity.runOnUiThread(() -> {
            if(ApiCache.getInstance().isBlackSkin()){
                Toasty.custom(mActivity, message, null, ContextCompat.getColor(mActivity, R.color.order_no_color), Toasty.LENGTH_SHORT, false, true).show();
            }else{
                Toasty.custom(mActivity, message, null, ContextCompat.getColor(mActivity, R.color.main_theme_color), Toasty.LENGTH_SHORT, false, true).show();
            }
        });

    }

    protected void showWarning(String message){
        mActivity.runOnUiThread(() -> Toasty.custom(mActivity, message, null, ContextCompat.getColor(mActivity, R.color.order_no_color), Toasty.LENGTH_SHORT, false, true).show());

    }

    public void showProgressDialog(String msg,boolean showCancel) {
        try {
            // The dialog is built once and reused, so a second call while it exists keeps the
            // first message and cancel setting. dismissProgressDialog nulls it, and the next call
            // rebuilds it with new arguments.
            if (mProgressDialog == null) {
                mProgressDialog = new MyProgressDialog(mActivity);
                mProgressDialog.initDialog(showCancel, msg);
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
