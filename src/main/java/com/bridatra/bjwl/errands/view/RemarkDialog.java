/*
 * Bottom-sheet dialog for editing a remark. The constructor inflates the layout, binds the
 * EditText with ButterKnife, prefills it with the given text and puts the cursor at the end. Close
 * dismisses without a callback, while confirm passes the current text to the listener and then
 * dismisses.
 */
package com.bridatra.bjwl.errands.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseBottomSheetDialog;

public class RemarkDialog extends BaseBottomSheetDialog {
    @BindView(R.id.edit_remark)
    EditText mEditRemark;

    private Context mContext;
    private String mRemark;
    private RemarkActionListener mRemarkActionListener;

    public RemarkDialog(Context context, String remark, RemarkActionListener listener) {
        super(context, R.style.BottomSheetStyle);
        this.mContext = context;
        this.mRemark = remark;
        this.mRemarkActionListener = listener;
        // initViews runs last so mContext and mRemark are already set when the layout is inflated
        // and filled.
        initViews();
    }

    /**
     * The field is bound during construction, so it is non-null once the constructor returns.
     */
    public EditText getEditText() {
        return mEditRemark;
    }

    private void initViews() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_remark, null);
        // The content view must be set before ButterKnife.bind, because binding looks up
        // edit_remark inside this inflated view.
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        mEditRemark.setText(mRemark);
        // Places the cursor after the prefilled text; a five-character remark puts it at index 5.
        mEditRemark.setSelection(mRemark.length());
    }

    /**
     * Both views share one handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.image_close, R.id.text_action_confirm})
    public void onViewClick(View view) {
        int id = view.getId();
        if(id == R.id.image_close){
            dismiss();
        }else if(id == R.id.text_action_confirm){
            String content = mEditRemark.getText().toString();
            // A null listener is allowed; confirm still dismisses the dialog, and the edited text
            // is then dropped.
            if(mRemarkActionListener != null){
                mRemarkActionListener.onRemarkAction(content);
            }
            dismiss();
        }
    }

    public interface RemarkActionListener {
        /**
         * 提交备注信息
         *
         * @param content 内容
         */
        void onRemarkAction(String content);
    }
}
