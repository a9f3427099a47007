/*
 * Bottom sheet for entering a whole-number fee. Its title and hint are chosen by a type string,
 * and on confirm it passes that type and the number to OnEditFeeListener. The constructor inflates
 * and binds the layout, so getEditText returns the bound input right after construction.
 */
package com.bridatra.bjwl.errands.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseBottomSheetDialog;

public class EditFeeDialog extends BaseBottomSheetDialog {
    @BindView(R.id.edit_fee)
    EditText mEditFeeView;
    @BindView(R.id.text_title)
    TextView mTextTitle;

    private Context mContext;
    private String mType;

    private OnEditFeeListener mOnEditFeeListener;

    /**
     * The type selects the title and hint, "assessFee" or "tipFee". Any other value keeps the
     * layout's own text but is still passed back on confirm.
     */
    public EditFeeDialog(Context context, String type) {
        super(context, R.style.BottomSheetStyle);
        mContext = context;
        mType = type;
        initViews();

    }

    public EditText getEditText() {
        return mEditFeeView;
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_edit_fee_dialog,null);
        setContentView(view);
        ButterKnife.bind(this, view);
        if (TextUtils.equals(mType, "assessFee")) {
            mTextTitle.setText("商品价格");
            mEditFeeView.setHint(mContext.getString(R.string.hint_input_assess_fee));
        } else if (TextUtils.equals(mType, "tipFee")) {
            mTextTitle.setText("加点小费");
            mEditFeeView.setHint(mContext.getString(R.string.hint_input_tips_fee));
        }
    }

    @OnClick({R.id.text_confirm_action, R.id.image_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_cancel:
                dismiss();
                break;
            // An empty field does nothing. Otherwise the text is parsed as an int, so "15" yields
            // 15. The sheet closes only after a listener receives the value, so without a listener
            // it stays open.
            case R.id.text_confirm_action:
                String priceText = mEditFeeView.getText().toString();
                if (!TextUtils.isEmpty(priceText)) {
                    int price = Integer.parseInt(priceText);

                    if (mOnEditFeeListener != null) {
                        mOnEditFeeListener.onEditFeeResult(mType, price);
                        dismiss();
                    }
                }
                break;
        }
    }


    /**
     * 接口监听器
     */
    public interface OnEditFeeListener {
        void onEditFeeResult(String type, int price);
    }

    /**
     * Without a listener, confirm never closes the sheet.
     */
    public void setOnEditFeeListener(OnEditFeeListener editFeeListener) {
        mOnEditFeeListener = editFeeListener;
    }


}
