/*
 * Shows a two-button confirm dialog with a caller-supplied title, message and button labels, and
 * forwards each button press to a listener. The constructor inflates nothing, so initViews must be
 * called before showing the dialog. It stores the four strings, inflates the layout, binds the
 * views and fills them in.
 */
package com.bridatra.bjwl.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseDialog;

public class ApplyMsgDialog extends BaseDialog {
    private Context mContext;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_content)
    TextView mTextContent;
    @BindView(R.id.text_cancel)
    TextView mTextCancel;
    @BindView(R.id.text_confirm)
    TextView mTextConFirm;
    private DialogClickListener mDialogClickListener;
    /**
     * Texts held until setView copies them into the bound views.
     */
    private String mTitle,mContent,mConfirm,mCancel;
    public ApplyMsgDialog(Context context, DialogClickListener dialogClickListener) {
        super(context, R.style.CustomDialog);
        mContext = context;
        mDialogClickListener = dialogClickListener;
    }


    public void initViews(String title,String content,String confirm,String cancel){
        mTitle = title;
        mContent = content;
        mConfirm = confirm;
        mCancel = cancel;
        setView();
    }


    private void setView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_apply_dialog, null);
        setContentView(view);
        // Binding must follow inflation and come before the setText calls, because the four
        // TextViews are null until bound.
        ButterKnife.bind(this, view);
        mTextTitle.setText(mTitle);
        mTextContent.setText(mContent);
        mTextCancel.setText(mCancel);
        mTextConFirm.setText(mConfirm);
    }

    @OnClick({R.id.text_cancel, R.id.text_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_cancel:
                // With no listener the press is ignored and the dialog stays open. Otherwise the
                // listener runs first and then the dialog closes; confirm below behaves the same
                // way.
                if (mDialogClickListener != null) {
                    mDialogClickListener.actionCancel();
                    this.dismiss();
                }
                break;
            case R.id.text_confirm:
                if (mDialogClickListener != null) {
                    mDialogClickListener.actionConfirm();
                    this.dismiss();
                }
                break;
        }
    }

    /**
     * Callback for the two buttons. Each method runs once per handled press, just before the
     * dialog is dismissed.
     */
    public interface DialogClickListener {

        void actionConfirm();

        void actionCancel();
    }
}
