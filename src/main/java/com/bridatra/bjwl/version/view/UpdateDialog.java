/*
 * Dialog that shows a version's title and notes and routes its buttons to a listener. The caller
 * constructs it with a VersionInfo, calls initViews to inflate and fill the layout, sets the
 * listener and then shows it. When the version demands a forced update, the cancel and close
 * controls are hidden, and the dialog cannot be dismissed by back or by an outside touch.
 */
package com.bridatra.bjwl.version.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseDialog;
import com.bridatra.bjwl.version.bean.VersionInfo;

/**
 * 版本更新提示框
 */

public class UpdateDialog extends BaseDialog {

    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_content)
    TextView mTextContent;
    @BindView(R.id.text_confirm)
    TextView mTextConFirm;
    @BindView(R.id.text_cancel)
    TextView mTextCancel;
    @BindView(R.id.view_action_split)
    View mViewActionSplit;
    @BindView(R.id.image_close)
    ImageView mImageClose;
    private Context mContext;
    private VersionInfo mVersionInfo;

    private String mTitle;
    private String mContent;

    private UpdateVersionListener mUpdateClickListener;

    public UpdateDialog(Context context, VersionInfo versionInfo) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mVersionInfo = versionInfo;
    }

    /**
     * Must be called before show, because the layout is inflated and bound only here; until then
     * the view fields stay null.
     */
    public void initViews(String title, String content) {
        this.mTitle = title;
        this.mContent = content;
        setView();
    }

    private void setView() {
        View mDialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_update_dialog, null);
        setContentView(mDialogView);
        // Binding has to follow setContentView and come before the setText calls, which use the
        // bound fields.
        ButterKnife.bind(this, mDialogView);
        mTextTitle.setText(mTitle);
        mTextContent.setText(mContent);
        // A null VersionInfo is treated like an optional update, so cancel and close stay usable.
        if (null != mVersionInfo && mVersionInfo.getForceUpdate()) {
            mTextCancel.setVisibility(View.GONE);
            mViewActionSplit.setVisibility(View.GONE);
            mImageClose.setVisibility(View.GONE);
            //强制升级
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        } else {
            // Only the close icon is made visible explicitly; cancel and the split keep whatever
            // visibility the layout gives them.
            mImageClose.setVisibility(View.VISIBLE);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
    }


    @OnClick({R.id.text_confirm, R.id.text_cancel, R.id.image_close})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.text_cancel:
                dismiss();
                break;
            case R.id.text_confirm:
                // With no listener set, a confirm tap does nothing, not even dismiss.
                if (null != mUpdateClickListener) {
                    mUpdateClickListener.updateConfirm();
                    dismiss();
                }
                break;
            // Close dismisses first and then asks the listener to run forceClose.
            case R.id.image_close:
                dismiss();
                if (null != mUpdateClickListener) {
                    mUpdateClickListener.forceClose();
                }
                break;
        }
    }

    public void setUpdateVersionListener(UpdateVersionListener listener) {
        this.mUpdateClickListener = listener;
    }

    public interface UpdateVersionListener {
        /**
         * 确认更新
         */
        void updateConfirm();

        /**
         * 强制关闭应用
         */
        void forceClose();
    }
}
