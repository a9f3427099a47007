/*
 * Confirmation dialog with a message, a confirm button and an optional cancel button. Callers
 * build it with a listener, call one of the initViews overloads to store the texts, which also
 * inflates, binds and animates the layout, then show it. A tap on the cancel text or its layout
 * dismisses the dialog and calls actionCancel. A tap on the confirm text or its layout dismisses
 * it and calls actionConfirm.
 */
package com.bridatra.bjwl.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseDialog;

/**
 * @describe 提示框
 */
public class NotationDialog extends BaseDialog {

    private Context mContext;

    @BindView(R.id.text_content)
    TextView mTextContent;

    @BindView(R.id.text_action_cancel)
    TextView mBtnCancel;

    @BindView(R.id.text_action_confirm)
    TextView mBtnConFirm;

    @BindView(R.id.text_action_line)
    TextView textActionLine;

    @BindView(R.id.relative_action_cancel)
    RelativeLayout relativeActionCancel;


    private String mContent;

    private String mConfirm;

    private String mCancel;

    private DialogClickListener mDialogClickListener;

    /**
     * Defaults to true; only the three-argument initViews sets it, and setView reads it to decide
     * whether the cancel area appears.
     */
    private boolean isNeedCancel = true;

    public NotationDialog(Context context, DialogClickListener dialogClickListener) {
        super(context, R.style.CustomDialog);
        mContext = context;
        mDialogClickListener = dialogClickListener;
    }

    public void initViews(String title, String content, String confirm, String cancel) {
        mContent = content;
        mConfirm = confirm;
        mCancel = cancel;
        setView();
    }

    /**
     * Sets no cancel label; passing false hides the cancel area and its divider line.
     */
    public void initViews(boolean isNeedCancel,String content, String confirm) {
        this.isNeedCancel = isNeedCancel;
        mContent = content;
        mConfirm = confirm;
        setView();
    }

    /**
     * Reads the fields set by initViews, so those fields must be assigned before this runs, and
     * binding must follow setContentView.
     */
    private void setView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_notation_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // 动画
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.standard_dialog_scale);
        view.setAnimation(animation);
        animation.start();
        // 是否需要显示取消按钮
        if (!isNeedCancel) {
            // The divider line is hidden together with the cancel layout, so no separator is left
            // beside the confirm button alone.
            relativeActionCancel.setVisibility(View.GONE);
            textActionLine.setVisibility(View.GONE);
        } else {
            // This is the only place mCancel is applied, so the cancel text is set only when the
            // cancel area is shown.
            mBtnCancel.setText(mCancel);
        }
        // 内容
        mTextContent.setText(mContent);
        mBtnConFirm.setText(mConfirm);
    }

    @OnClick({R.id.text_action_cancel, R.id.text_action_confirm, R.id.relative_action_cancel, R.id.relative_action_confirm})
    public void onViewClick(View view) {
        // The text id and the layout id of each action share a case, so a tap on a label behaves
        // the same as a tap on its container.
        switch (view.getId()) {
            case R.id.text_action_cancel:
            case R.id.relative_action_cancel:
                // The dialog is already dismissed when the listener runs, and a null listener is
                // skipped.
                dismiss();
                if (mDialogClickListener != null) {
                    mDialogClickListener.actionCancel();
                }
                break;
            case R.id.text_action_confirm:
            case R.id.relative_action_confirm:
                dismiss();
                if (mDialogClickListener != null) {
                    mDialogClickListener.actionConfirm();
                }
                break;
        }
    }


    public interface DialogClickListener {

        void actionCancel();

        void actionConfirm();
    }
}
