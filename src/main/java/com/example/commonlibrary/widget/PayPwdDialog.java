/*
 * Shows a payment-password dialog: construction inflates the layout, binds the money text and
 * password code view, and hooks the code view's completion event. When the code view reports a
 * complete entry, the entered text goes to the listener set through setInputCompleteListener, and
 * incomplete input is ignored. Callers set the amount with initMoney and can reach the underlying
 * EditText through getEditView. The close image dismisses the dialog.
 */
package com.example.commonlibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.R;
import com.example.commonlibrary.R2;
import com.example.commonlibrary.util.DataUtil;

public class PayPwdDialog extends Dialog {

    private  Context mContext;
    private InputCompleteListener mInputCompleteListener;
    @BindView(R2.id.text_money)
    TextView mTextMoney;
    @BindView(R2.id.verify_view)
    PwdCodeView mPwdCodeView;

    public PayPwdDialog(Context context) {
        super(context, R.style.CustomDialog);

        mContext=context;

        // Binding happens in here, so mTextMoney and mPwdCodeView can be used as soon as the
        // constructor returns.
        initViews();

    }

    private void initViews() {

        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_pay_pwd_dialog, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);


        mPwdCodeView.setInputCompleteListener(new PwdCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {

                // The listener may be set after construction or never; with none set, the
                // completed password is dropped.
                if(null!=mInputCompleteListener){

                    mInputCompleteListener.inputComplete(mPwdCodeView.getEditContent());
                }
            }

            @Override
            public void invalidContent() {
                //输入不完整回调

            }
        });

    }

    public void initMoney(int money){
        mTextMoney.setText("¥"+DataUtil.formatPrice(money));
    }

    @OnClick(R2.id.image_close_dialog)
    public void onViewClick() {
        dismiss();
    }


    public interface InputCompleteListener {
        void inputComplete(String content);
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.mInputCompleteListener = inputCompleteListener;
    }

    public EditText getEditView(){
        return mPwdCodeView.getEditView();
    }
}
