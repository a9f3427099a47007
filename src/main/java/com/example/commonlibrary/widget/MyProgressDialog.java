/*
 * A loading dialog built from layout_loading_view in the CustomDialog style, with its window fixed
 * to a square centred on screen.
 */
package com.example.commonlibrary.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.commonlibrary.R;
import com.example.commonlibrary.base.BaseDialog;
import com.example.commonlibrary.util.ScreenUtil;

/** 140dp square loading dialog; initDialog sets its text and whether it can be cancelled. */
public class MyProgressDialog extends BaseDialog {
    private final TextView mTextContent;

    public MyProgressDialog(Context context) {
        super(context, R.style.CustomDialog);
        // Inflating with a null parent drops the root's own layout params, so the window size set
        // below decides the size.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_view, null);
        mTextContent = view.findViewById(R.id.text_content);
        setContentView(view);
        Window window = getWindow();
        // getWindow can return null, and then sizing is skipped.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // 140dp is converted for this screen: at density 2 it is 280 pixels each way.
            params.width = ScreenUtil.dip2px(context, 140);
            params.height = ScreenUtil.dip2px(context, 140);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    public void initDialog(boolean isCanceled, String content) {
        setCancelable(isCanceled);
        setCanceledOnTouchOutside(isCanceled);
        mTextContent.setText(content);
    }
}
