/*
 * A bottom sheet that shows a title and a phone number with a call button. The constructor sets
 * the layout and binds the annotated views, so initData works only after construction. Clicks on
 * the button or on the number reach onViewClick through the binding. A listener set with
 * setCallActionListener is how a tap on the number gets back to the caller.
 */
package com.example.commonlibrary.util;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.R;
import com.example.commonlibrary.R2;
import com.example.commonlibrary.base.LibBaseBottomSheetDialog;

public class LibCallBottomSheetDialog extends LibBaseBottomSheetDialog {

    /**
     * These fields are public so the binding class can assign them directly.
     */
    @BindView(R2.id.text_tel)
    public TextView mTextTel;
    @BindView(R2.id.text_title)
    public TextView mTextTitle;
    @BindView(R2.id.btn_call)
    public Button btnCall;

    /**
     * Stays null until setCallActionListener is called, and taps on the number are ignored while
     * it is null.
     */
    private CallActionListener mCallActionListener;

    public LibCallBottomSheetDialog(Context context) {
        super(context);
        initViews();
    }


    private void initViews() {
        // The layout must be set before binding, because binding looks up views inside it.
        setContentView(R.layout.layout_call_window);

        ButterKnife.bind(this);
    }

    /**
     * Always applies the button colours, whereas the three-argument form applies them only when
     * flag is true.
     */
    public void initData(String tel, String title) {
        mTextTitle.setText(title);
        mTextTel.setText(tel);

        btnCall.setBackgroundColor(CommonUtil.getColor(R.color.favor_color_ffbb33));
        btnCall.setTextColor(CommonUtil.getColor(R.color.color_323332));
    }

    /**
     * When flag is true, the number is also tinted with the same colour as the button background.
     */
    public void initData(String tel, String title, boolean flag) {
        mTextTitle.setText(title);

        mTextTel.setText(tel);

        if (flag) {
            mTextTel.setTextColor(CommonUtil.getColor(R.color.favor_color_ffbb33));
            btnCall.setBackgroundColor(CommonUtil.getColor(R.color.favor_color_ffbb33));
            btnCall.setTextColor(CommonUtil.getColor(R.color.color_323332));
        }
    }

    /**
     * A tap on the button only dismisses the sheet. A tap on the number calls the listener, if one
     * is set, and leaves the sheet open.
     */
    @OnClick({R2.id.btn_call, R2.id.text_tel})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_call) {
            dismiss();
        } else if (id == R.id.text_tel) {
            if (mCallActionListener != null) {
                mCallActionListener.actionCall();
            }
        }
    }

    public interface CallActionListener {
        void actionCall();
    }

    public void setCallActionListener(CallActionListener callActionListener) {
        mCallActionListener = callActionListener;
    }
}
