package com.bridatra.bjwl.health.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of the report form: a file input of the page opens the system chooser, and the
 * chosen files go back to the page through onActivityResult.
 */
public class PaxWebChromeClient extends WebChromeClient {
    private static final int FILE_CHOOSER_CODE = 1001;
    private final Activity mActivity;
    private ValueCallback<Uri[]> mFileCallback;

    public PaxWebChromeClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        if (mFileCallback != null) mFileCallback.onReceiveValue(null);
        mFileCallback = filePathCallback;
        try {
            mActivity.startActivityForResult(params.createIntent(), FILE_CHOOSER_CODE);
        } catch (Exception e) {
            mFileCallback = null;
            return false;
        }
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_CODE || mFileCallback == null) return;
        mFileCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        mFileCallback = null;
    }
}
