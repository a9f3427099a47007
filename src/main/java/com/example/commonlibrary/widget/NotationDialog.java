/*
 * Shows a confirm/cancel dialog with text supplied by the caller. The constructor stores the
 * context and listener. One of the initViews overloads then saves the strings and calls setView,
 * which inflates the layout, binds its views through ButterKnife, starts the scale animation and
 * fills in the text. The views and click handlers exist only after initViews has run. A tap on
 * either button dismisses the dialog and then notifies the listener.
 */
package com.example.commonlibrary.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.R;
import com.example.commonlibrary.R2;
import com.example.commonlibrary.base.BaseDialog;

public class NotationDialog extends BaseDialog {

    private DialogClickListener mDialogClickListener;

    private Context mContext;
    private String mContent, mConfirm, mCancel;

    @BindView(R2.id.text_content)
    TextView mTextContent;
    @BindView(R2.id.text_action_confirm)
    TextView mBtnConFirm;
    @BindView(R2.id.text_action_cancel)
    TextView mBtnCancel;

    /**
     * The listener may be null, in which case clicks only dismiss the dialog.
     */
    public NotationDialog(@NonNull Context context, DialogClickListener dialogClickListener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mDialogClickListener = dialogClickListener;
    }

    // The title argument is not shown by this dialog
    public void initViews(String title, String content, String confirm, String cancel) {
        this.mContent = content;
        this.mConfirm = confirm;
        this.mCancel = cancel;
        setView();
    }

    public void initViews(String content, String confirm, String cancel) {
        this.mContent = content;
        this.mConfirm = confirm;
        this.mCancel = cancel;
        setView();
    }

    /**
     * Each call inflates a fresh layout and replaces the content view, so calling initViews again
     * rebuilds every view from the stored strings.
     */
    private void setView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_notation_dialog, null);
        setContentView(view);
        // Binding must come after setContentView and before the setText calls, because
        // mTextContent and both buttons stay null until ButterKnife assigns them from this view.
        ButterKnife.bind(this, view);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.standard_dialog_scale);
        view.setAnimation(animation);
        animation.start();
        mTextContent.setText(mContent);
        mBtnCancel.setText(mCancel);
        mBtnConFirm.setText(mConfirm);
    }

    /**
     * Both the text labels and their surrounding relative layouts route here, so a tap anywhere in
     * either button area counts.
     */
    @OnClick({R2.id.text_action_confirm, R2.id.text_action_cancel, R2.id.relative_action_cancel,
            R2.id.relative_action_confirm})
    public void onViewClick(View view) {
        int id = view.getId();
        // Dismissal runs before the callback, so the listener runs with the dialog already
        // closing.
        if (id == R.id.relative_action_confirm || id == R.id.text_action_confirm) {
            dismiss();
            if (mDialogClickListener != null) {
                mDialogClickListener.actionConfirm();
            }
        } else if (id == R.id.relative_action_cancel || id == R.id.text_action_cancel) {
            dismiss();
            if (mDialogClickListener != null) {
                mDialogClickListener.actionCancel();
            }
        }
    }

    /**
     * Callers implement both methods, and each click fires just one of them after dismissal.
     */
    public interface DialogClickListener {
        void actionConfirm();

        void actionCancel();
    }
}
