/*
 * A dialog that shows a coupon description and one confirm button. Tapping the button closes the
 * dialog and then calls the TakeCouponListener, if one was supplied.
 */
package com.bridatra.bjwl.order.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseDialog;

public class TakeCouponDialog extends BaseDialog {

    @BindView(R.id.text_desc)
    TextView mTextDesc;

    private Context mContext;
    private TakeCouponListener mTakeCouponListener;

    public TakeCouponDialog(Context context, String desc, TakeCouponListener takeCouponListener) {
        super(context, R.style.CustomDialog);
        mContext = context;
        mTakeCouponListener = takeCouponListener;
        // initViews must come before setText, because mTextDesc is null until ButterKnife.bind
        // runs.
        initViews();
        mTextDesc.setText(desc);
    }

    private void initViews() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_contact_refund_dialog, null);
        setContentView(contentView);
        // Binding the dialog itself resolves views from the window's decor view, which needs
        // setContentView to have run first.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.text_action_confirm)
    public void onViewClick() {
        // The dialog is dismissed before the callback, so the callback runs after the dialog has
        // been asked to close.
        dismiss();
        if (mTakeCouponListener != null) {
            mTakeCouponListener.onConfirmAction();
        }
    }

    public interface TakeCouponListener {
        void onConfirmAction();
    }

}
