/*
 * Shows a fixed promotion layout as a dialog that closes when either the close image or the
 * content image is tapped.
 */
package com.bridatra.bjwl.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseDialog;

public class BigPromotionDialog extends BaseDialog {
    private Context mContext;


    public BigPromotionDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initViews();
    }

    /**
     * Unlike the other constructor, this one only applies the given theme and inflates no layout.
     */
    public BigPromotionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_promotion_dialog, null);
        setContentView(view);
        // Binding routes clicks on both images to onViewClick.
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.image_close, R.id.image_content})
    public void onViewClick() {
        this.dismiss();
    }
}
