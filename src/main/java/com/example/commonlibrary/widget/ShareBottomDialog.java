/*
 * Bottom sheet offering share actions: the text_share_wechat item reports action 1 and the poster
 * item reports action 2 to the OnShareItemListener, then closes the sheet. The close icon and the
 * cancel text only close it. The optional type passed to the constructor is read once in
 * initViews, where type 1 hides the poster item; any other value, including the default -1, leaves
 * it visible. setTransparentBg reaches into the sheet's design_bottom_sheet container to clear its
 * background.
 */
package com.example.commonlibrary.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.R;
import com.example.commonlibrary.R2;
import com.example.commonlibrary.base.LibBaseBottomSheetDialog;
import com.example.commonlibrary.util.CommonUtil;

/**
 * Describe :分享
 * </p>
 */
public class ShareBottomDialog extends LibBaseBottomSheetDialog {

    @BindView(R2.id.iv_share_generate_poster)
    ImageView ivShareGeneratePoster;
    private final OnShareItemListener mOnShareItemListener;
    /**
     * Stays -1 when the two-argument constructor is used, so the poster item stays visible.
     */
    private int type = -1;


    public ShareBottomDialog(Context context, int type, OnShareItemListener mOnShareItemListener) {
        super(context);
        // type must be assigned before initViews, which reads it to decide whether the poster is
        // visible.
        this.type = type;
        this.mOnShareItemListener = mOnShareItemListener;
        initViews();
    }

    public ShareBottomDialog(Context context, OnShareItemListener mOnShareItemListener) {
        super(context);
        this.mOnShareItemListener = mOnShareItemListener;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.layout_dialog_share);
        ButterKnife.bind(this);
        if (1 == type) {
            ivShareGeneratePoster.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.text_share_wechat, R2.id.iv_share_generate_poster, R2.id.iv_close_dialog, R2.id.tv_cancel})
    public void onViewClick(View v) {
        int i = v.getId();
        if (i == R.id.text_share_wechat) {
            // Without a listener, the share items neither report nor dismiss, and the sheet stays
            // open.
            if (null != mOnShareItemListener) {
                mOnShareItemListener.onItemShareAction(1);
                dismiss();
            }
        } else if (i == R.id.iv_share_generate_poster) {
            if (null != mOnShareItemListener) {
                mOnShareItemListener.onItemShareAction(2);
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


    public interface OnShareItemListener {
        /**
         * 分享方式点击回调
         *
         * @param actionId 1. 微信好友  2. 生成海报
         */
        void onItemShareAction(int actionId);
    }
}
