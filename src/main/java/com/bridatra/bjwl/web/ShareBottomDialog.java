/*
 * Shows a bottom sheet with two share items and reports the tapped one to a listener as an integer
 * type, then closes. The constructor stores the listener before it inflates the layout and binds
 * clicks, so the listener is in place before onViewClick can be reached.
 */
package com.bridatra.bjwl.web;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseBottomSheetDialog;

public class ShareBottomDialog extends BaseBottomSheetDialog{
    private OnShareItemListener mOnShareItemListener;

    public ShareBottomDialog(@NonNull Context context, OnShareItemListener l) {
        super(context);
        this.mOnShareItemListener = l;
        initViews();
    }

    private void initViews(){
        setContentView(R.layout.layout_dialog_share);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.text_share_wechat, R.id.text_share_qq})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.text_share_wechat:
                // With no listener, the tap does nothing and the dialog stays open.
                if (null != mOnShareItemListener){
                    // Type 1 comes from text_share_wechat and type 2 from text_share_qq; the
                    // listener sees only this number.
                    mOnShareItemListener.onItemShareAction(1);
                    dismiss();
                }
                break;
            case R.id.text_share_qq:
                if (null != mOnShareItemListener){
                    mOnShareItemListener.onItemShareAction(2);
                    dismiss();
                }
                break;
        }
    }
    /**
     * Callers implement this to act on the chosen share type.
     */
    public interface OnShareItemListener {
        void onItemShareAction(int type);
    }
}
