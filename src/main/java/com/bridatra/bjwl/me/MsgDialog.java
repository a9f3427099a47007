/*
 * Dialog showing a title, a body text and a close icon. Callers construct it with a listener, call
 * initViews to inflate and fill the layout, then show it. Tapping the close icon dismisses the
 * dialog first and then notifies the listener, which may be null.
 */
package com.bridatra.bjwl.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseDialog;

/**
 * @describe 消息展示框
 */
public class MsgDialog extends BaseDialog {

    private Context mContext;

    private String mTitle;

    private String mContent;

    @BindView(R.id.text_title)
    TextView mTextTitle;

    @BindView(R.id.text_content)
    TextView mTextContent;

    private DialogClickListener mDialogClickListener;


    public MsgDialog(Context context, DialogClickListener dialogClickListener) {
        super(context, R.style.CustomDialog);
        mContext = context;
        mDialogClickListener = dialogClickListener;
    }

    /**
     * Must run before the dialog is shown, because it inflates the layout and binds the views;
     * calling it again inflates a fresh layout and replaces the content.
     */
    public void initViews(String title, String content) {
        mTitle = title;
        mContent = content;
        setView();
    }


    private void setView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_msg_dialog, null);
        setContentView(view);
        // Binding must follow setContentView and precede the setText calls, which dereference the
        // bound TextViews.
        ButterKnife.bind(this, view);
        mTextTitle.setText(mTitle);
        mTextContent.setText(mContent);
    }

    @OnClick(R.id.image_close)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                dismiss();
                if (mDialogClickListener != null) {
                    mDialogClickListener.actionClose();
                }
                break;
        }
    }

    /**
     * Callback for the close icon; it runs after dismiss, so the dialog is already gone when
     * actionClose executes.
     */
    public interface DialogClickListener {

        void actionClose();

    }
}
