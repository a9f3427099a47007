/*
 * Bottom sheet that shows a title and a telephone number; when the number is tapped, it closes and
 * asks its listener to place the call. The constructor inflates and binds the layout, so
 * initStore, which fills both text views, must be called after construction. The listener is given
 * once at construction and may be null.
 */
package com.bridatra.bjwl.seller.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.util.NoFastClickUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseBottomSheetDialog;

public class CallSellerWindow extends BaseBottomSheetDialog {

    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_tel)
    TextView mTextTel;

    private Context mContext;
    private CallStoreListener mCallStoreListener;

    public CallSellerWindow(Context context, CallStoreListener callStoreListener) {
        super(context);
        mContext = context;
        mCallStoreListener = callStoreListener;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_call_window, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    public void initStore(String storeTel, String title) {
        mTextTitle.setText(title);
        mTextTel.setText(storeTel);
    }

    @OnClick({R.id.btn_call, R.id.text_tel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_call:
                if (NoFastClickUtils.isNoFastClick()) {
                    dismiss();
                }
                break;
            case R.id.text_tel:
                if (NoFastClickUtils.isNoFastClick()) {
                    if (mCallStoreListener != null) {
                        dismiss();
                        mCallStoreListener.callStore();
                    }
                }
                break;
        }
    }

    public interface CallStoreListener {
        void callStore();

    }
}
