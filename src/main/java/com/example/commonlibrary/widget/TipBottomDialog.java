/*
 * Bottom sheet with a text_tip_off action and a cancel action. Pressing the action notifies
 * OnTipItemListener and then closes the sheet, while pressing cancel only closes it. Both branches
 * act only when a listener was supplied, so with a null listener neither click does anything.
 * setTransparentBg clears the background of the sheet's design_bottom_sheet container.
 */
package com.example.commonlibrary.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.R;
import com.example.commonlibrary.R2;
import com.example.commonlibrary.base.LibBaseBottomSheetDialog;
import com.example.commonlibrary.util.CommonUtil;

/**
 * Describe :举报或删除
 * </p>
 */
public class TipBottomDialog extends LibBaseBottomSheetDialog {
    private final OnTipItemListener onTipItemListener;

    public TipBottomDialog(Context context, OnTipItemListener onTipItemListener) {
        super(context);
        this.onTipItemListener = onTipItemListener;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.layout_tip_item);
        // Binds against the window after setContentView, so both clickable ids must exist in
        // layout_tip_item.
        ButterKnife.bind(this);
    }

    @OnClick({R2.id.text_tip_off, R2.id.text_cancel})
    public void onViewClick(View v) {
        int i = v.getId();
        if (i == R.id.text_tip_off) {
            if (null != onTipItemListener) {
                onTipItemListener.onItemAction();
                dismiss();
            }
        } else if (i == R.id.text_cancel) {
            if (null != onTipItemListener) {
                dismiss();
            }
        } else if (i == R.id.iv_close_dialog || i == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * 设置背景全透明
     */
    public void setTransparentBg() {
        FrameLayout bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(CommonUtil.getColor(R.color.transparent));
    }


    public interface OnTipItemListener {
        /**
         * 点击了举报或删除按钮回调
         */
        void onItemAction();

    }
}
