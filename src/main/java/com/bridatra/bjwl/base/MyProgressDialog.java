/*
 * Shows a small centred loading dialog with one line of text. The constructor inflates the layout,
 * binds the text view and sizes the window. initDialog can then only set the message and the
 * cancel behaviour, and it relies on the text view having been bound there.
 */
package com.bridatra.bjwl.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlibrary.util.ScreenUtil;
import com.bridatra.bjwl.R;

public class MyProgressDialog extends BaseDialog {

    @BindView(R.id.text_content)
    TextView mTextContent;

    private Context mContext;

    public MyProgressDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_loading_view, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // The same 140 dp size, converted to pixels by ScreenUtil, is used for both width and
            // height, so the box is square.
            windowParams.width = ScreenUtil.dip2px(mContext, 140);
            windowParams.height = ScreenUtil.dip2px(mContext, 140);
            windowParams.gravity = Gravity.CENTER;

            window.setAttributes(windowParams);
        }
    }

    public void initDialog(boolean isCanceled, String content) {
        setCancelable(isCanceled);
        setCanceledOnTouchOutside(isCanceled);

        mTextContent.setText(content);
    }
}
